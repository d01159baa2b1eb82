/*
 * Abstract base of a command log entry. Its second constructor copies the interaction id, user,
 * timestamp, DTO, one target, member identifier and replay state from a CommandDto through
 * abstract setters that a persistent subclass implements. The nested runtime-retained annotations
 * are markers the subclass puts on its fields.
 */
package org.apache.causeway.extensions.commandlog.applib.dom;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

import org.apache.causeway.applib.services.bookmark.Bookmark;
import org.apache.causeway.schema.cmd.v2.CommandDto;

/**
 * A command recorded in the log. The persistence mapping is the subclass's; this class fills a new
 * entry from a {@link CommandDto}. Its nested annotations mark the subclass's fields for the
 * framework runtime.
 */
public abstract class CommandLogEntry {

    /**
     * Several of these names, such as Timestamp, Exception and ReplayState, shadow
     * java.sql.Timestamp, java.lang.Exception and the ReplayState enum inside this class, which is
     * why those types are written fully qualified below.
     */
    @Retention(RetentionPolicy.RUNTIME) public @interface InteractionId {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Username {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Timestamp {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Target {}
    @Retention(RetentionPolicy.RUNTIME) public @interface ExecuteIn {}
    @Retention(RetentionPolicy.RUNTIME) public @interface LogicalMemberIdentifier {}
    @Retention(RetentionPolicy.RUNTIME) public @interface CommandDtoAnnot {}
    @Retention(RetentionPolicy.RUNTIME) public @interface StartedAt {}
    @Retention(RetentionPolicy.RUNTIME) public @interface CompletedAt {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Result {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Exception {}
    @Retention(RetentionPolicy.RUNTIME) public @interface ReplayState {}
    @Retention(RetentionPolicy.RUNTIME) public @interface ReplayStateFailureReason {}

    protected CommandLogEntry() {
    }

    /**
     * Fills the entry from the DTO through the setters; the target is the DTO's target at
     * {@code targetIndex}.
     */
    protected CommandLogEntry(
            final CommandDto commandDto,
            final org.apache.causeway.extensions.commandlog.applib.dom.ReplayState replayState,
            final int targetIndex) {
        // UUID.fromString throws IllegalArgumentException unless the DTO's interaction id is a
        // UUID string.
        setInteractionId(UUID.fromString(commandDto.getInteractionId()));
        setUsername(commandDto.getUsername());
        // The XML calendar is converted to epoch milliseconds, so any finer fraction of a second
        // is dropped.
        setTimestamp(new java.sql.Timestamp(commandDto.getTimestamp().toGregorianCalendar().getTimeInMillis()));
        setCommandDto(commandDto);
        // Throws IndexOutOfBoundsException when the DTO has no target at targetIndex; with a
        // single target only index 0 works.
        setTarget(Bookmark.forOidDto(commandDto.getTargets().get(targetIndex)));
        setLogicalMemberIdentifier(commandDto.getLogicalMemberIdentifier());
        setReplayState(replayState);
    }

    public abstract void setInteractionId(UUID interactionId);

    public abstract void setUsername(String username);

    public abstract void setTimestamp(java.sql.Timestamp timestamp);

    public abstract void setCommandDto(CommandDto commandDto);

    public abstract void setTarget(Bookmark target);

    public abstract void setLogicalMemberIdentifier(String logicalMemberIdentifier);

    public abstract void setReplayState(org.apache.causeway.extensions.commandlog.applib.dom.ReplayState replayState);
}
