/*
 * Maps an outbox record of one execution to a JDO table by extending the applib entity and adding
 * persistent fields with column limits, indices and two named JDOQL queries. Each row is keyed by
 * interactionId plus sequence, which the class ExecutionOutboxEntryPK carries as the object id.
 * Its accessors only read and write fields, except the logicalMemberIdentifier setter, which
 * shortens its input before storing it.
 */
package org.apache.causeway.extensions.executionoutbox.jdo.dom;

import java.util.UUID;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.causeway.applib.annotation.DomainObject;
import org.apache.causeway.applib.annotation.Editing;
import org.apache.causeway.applib.annotation.Publishing;
import org.apache.causeway.applib.jaxb.PersistentEntityAdapter;
import org.apache.causeway.applib.services.bookmark.Bookmark;
import org.apache.causeway.extensions.executionoutbox.applib.dom.ExecutionOutboxEntryType;
import org.apache.causeway.schema.ixn.v2.InteractionDto;

import lombok.Getter;

@javax.jdo.annotations.PersistenceCapable(
        identityType=IdentityType.APPLICATION,
        schema = "causewayExtExecutionOutbox",
        table = "ExecutionOutboxEntry",
        objectIdClass = ExecutionOutboxEntryPK.class
        )
@javax.jdo.annotations.Indices({
        // The timestamp index serves the ORDER BY of findOldest; the other two serve filtering by
        // target or username and then ordering by time.
        @javax.jdo.annotations.Index(
                name = "ExecutionOutboxEntry__timestamp__IDX",
                members = { "timestamp" }),
        @javax.jdo.annotations.Index(
                name = "ExecutionOutboxEntry__target__timestamp__IDX",
                members = { "target", "timestamp" }),
        @javax.jdo.annotations.Index(
                name = "ExecutionOutboxEntry__username__timestamp__IDX",
                members = { "username", "timestamp" })
})
@javax.jdo.annotations.Queries( {
        // findOldest returns at most 100 rows, oldest timestamp first; interactionId then
        // ascending sequence break ties. The byInteractionIdAndSequence query matches the full
        // primary key, so it yields at most one entry.
        @javax.jdo.annotations.Query(
                name = "causeway.ext.executionOutbox.ExecutionOutboxEntry.findByInteractionIdAndSequence",
                value =   "SELECT "
                        + "  FROM " + ExecutionOutboxEntry.FQCN
                        + "  WHERE interactionId == :interactionId "
                        + "    && sequence      == :sequence "),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.executionOutbox.ExecutionOutboxEntry.findOldest",
                value =   "SELECT "
                        + "  FROM " + ExecutionOutboxEntry.FQCN
                        + "  ORDER BY timestamp ASC, interactionId ASC, sequence ASC "
                        + "RANGE 0,100")
        }
)
@jakarta.inject.Named("causeway.ext.executionOutbox.ExecutionOutboxEntry")
@DomainObject(
        editing = Editing.DISABLED,
        entityChangePublishing = Publishing.DISABLED
)
@XmlJavaTypeAdapter(PersistentEntityAdapter.class)
public class ExecutionOutboxEntry
        extends org.apache.causeway.extensions.executionoutbox.applib.dom.ExecutionOutboxEntry {

    // Concatenated into the FROM clause of both named queries, so it must equal this class's fully
    // qualified name or the queries won't resolve the candidate class.
    public static final String FQCN = "org.apache.causeway.extensions.executionoutbox.jdo.dom.ExecutionOutboxEntry";

    // Length 36 fits the canonical hyphenated text form of a UUID, which has 36 characters.
    @SuppressWarnings("unused")
    @PrimaryKey @InteractionId
    @Column(allowsNull = "false", length = 36)
    private UUID interactionId;

    // Together with interactionId this forms the composite key, so one interaction can have
    // several entries that differ only in sequence.
    @SuppressWarnings("unused")
    @PrimaryKey @Sequence
    @Column(allowsNull = "false")
    private int sequence;

    // Stored in a 30-character column, so any ExecutionOutboxEntryType value stored here must fit
    // that width.
    @SuppressWarnings("unused")
    @Column(allowsNull = "false", length = 30)
    @ExecutionType
    private ExecutionOutboxEntryType executionType;

    @SuppressWarnings("unused")
    @Column(allowsNull = "false", length = 120)
    @Username
    private String username;

    // Non-null, since findOldest orders by it first and two of the indices include it.
    @SuppressWarnings("unused")
    @Persistent
    @Column(allowsNull = "false")
    @Timestamp
    private java.sql.Timestamp timestamp;

    // Nullable, unlike most columns here; its persisted form must fit within 1500 characters.
    @SuppressWarnings("unused")
    @Persistent
    @Column(allowsNull = "true", length = 1500)
    @Target
    private Bookmark target;

    // Only the getter comes from Lombok; the setter below is hand-written so it can shorten the
    // value first.
    @Column(allowsNull = "false", length = 255)
    @LogicalMemberIdentifier
    @Getter
    private String logicalMemberIdentifier;

    // truncated to fit the column length
    public void setLogicalMemberIdentifier(final String logicalMemberIdentifier) {
        // The 255 here has to match the column length above; if only one of them changes, values
        // may fail to fit the column or be cut shorter than necessary.
        this.logicalMemberIdentifier = Util.abbreviated(logicalMemberIdentifier, 255);
    }

    // Mapped to a CLOB because a serialized InteractionDto can exceed the size of an ordinary
    // VARCHAR column.
    @SuppressWarnings("unused")
    @Persistent
    @Column(allowsNull = "false",
            jdbcType="CLOB", sqlType="LONGVARCHAR"
    )
    @InteractionDtoAnnot
    private InteractionDto interactionDto;

    // Nullable, so an entry can be stored before a start time is known.
    @SuppressWarnings("unused")
    @Persistent
    @Column(allowsNull = "true")
    @StartedAt
    private java.sql.Timestamp startedAt;

    // Nullable like startedAt, so null here stands for an execution that has no completion time
    // yet.
    @SuppressWarnings("unused")
    @Persistent
    @Column(allowsNull = "true")
    @CompletedAt
    private java.sql.Timestamp completedAt;

    // -- GETTERS & SETTERS

    public UUID getInteractionId() {
        return interactionId;
    }
    public void setInteractionId(UUID interactionId) {
        this.interactionId = interactionId;
    }

    public int getSequence() {
        return sequence;
    }
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public ExecutionOutboxEntryType getExecutionType() {
        return executionType;
    }
    public void setExecutionType(final ExecutionOutboxEntryType executionType) {
        this.executionType = executionType;
    }

    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }

    public java.sql.Timestamp getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(java.sql.Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public Bookmark getTarget() {
        return target;
    }
    public void setTarget(Bookmark target) {
        this.target = target;
    }

    public InteractionDto getInteractionDto() {
        return interactionDto;
    }
    public void setInteractionDto(final InteractionDto interactionDto) {
        this.interactionDto = interactionDto;
    }

    public java.sql.Timestamp getStartedAt() {
        return startedAt;
    }
    public void setStartedAt(java.sql.Timestamp startedAt) {
        this.startedAt = startedAt;
    }

    public java.sql.Timestamp getCompletedAt() {
        return completedAt;
    }
    public void setCompletedAt(java.sql.Timestamp completedAt) {
        this.completedAt = completedAt;
    }

}
