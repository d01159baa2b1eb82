package org.apache.causeway.extensions.executionoutbox.applib.dom;

/**
 * The kind of execution that an outbox entry records.
 */
public enum ExecutionOutboxEntryType {
    ACTION_INVOCATION,
    PROPERTY_EDIT
}
