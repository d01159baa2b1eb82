package org.apache.causeway.extensions.commandlog.applib.dom;

/**
 * How far a command has been replayed. Stored by name, in at most 10 characters.
 */
public enum ReplayState {
    PENDING,
    OK,
    FAILED
}
