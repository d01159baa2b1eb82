/*
 * Maps one command log record to a relational table through JDO annotations and implements
 * DataNucleus's Persistable contract, so that field reads and writes can pass through an attached
 * StateManager. The public getters and setters delegate to static dnGet/dnSet helpers. When a
 * state manager is attached and dnFlags allows it, a helper asks the state manager to load a value
 * or record a change; otherwise it uses the field directly. Each persistent field has a fixed
 * index from 0 to 13, in the alphabetical order of dnFieldNames, and dnReplaceField,
 * dnProvideField, dnCopyField and every helper depend on that same numbering. The primary key is
 * the interactionId UUID, wrapped in a single-field ObjectId, and a static initializer registers
 * the class with EnhancementHelper when it loads.
 */
package org.apache.causeway.extensions.commandlog.jdo.dom;

import java.util.UUID;

import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.PrimaryKey;

import org.apache.causeway.applib.annotation.Domain;
import org.apache.causeway.applib.annotation.Editing;
import org.apache.causeway.applib.annotation.Publishing;
import org.apache.causeway.applib.jaxb.PersistentEntityAdapter;
import org.apache.causeway.applib.services.bookmark.Bookmark;
import org.apache.causeway.schema.cmd.v2.CommandDto;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.ObjectId;

@javax.jdo.annotations.PersistenceCapable(
        identityType = javax.jdo.annotations.IdentityType.APPLICATION,
        schema = "causewayExtCommandLog",
        table = "CommandLogEntry")
@javax.jdo.annotations.Indices({
        // The composite index covers startedAt and timestamp together. Several queries below
        // filter on whether startedAt is null and then order by timestamp, and the second index
        // covers the timestamp-only orderings and ranges.
        @javax.jdo.annotations.Index(
                name = "CommandLogEntry__startedAt_timestamp__IDX",
                members = { "startedAt", "timestamp" }),
        @javax.jdo.annotations.Index(
                name = "CommandLogEntry__timestamp__IDX",
                members = { "timestamp" }),
})
@javax.jdo.annotations.Queries({
        // Each named query is JDOQL built by string concatenation, with FQCN in the FROM clause
        // and parameters bound by name with a colon prefix. RANGE 0,30 limits the result to at
        // most 30 rows starting at the first, so findRecentByTarget returns the 30 newest entries
        // for a target. findFirst, findMostRecentReplayed and findMostRecentCompleted use RANGE
        // 0,2 and return at most two rows, and findNotYetReplayed uses RANGE 0,10 and returns at
        // most ten.
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findByInteractionId",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN
                        + "  WHERE interactionId == :interactionId "),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findRecentByTarget",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE target == :target  "
                        + "ORDER BY timestamp DESC  "
                        + "RANGE 0,30"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findRecentByTargetOrResult",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE target == :targetOrResult  "
                        + "   || result == :targetOrResult  "
                        + "ORDER BY timestamp DESC  "
                        + "RANGE 0,30"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findByTargetAndTimestampBetween",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE target == :target  "
                        + "   && timestamp >= :from  "
                        + "   && timestamp <= :to  "
                        + "ORDER BY timestamp DESC"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findByTargetAndTimestampAfter",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE target == :target  "
                        + "   && timestamp >= :from  "
                        + "ORDER BY timestamp DESC"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findByTargetAndTimestampBefore",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE target == :target  "
                        + "   && timestamp <= :to  "
                        + "ORDER BY timestamp DESC"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findByTarget",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE target == :target  "
                        + "ORDER BY timestamp DESC"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findByTimestampBetween",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE timestamp >= :from  "
                        + "   && timestamp <= :to  "
                        + "ORDER BY timestamp DESC"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findByTimestampAfter",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE timestamp >= :from  "
                        + "ORDER BY timestamp DESC"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findByTimestampBefore",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE timestamp <= :to  "
                        + "ORDER BY timestamp DESC"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.find",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "ORDER BY timestamp DESC"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findMostRecent",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "ORDER BY timestamp DESC, interactionId DESC "
                        + "RANGE 0,100"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findRecentByUsername",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE username == :username  "
                        + "ORDER BY timestamp DESC  "
                        + "RANGE 0,30"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findByParentInteractionId",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN
                        + "  WHERE parentInteractionId == :parentInteractionId "),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findCurrent",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE completedAt == null  "
                        + "ORDER BY timestamp DESC"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findCompleted",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE completedAt != null  "
                        + "ORDER BY timestamp DESC"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findFirst",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE startedAt   != null  "
                        + "   && completedAt != null  "
                        + "ORDER BY timestamp ASC  "
                        + "RANGE 0,2"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findSince",
                value = "SELECT "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE timestamp > :timestamp "
                        + "   && startedAt != null "
                        + "   && completedAt != null "
                        + "ORDER BY timestamp ASC"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findBackgroundAndNotYetStarted",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE executeIn == 'BACKGROUND'  "
                        + "   && startedAt == null  "
                        + "ORDER BY timestamp ASC "),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findRecentBackgroundByTarget",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE executeIn == 'BACKGROUND'  "
                        + "   && target    == :target  "
                        + "ORDER BY timestamp DESC"),

        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findMostRecentReplayed",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE (replayState == 'OK' || replayState == 'FAILED')  "
                        + "ORDER BY timestamp DESC  "
                        + "RANGE 0,2"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findMostRecentCompleted",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE startedAt   != null  "
                        + "   && completedAt != null  "
                        + "ORDER BY timestamp DESC  "
                        + "RANGE 0,2"),
        @javax.jdo.annotations.Query(
                name = "causeway.ext.commandLog.CommandLogEntry.findNotYetReplayed",
                value = "SELECT   "
                        + "FROM " + CommandLogEntry.FQCN + "  "
                        + "WHERE replayState == :replayState  "
                        + "ORDER BY timestamp ASC  "
                        + "RANGE 0,10")
})
@jakarta.inject.Named("causeway.ext.commandLog.CommandLogEntry")
@org.apache.causeway.applib.annotation.DomainObject(
        editing = Editing.DISABLED,
        entityChangePublishing = Publishing.DISABLED
        )
@jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter(PersistentEntityAdapter.class)

public class CommandLogEntry
extends
    org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry
implements
    Persistable
{

    // The queries embed this string in their FROM clauses, so it must equal the class's actual
    // fully qualified name. If the class is moved or renamed without updating this constant, every
    // named query refers to a class that does not exist.
    protected static final String FQCN = "org.apache.causeway.extensions.commandlog.jdo.dom.CommandLogEntry";

    // -- interactionId

    /**
     * The unique identifier of the interaction that this command represents.
     */
    @PrimaryKey
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.InteractionId
    @Column(allowsNull = "false", length = 36)
    private UUID interactionId;

    // -- username
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.Username
    @Column(allowsNull = "false", length = 120)
    private String username;

    // -- timestamp
    /**
     * The timestamp of the interaction that this command represents.
     */
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.Timestamp
    @Column(allowsNull = "false")
    private java.sql.Timestamp timestamp;

    // -- target
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.Target
    @javax.jdo.annotations.Persistent
    @Column(allowsNull = "true", length = 1500)
    private Bookmark target;

    // -- executeIn
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.ExecuteIn
    @Column(allowsNull = "true", length = 10)
    private org.apache.causeway.extensions.commandlog.applib.dom.ExecuteIn executeIn;

    // -- parentInteractionId
    /**
     * If this interaction was caused by another, then this is populated with
     * the parent interaction's id.
     */
    @Domain.Exclude
    @Column(allowsNull = "true", length = 36)
    private UUID parentInteractionId;

    // -- logicalMemberIdentifier
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.LogicalMemberIdentifier
    @Column(allowsNull = "false", length = 255)
    private String logicalMemberIdentifier;

    // -- CommandDto
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.CommandDtoAnnot
    @javax.jdo.annotations.Persistent
    @Column(allowsNull = "false", jdbcType = "CLOB")
    private CommandDto commandDto;

    // -- startedAt
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.StartedAt
    @Column(allowsNull = "true")
    private java.sql.Timestamp startedAt;

    // -- completedAt
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.CompletedAt
    @Column(allowsNull = "true")
    private java.sql.Timestamp completedAt;

    // -- result
    /**
     * The result of invoking the action represented by this command.
     */
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.Result
    @javax.jdo.annotations.Persistent
    @Column(allowsNull = "true", length = 2000)
    private Bookmark result;

    // -- exception
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.Exception
    @javax.jdo.annotations.Persistent
    @Column(allowsNull = "true", jdbcType = "CLOB")
    private String exception;

    // -- replayState, replayStateFailureReason
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.ReplayState
    @Column(allowsNull = "true", length = 10)
    private org.apache.causeway.extensions.commandlog.applib.dom.ReplayState replayState;

    // Field index 8, nullable and capped at 255 characters, which holds the text kept alongside a
    // replay state.
    @org.apache.causeway.extensions.commandlog.applib.dom.CommandLogEntry.ReplayStateFailureReason
    @Column(allowsNull = "true", length = 255)
    private String replayStateFailureReason;

    // All setup is done by the superclass constructor. If that constructor calls the setters
    // declared here, they run before this subclass's own field initializers. dnStateManager is
    // still null at that point, so the dnSet helpers assign the fields directly. Because these
    // fields have no initializers, the assigned values survive; adding an initializer such as "=
    // null" to a persistent field would overwrite them.
    public CommandLogEntry(
            final CommandDto commandDto,
            final org.apache.causeway.extensions.commandlog.applib.dom.ReplayState replayState,
            final int targetIndex) {
        super(commandDto, replayState, targetIndex);
    }

    // dnNewInstance and the static registration create blank instances through this constructor,
    // so it must stay public and free of arguments.
    public CommandLogEntry() {
        super();
    }

    // Unlike every other getter, the helper behind this one never consults the state manager. The
    // primary key is returned straight from the field.
    public UUID getInteractionId() {
        return dnGetinteractionId(this);
    }

    // Goes through dnSetinteractionId, which tests only whether a state manager is attached and
    // ignores dnFlags. Once the instance is managed, every key change is reported to the state
    // manager.
    public void setInteractionId(final UUID interactionId) {
        dnSetinteractionId(this, interactionId);
    }

    // Like every getter except getInteractionId, this calls a static helper that may ask the state
    // manager to load the value first, here for field index 13.
    public String getUsername() {
        return dnGetusername(this);
    }

    // Like every setter except setInteractionId, this reports the change to the state manager only
    // when one is attached and dnFlags is nonzero; otherwise it writes the field directly.
    public void setUsername(final String username) {
        dnSetusername(this, username);
    }

    public java.sql.Timestamp getTimestamp() {
        return dnGettimestamp(this);
    }

    public void setTimestamp(final java.sql.Timestamp timestamp) {
        dnSettimestamp(this, timestamp);
    }

    public Bookmark getTarget() {
        return dnGettarget(this);
    }

    public void setTarget(final Bookmark target) {
        dnSettarget(this, target);
    }

    public org.apache.causeway.extensions.commandlog.applib.dom.ExecuteIn getExecuteIn() {
        return dnGetexecuteIn(this);
    }

    public void setExecuteIn(final org.apache.causeway.extensions.commandlog.applib.dom.ExecuteIn executeIn) {
        dnSetexecuteIn(this, executeIn);
    }

    public UUID getParentInteractionId() {
        return dnGetparentInteractionId(this);
    }

    public void setParentInteractionId(final UUID parentInteractionId) {
        dnSetparentInteractionId(this, parentInteractionId);
    }

    public String getLogicalMemberIdentifier() {
        return dnGetlogicalMemberIdentifier(this);
    }

    public void setLogicalMemberIdentifier(final String logicalMemberIdentifier) {
        dnSetlogicalMemberIdentifier(this, logicalMemberIdentifier);
    }

    // Reading this field on a managed instance may cause the state manager to fetch the CLOB
    // content if field 0 is not yet loaded.
    public CommandDto getCommandDto() {
        return dnGetcommandDto(this);
    }

    public void setCommandDto(final CommandDto commandDto) {
        dnSetcommandDto(this, commandDto);
    }

    // A null return means the entry has not started, which is what the not-yet-started queries
    // select on.
    public java.sql.Timestamp getStartedAt() {
        return dnGetstartedAt(this);
    }

    public void setStartedAt(final java.sql.Timestamp startedAt) {
        dnSetstartedAt(this, startedAt);
    }

    // A null return means the entry is still current, matching the condition findCurrent uses.
    public java.sql.Timestamp getCompletedAt() {
        return dnGetcompletedAt(this);
    }

    public void setCompletedAt(final java.sql.Timestamp completedAt) {
        dnSetcompletedAt(this, completedAt);
    }

    public Bookmark getResult() {
        return dnGetresult(this);
    }

    public void setResult(final Bookmark result) {
        dnSetresult(this, result);
    }

    public String getException() {
        return dnGetexception(this);
    }

    public void setException(final String exception) {
        dnSetexception(this, exception);
    }

    // Returns the stored replay state, or null when none is set, since the column is nullable.
    public org.apache.causeway.extensions.commandlog.applib.dom.ReplayState getReplayState() {
        return dnGetreplayState(this);
    }

    public void setReplayState(final org.apache.causeway.extensions.commandlog.applib.dom.ReplayState replayState) {
        dnSetreplayState(this, replayState);
    }

    public String getReplayStateFailureReason() {
        return dnGetreplayStateFailureReason(this);
    }

    public void setReplayStateFailureReason(final String replayStateFailureReason) {
        dnSetreplayStateFailureReason(this, replayStateFailureReason);
    }
    // The position of each name is the field index used throughout the class. For example,
    // "interactionId" at position 4 matches storeObjectField(4, ...) in
    // dnCopyKeyFieldsFromObjectId and case 4 in each switch.
    private static final String[] dnFieldNames = __dnFieldNamesInit();

    // Absolute field numbers are the inherited count plus the local index. The count is 0, so
    // local index and absolute number are the same.
    private static final int dnInheritedFieldCount = __dnGetInheritedFieldCount();

    // Names are in alphabetical order. Reordering them, or inserting a field without renumbering
    // every switch case and helper index, would map state manager calls to the wrong fields.
    private static final String[] __dnFieldNamesInit()
    {
        return new String[] {
            "commandDto", 
            "completedAt", 
            "exception", 
            "executeIn", 
            "interactionId", 
            "logicalMemberIdentifier", 
            "parentInteractionId", 
            "replayState", 
            "replayStateFailureReason", 
            "result", 
            "startedAt", 
            "target", 
            "timestamp", 
            "username"
        };
    }

    // 14 equals the length of dnFieldNames. Adding a persistent field requires updating this
    // count, the name array, all three switches and a new pair of get/set helpers.
    protected static int dnGetManagedFieldCount()
    {
        return 14;
    }

    // Transient, so it is not serialized with the object. While it is null, the dnIs* queries
    // return false, the identity accessors return null, and the getters and setters act on the raw
    // fields.
    protected transient StateManager dnStateManager;

    // Set to 1 whenever a state manager is first attached, and refreshed by dnReplaceFlags.
    // Getters consult the state manager only when the value is greater than 0, while setters do so
    // whenever it is nonzero. A negative value would therefore make reads use the raw field while
    // writes still go through the state manager.
    protected transient byte dnFlags;

    // Copies the key of a single-field ObjectId into the consumer as field 4, interactionId. A
    // null consumer raises IllegalArgumentException, and any oid that is not an ObjectId,
    // including null, raises ClassCastException.
    public void dnCopyKeyFieldsFromObjectId(final Persistable.ObjectIdFieldConsumer consumer, final Object oid)
    {
        if (consumer == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof ObjectId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.ObjectId");
        }
        final ObjectId o = (ObjectId)oid;
        consumer.storeObjectField(4, o.getKey());
    }

    // Writes interactionId straight into the field, bypassing dnSetinteractionId, so the state
    // manager is not told. dnNewInstance(sm, oid) uses it to seed the key of a new instance. A
    // null oid fails the instanceof test and throws.
    protected void dnCopyKeyFieldsFromObjectId(final Object oid)
    {
        if (!(oid instanceof ObjectId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.ObjectId or null");
        }
        final ObjectId o = (ObjectId)oid;
        this.interactionId = (UUID)o.getKey();
    }

    // With single-field identity, the ObjectId is built from the key by dnNewObjectIdInstance
    // rather than filled in afterwards. Both variants of this method therefore throw
    // unconditionally.
    public void dnCopyKeyFieldsToObjectId(final Object oid)
    {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(final ObjectIdFieldSupplier supplier, final Object oid)
    {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // Delegates to the state manager, so an unmanaged instance has no object id and returns null.
    public final Object dnGetObjectId()
    {
        return (this.dnStateManager != null) ? this.dnStateManager.getObjectId(this) : null;
    }

    // Returns the version the state manager tracks, or null when the instance is unmanaged.
    public final Object dnGetVersion()
    {
        return (this.dnStateManager != null) ? this.dnStateManager.getVersion(this) : null;
    }

    // Gives the state manager a chance to act before the object is serialized. This does nothing
    // when the instance is unmanaged.
    protected final void dnPreSerialize()
    {
        if (this.dnStateManager != null) {
            this.dnStateManager.preSerialize(this);
        }
    }

    // The execution context is only reachable through the state manager, so an unmanaged instance
    // returns null.
    public final ExecutionContextReference dnGetExecutionContext()
    {
        return (this.dnStateManager != null) ? this.dnStateManager.getExecutionContextReference() : null;
    }

    // Returns the raw reference without a null check, so callers can tell managed from unmanaged
    // instances.
    public final StateManager dnGetStateManager()
    {
        return this.dnStateManager;
    }

    // Follows the same pattern as dnGetObjectId: it delegates when a state manager is attached and
    // returns null otherwise.
    public final Object dnGetTransactionalObjectId()
    {
        return (this.dnStateManager != null) ? this.dnStateManager.getTransactionalObjectId(this) : null;
    }

    // This status query and the four that follow it return false for an unmanaged instance and
    // otherwise report whatever the state manager says.
    public final boolean dnIsDeleted()
    {
        return (this.dnStateManager != null) ? this.dnStateManager.isDeleted(this) : false;
    }

    public final boolean dnIsDirty()
    {
        return (this.dnStateManager != null) ? this.dnStateManager.isDirty(this) : false;
    }

    public final boolean dnIsNew()
    {
        return (this.dnStateManager != null) ? this.dnStateManager.isNew(this) : false;
    }

    public final boolean dnIsPersistent()
    {
        return (this.dnStateManager != null) ? this.dnStateManager.isPersistent(this) : false;
    }

    public final boolean dnIsTransactional()
    {
        return (this.dnStateManager != null) ? this.dnStateManager.isTransactional(this) : false;
    }

    // The field is named by a string here, not by index. When no state manager is attached, the
    // call is silently ignored.
    public void dnMakeDirty(final String fieldName)
    {
        if (this.dnStateManager != null) {
            this.dnStateManager.makeDirty(this, fieldName);
        }
    }

    // Builds the identity from the current interactionId, so the key must be set before this is
    // called for the id to be meaningful.
    public Object dnNewObjectIdInstance()
    {
        return new ObjectId(this.getClass(), this.interactionId);
    }

    // A null key raises IllegalArgumentException. A String key uses ObjectId's String constructor,
    // and any other object, such as a UUID, is passed unchanged to the Object constructor.
    public Object dnNewObjectIdInstance(final Object key)
    {
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        if (!(key instanceof String)) {
            return new ObjectId(this.getClass(), key);
        }
        return new ObjectId(this.getClass(), (String)key);
    }

    // Walks the indices from last to first. For indices {0, 4, 13}, field 13 is provided first,
    // then 4, then 0. Each call needs an attached state manager or dnProvideField throws.
    public final void dnProvideFields(final int[] indices)
    {
        if (indices == null) {
            throw new IllegalArgumentException("argment is null");
        }
        for (int i = indices.length - 1; i >= 0; --i) {
            this.dnProvideField(indices[i]);
        }
    }

    // Unlike dnProvideFields, this walks the indices from first to last. Each index is filled from
    // the state manager by dnReplaceField.
    public final void dnReplaceFields(final int[] indices)
    {
        if (indices == null) {
            throw new IllegalArgumentException("argument is null");
        }
        for (int i = 0, j = indices.length; i < j; ++i) {
            this.dnReplaceField(indices[i]);
        }
    }

    // Pulls the current flag value from the state manager, so dnFlags stays unchanged for an
    // unmanaged instance.
    public final void dnReplaceFlags()
    {
        if (this.dnStateManager != null) {
            this.dnFlags = this.dnStateManager.replacingFlags(this);
        }
    }

    // Synchronized so that concurrent replacements on the same instance happen one at a time. When
    // a state manager is already attached, it decides through replacingStateManager which manager
    // remains. Only on first attachment is sm adopted directly and dnFlags set to 1.
    public final synchronized void dnReplaceStateManager(final StateManager sm)
    {
        if (this.dnStateManager != null) {
            this.dnStateManager = this.dnStateManager.replacingStateManager(this, sm);
        }
        else {
            this.dnStateManager = sm;
            this.dnFlags = 1;
        }
    }

    // Always false, because this class keeps no detached state of its own to report.
    public boolean dnIsDetached()
    {
        return false;
    }

    // Creates a blank instance already attached to sm with flags 1. It assigns the fields directly
    // rather than through dnReplaceStateManager, so no existing manager is consulted.
    public Persistable dnNewInstance(final StateManager sm)
    {
        final CommandLogEntry result = new CommandLogEntry();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    // Same as the single-argument form, but it also copies the key from oid, so the new instance
    // starts with its interactionId populated. An oid that is not an ObjectId causes a
    // ClassCastException.
    public Persistable dnNewInstance(final StateManager sm, final Object oid)
    {
        final CommandLogEntry result = new CommandLogEntry();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    // Asks the state manager for the new value of one field and stores it. String fields use
    // replacingStringField; every other field uses replacingObjectField with a cast to the field's
    // type. An index outside 0 to 13, such as 14, throws IllegalArgumentException, and an
    // unmanaged instance throws IllegalStateException.
    public void dnReplaceField(final int index)
    {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
            case 0: {
                this.commandDto = (CommandDto)this.dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 1: {
                this.completedAt = (java.sql.Timestamp)this.dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 2: {
                this.exception = this.dnStateManager.replacingStringField(this, index);
                break;
            }
            case 3: {
                this.executeIn = (org.apache.causeway.extensions.commandlog.applib.dom.ExecuteIn)this.dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 4: {
                this.interactionId = (UUID)this.dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 5: {
                this.logicalMemberIdentifier = this.dnStateManager.replacingStringField(this, index);
                break;
            }
            case 6: {
                this.parentInteractionId = (UUID)this.dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 7: {
                this.replayState = (org.apache.causeway.extensions.commandlog.applib.dom.ReplayState)this.dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 8: {
                this.replayStateFailureReason = this.dnStateManager.replacingStringField(this, index);
                break;
            }
            case 9: {
                this.result = (Bookmark)this.dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 10: {
                this.startedAt = (java.sql.Timestamp)this.dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 11: {
                this.target = (Bookmark)this.dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 12: {
                this.timestamp = (java.sql.Timestamp)this.dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 13: {
                this.username = this.dnStateManager.replacingStringField(this, index);
                break;
            }
            default: {
                throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
            }
        }
    }

    // The mirror of dnReplaceField: it hands the current raw value of the indexed field to the
    // state manager, again separating string fields from object fields. It applies the same index
    // range and attachment checks.
    public void dnProvideField(final int index)
    {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
            case 0: {
                this.dnStateManager.providedObjectField(this, index, this.commandDto);
                break;
            }
            case 1: {
                this.dnStateManager.providedObjectField(this, index, this.completedAt);
                break;
            }
            case 2: {
                this.dnStateManager.providedStringField(this, index, this.exception);
                break;
            }
            case 3: {
                this.dnStateManager.providedObjectField(this, index, this.executeIn);
                break;
            }
            case 4: {
                this.dnStateManager.providedObjectField(this, index, this.interactionId);
                break;
            }
            case 5: {
                this.dnStateManager.providedStringField(this, index, this.logicalMemberIdentifier);
                break;
            }
            case 6: {
                this.dnStateManager.providedObjectField(this, index, this.parentInteractionId);
                break;
            }
            case 7: {
                this.dnStateManager.providedObjectField(this, index, this.replayState);
                break;
            }
            case 8: {
                this.dnStateManager.providedStringField(this, index, this.replayStateFailureReason);
                break;
            }
            case 9: {
                this.dnStateManager.providedObjectField(this, index, this.result);
                break;
            }
            case 10: {
                this.dnStateManager.providedObjectField(this, index, this.startedAt);
                break;
            }
            case 11: {
                this.dnStateManager.providedObjectField(this, index, this.target);
                break;
            }
            case 12: {
                this.dnStateManager.providedObjectField(this, index, this.timestamp);
                break;
            }
            case 13: {
                this.dnStateManager.providedStringField(this, index, this.username);
                break;
            }
            default: {
                throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
            }
        }
    }

    // Copies a raw field value from another instance with no state manager involvement. References
    // are copied as they are, so both instances then share the same Timestamp, Bookmark or
    // CommandDto objects.
    protected final void dnCopyField(final CommandLogEntry obj, final int index)
    {
        switch (index) {
            case 0: {
                this.commandDto = obj.commandDto;
                break;
            }
            case 1: {
                this.completedAt = obj.completedAt;
                break;
            }
            case 2: {
                this.exception = obj.exception;
                break;
            }
            case 3: {
                this.executeIn = obj.executeIn;
                break;
            }
            case 4: {
                this.interactionId = obj.interactionId;
                break;
            }
            case 5: {
                this.logicalMemberIdentifier = obj.logicalMemberIdentifier;
                break;
            }
            case 6: {
                this.parentInteractionId = obj.parentInteractionId;
                break;
            }
            case 7: {
                this.replayState = obj.replayState;
                break;
            }
            case 8: {
                this.replayStateFailureReason = obj.replayStateFailureReason;
                break;
            }
            case 9: {
                this.result = obj.result;
                break;
            }
            case 10: {
                this.startedAt = obj.startedAt;
                break;
            }
            case 11: {
                this.target = obj.target;
                break;
            }
            case 12: {
                this.timestamp = obj.timestamp;
                break;
            }
            case 13: {
                this.username = obj.username;
                break;
            }
            default: {
                throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
            }
        }
    }

    // All four preconditions are checked before any copying starts, so a failed check leaves this
    // instance unchanged. Copying then proceeds from the last index to the first through
    // dnCopyField.
    public void dnCopyFields(final Object obj, final int[] indices)
    {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        if (indices == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        if (!(obj instanceof CommandLogEntry)) {
            throw new IllegalArgumentException("object is not an object of type org.apache.causeway.extensions.commandlog.jdo.dom.CommandLogEntry");
        }
        final CommandLogEntry other = (CommandLogEntry)obj;
        if (this.dnStateManager != other.dnStateManager) {
            throw new IllegalArgumentException("state managers do not match");
        }
        for (int i = indices.length - 1; i >= 0; --i) {
            this.dnCopyField(other, indices[i]);
        }
    }

    // Returning 0 means the superclass contributes no managed fields, so this class's field
    // numbering starts at 0.
    protected static int __dnGetInheritedFieldCount()
    {
        return 0;
    }

    // The template for every lazy getter. The state manager is consulted only when dnFlags > 0, a
    // manager is attached, and field 0 is not yet loaded; it receives the current value and
    // returns the one to use. In every other case the raw field is returned without any call.
    private static final CommandDto dnGetcommandDto(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 0)) ? ((CommandDto)objPC.dnStateManager.getObjectField(objPC, 0, objPC.commandDto)) : objPC.commandDto;
    }

    // The template for every setter. When managed, the old and new values go to the state manager,
    // and this branch does not assign the field itself. When unmanaged, or when flags are 0, the
    // field is written directly.
    private static final void dnSetcommandDto(final CommandLogEntry objPC, final CommandDto val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 0, objPC.commandDto, val);
        }
        else {
            objPC.commandDto = val;
        }
    }

    // Same lazy-load rule, using field index 1.
    private static final java.sql.Timestamp dnGetcompletedAt(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 1)) ? ((java.sql.Timestamp)objPC.dnStateManager.getObjectField(objPC, 1, objPC.completedAt)) : objPC.completedAt;
    }

    // Same write rule as dnSetcommandDto, using field index 1.
    private static final void dnSetcompletedAt(final CommandLogEntry objPC, final java.sql.Timestamp val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 1, objPC.completedAt, val);
        }
        else {
            objPC.completedAt = val;
        }
    }

    // String fields use getStringField rather than getObjectField, so no cast is needed.
    private static final String dnGetexception(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 2)) ? objPC.dnStateManager.getStringField(objPC, 2, objPC.exception) : objPC.exception;
    }

    // String fields are reported through setStringField, with index 2.
    private static final void dnSetexception(final CommandLogEntry objPC, final String val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 2, objPC.exception, val);
        }
        else {
            objPC.exception = val;
        }
    }

    // Reads field 3; the result is cast back to the ExecuteIn enum type.
    private static final org.apache.causeway.extensions.commandlog.applib.dom.ExecuteIn dnGetexecuteIn(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 3)) ? ((org.apache.causeway.extensions.commandlog.applib.dom.ExecuteIn)objPC.dnStateManager.getObjectField(objPC, 3, objPC.executeIn)) : objPC.executeIn;
    }

    // Reports writes under index 3.
    private static final void dnSetexecuteIn(final CommandLogEntry objPC, final org.apache.causeway.extensions.commandlog.applib.dom.ExecuteIn val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 3, objPC.executeIn, val);
        }
        else {
            objPC.executeIn = val;
        }
    }

    // Returns the primary key directly, with no flag or loaded check, so reading it never triggers
    // a state manager call.
    private static final UUID dnGetinteractionId(final CommandLogEntry objPC)
    {
        return objPC.interactionId;
    }

    // Checks only whether a state manager is attached, not dnFlags. Unlike the other setters, a
    // managed instance with flags 0 still has its key changes reported under index 4.
    private static final void dnSetinteractionId(final CommandLogEntry objPC, final UUID val)
    {
        if (objPC.dnStateManager == null) {
            objPC.interactionId = val;
        }
        else {
            objPC.dnStateManager.setObjectField(objPC, 4, objPC.interactionId, val);
        }
    }

    // Reads field 5 with the same conditions as the other lazy getters.
    private static final String dnGetlogicalMemberIdentifier(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 5)) ? objPC.dnStateManager.getStringField(objPC, 5, objPC.logicalMemberIdentifier) : objPC.logicalMemberIdentifier;
    }

    // Reports writes under index 5.
    private static final void dnSetlogicalMemberIdentifier(final CommandLogEntry objPC, final String val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 5, objPC.logicalMemberIdentifier, val);
        }
        else {
            objPC.logicalMemberIdentifier = val;
        }
    }

    // Reads field 6; the result is cast back to UUID.
    private static final UUID dnGetparentInteractionId(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 6)) ? ((UUID)objPC.dnStateManager.getObjectField(objPC, 6, objPC.parentInteractionId)) : objPC.parentInteractionId;
    }

    // Reports writes under index 6.
    private static final void dnSetparentInteractionId(final CommandLogEntry objPC, final UUID val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 6, objPC.parentInteractionId, val);
        }
        else {
            objPC.parentInteractionId = val;
        }
    }

    // Reads field 7, the replay state.
    private static final org.apache.causeway.extensions.commandlog.applib.dom.ReplayState dnGetreplayState(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 7)) ? ((org.apache.causeway.extensions.commandlog.applib.dom.ReplayState)objPC.dnStateManager.getObjectField(objPC, 7, objPC.replayState)) : objPC.replayState;
    }

    // Reports writes under index 7.
    private static final void dnSetreplayState(final CommandLogEntry objPC, final org.apache.causeway.extensions.commandlog.applib.dom.ReplayState val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 7, objPC.replayState, val);
        }
        else {
            objPC.replayState = val;
        }
    }

    // Reads field 8 as a string field.
    private static final String dnGetreplayStateFailureReason(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 8)) ? objPC.dnStateManager.getStringField(objPC, 8, objPC.replayStateFailureReason) : objPC.replayStateFailureReason;
    }

    // Reports writes under index 8.
    private static final void dnSetreplayStateFailureReason(final CommandLogEntry objPC, final String val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 8, objPC.replayStateFailureReason, val);
        }
        else {
            objPC.replayStateFailureReason = val;
        }
    }

    // Reads field 9; the result is cast back to Bookmark.
    private static final Bookmark dnGetresult(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 9)) ? ((Bookmark)objPC.dnStateManager.getObjectField(objPC, 9, objPC.result)) : objPC.result;
    }

    // Reports writes under index 9.
    private static final void dnSetresult(final CommandLogEntry objPC, final Bookmark val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 9, objPC.result, val);
        }
        else {
            objPC.result = val;
        }
    }

    // Reads field 10, the start time.
    private static final java.sql.Timestamp dnGetstartedAt(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 10)) ? ((java.sql.Timestamp)objPC.dnStateManager.getObjectField(objPC, 10, objPC.startedAt)) : objPC.startedAt;
    }

    // Reports writes under index 10.
    private static final void dnSetstartedAt(final CommandLogEntry objPC, final java.sql.Timestamp val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 10, objPC.startedAt, val);
        }
        else {
            objPC.startedAt = val;
        }
    }

    // Reads field 11, the target bookmark.
    private static final Bookmark dnGettarget(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 11)) ? ((Bookmark)objPC.dnStateManager.getObjectField(objPC, 11, objPC.target)) : objPC.target;
    }

    // Reports writes under index 11.
    private static final void dnSettarget(final CommandLogEntry objPC, final Bookmark val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 11, objPC.target, val);
        }
        else {
            objPC.target = val;
        }
    }

    // Reads field 12, the timestamp every query orders by.
    private static final java.sql.Timestamp dnGettimestamp(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 12)) ? ((java.sql.Timestamp)objPC.dnStateManager.getObjectField(objPC, 12, objPC.timestamp)) : objPC.timestamp;
    }

    // Reports writes under index 12.
    private static final void dnSettimestamp(final CommandLogEntry objPC, final java.sql.Timestamp val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 12, objPC.timestamp, val);
        }
        else {
            objPC.timestamp = val;
        }
    }

    // Reads field 13, the last index in the numbering.
    private static final String dnGetusername(final CommandLogEntry objPC)
    {
        return (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 13)) ? objPC.dnStateManager.getStringField(objPC, 13, objPC.username) : objPC.username;
    }

    // Reports writes under index 13.
    private static final void dnSetusername(final CommandLogEntry objPC, final String val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 13, objPC.username, val);
        }
        else {
            objPC.username = val;
        }
    }

    // Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
    // lookup can be used inside the static initializer, which cannot throw checked exceptions.
    public static Class ___dn$loadClass(final String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Runs once when the class loads, registering the class together with a blank instance
        // made by the no-argument constructor. That instance has no state manager, so building it
        // triggers no persistence calls.
        EnhancementHelper.registerClass(___dn$loadClass("org.apache.causeway.extensions.commandlog.jdo.dom.CommandLogEntry"), new CommandLogEntry());
    }

}
