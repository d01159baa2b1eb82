package org.apache.causeway.extensions.commandlog.applib.dom;

/**
 * Where a command runs. Stored by name, in at most 10 characters.
 */
public enum ExecuteIn {
    FOREGROUND,
    BACKGROUND
}
