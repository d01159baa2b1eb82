package org.apache.causeway.extensions.secman.jdo.role.dom;

import jakarta.inject.Named;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.SortedSet;
import java.util.TreeSet;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.DatastoreIdentity;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.Queries;
import javax.jdo.annotations.Query;
import javax.jdo.annotations.Unique;
import javax.jdo.annotations.Uniques;
import javax.jdo.annotations.Version;
import javax.jdo.annotations.VersionStrategy;

import lombok.Generated;

import org.apache.causeway.applib.annotation.BookmarkPolicy;
import org.apache.causeway.applib.annotation.Bounding;
import org.apache.causeway.applib.annotation.DomainObject;
import org.apache.causeway.applib.annotation.DomainObjectLayout;
import org.apache.causeway.applib.jaxb.PersistentEntityAdapter;
import org.apache.causeway.commons.internal.base._Casts;
import org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUser;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.Persistable.ObjectIdFieldConsumer;
import org.datanucleus.enhancement.Persistable.ObjectIdFieldSupplier;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;

@PersistenceCapable(identityType=IdentityType.DATASTORE, schema = "causewayExtSecman", table="ApplicationRole")
@Uniques({
    @Unique(
            name = "ApplicationRole__name__UNQ", members = { "name" })
})
@Queries( {
    @Query(
            name = "causeway.ext.secman.ApplicationRole.findByName",
            value = "SELECT  "
                    + " FROM org.apache.causeway.extensions.secman.jdo.role.dom.ApplicationRole "
                    + "WHERE name == :name"),
    @Query(
            name = "causeway.ext.secman.ApplicationRole.findByNameContaining",
            value = "SELECT  "
                    + " FROM org.apache.causeway.extensions.secman.jdo.role.dom.ApplicationRole "
                    + "WHERE name.matches(:regex) ")
})
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
@DatastoreIdentity(strategy = IdGeneratorStrategy.NATIVE, column="id")
@Version(strategy = VersionStrategy.VERSION_NUMBER, column="version")
@XmlJavaTypeAdapter(PersistentEntityAdapter.class)
@Named("causeway.ext.secman.ApplicationRole")
@DomainObject(
        bounding = Bounding.BOUNDED,
        autoCompleteRepository = ApplicationRoleRepository.class,
        autoCompleteMethod = "findMatching"
)
@DomainObjectLayout(
        bookmarking = BookmarkPolicy.AS_ROOT
)
public class ApplicationRole extends org.apache.causeway.extensions.secman.applib.role.dom.ApplicationRole
implements Persistable  {

    protected static final String FQCN = "org.apache.causeway.extensions.secman.jdo.role.dom.ApplicationRole";


    @Column(allowsNull="false", length=120)
    @Name
    private String name;

    @Column(allowsNull="true", length=254)
    @Description
    private String description;

    @Persistent(mappedBy="roles")
    @Users
    private SortedSet<ApplicationUser> users = new TreeSet<>();
    @Override
    public SortedSet<org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser> getUsers() {
        return _Casts.uncheckedCast(dnGetusers(this));
    }

    public void addToUsers(final ApplicationUser applicationUser) {
        getUsers().add(applicationUser);
    }

    @Generated
    public String getName() {
        return dnGetname(this);
    }

    @Generated
    public void setName(final String name) {
        dnSetname(this, name);
    }

    @Generated
    public String getDescription() {
        return dnGetdescription(this);
    }

    @Generated
    public void setDescription(final String description) {
        dnSetdescription(this, description);
    }


    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer cons, Object obj) {
    }

    protected void dnCopyKeyFieldsFromObjectId(Object obj) {
    }

    public void dnCopyKeyFieldsToObjectId(Object obj) {
    }

    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object obj) {
    }

    /**
     * Generated JDO metadata enhancement
     */

    protected transient StateManager dnStateManager;
    protected transient byte dnFlags;
    private static final String[] dnFieldNames = (ApplicationRole.__dnFieldNamesInit());
    private static final int dnInheritedFieldCount = (ApplicationRole.__dnGetInheritedFieldCount());

    public final Object dnGetObjectId() {

        return (dnStateManager != null ? dnStateManager.getObjectId(this) : null);
    }

    public final Object dnGetVersion() {

        return (dnStateManager != null ? dnStateManager.getVersion(this) : null);
    }

    protected final void dnPreSerialize() {

        if (dnStateManager != null)
            dnStateManager.preSerialize(this);
    }

    public final ExecutionContextReference dnGetExecutionContext() {

        return (dnStateManager != null ? dnStateManager.getExecutionContextReference() : null);
    }

    public final StateManager dnGetStateManager() {
        return dnStateManager;
    }

    public final Object dnGetTransactionalObjectId() {

        return (dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null);
    }

    public final boolean dnIsDeleted() {

        return (dnStateManager != null ? dnStateManager.isDeleted(this) : false);
    }

    public final boolean dnIsDirty() {

        return (dnStateManager != null ? dnStateManager.isDirty(this) : false);
    }

    public final boolean dnIsNew() {

        return (dnStateManager != null ? dnStateManager.isNew(this) : false);
    }

    public final boolean dnIsPersistent() {

        return (dnStateManager != null ? dnStateManager.isPersistent(this) : false);
    }

    public final boolean dnIsTransactional() {

        return (dnStateManager != null ? dnStateManager.isTransactional(this) : false);
    }

    public void dnMakeDirty(String fieldName) {

        if (dnStateManager != null)
            dnStateManager.makeDirty(this, fieldName);
    }

    public Object dnNewObjectIdInstance() {

        return null;
    }

    public Object dnNewObjectIdInstance(Object obj) {

        return null;
    }

    public final void dnProvideFields(int[] fieldIndices) {

        if (fieldIndices == null)
            throw new IllegalArgumentException("argment is null");
        for (int i = fieldIndices.length - 1; i >= 0; i--)
            dnProvideField(fieldIndices[i]);
    }

    public final void dnReplaceFields(int[] fieldIndices) {

        if (fieldIndices == null)
            throw new IllegalArgumentException("argument is null");
        int i = fieldIndices.length;
        if (i > 0) {

            int j = 0;
            do
                dnReplaceField(fieldIndices[j]);
            while (++j < i);
        }
    }

    public final void dnReplaceFlags() {

        if (dnStateManager != null)
            dnFlags = dnStateManager.replacingFlags(this);
    }

    public final synchronized void dnReplaceStateManager(StateManager sm) {

        if (dnStateManager != null)
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        else {
            dnStateManager = sm;
            dnFlags = 1;
        }
    }

    public boolean dnIsDetached() {
        return false;
    }

    public Persistable dnNewInstance(StateManager sm) {

        ApplicationRole result = new ApplicationRole();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    public Persistable dnNewInstance(StateManager sm, Object obj) {

        ApplicationRole result = new ApplicationRole();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public void dnReplaceField(int index) {

        if (dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        switch (index) {
        case 0:
            description = dnStateManager.replacingStringField(this, index);
            break;

        case 1:
            name = dnStateManager.replacingStringField(this, index);
            break;

        case 2:
            users = (SortedSet) dnStateManager.replacingObjectField(this, index);
            break;
        default:
            throw new IllegalArgumentException((new StringBuffer("out of field index :")).append(index).toString());
        }
    }

    public void dnProvideField(int index) {

        if (dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        switch (index) {
        case 0:
            dnStateManager.providedStringField(this, index, description);
            break;

        case 1:
            dnStateManager.providedStringField(this, index, name);
            break;

        case 2:
            dnStateManager.providedObjectField(this, index, users);
            break;
        default:
            throw new IllegalArgumentException((new StringBuffer("out of field index :")).append(index).toString());
        }
    }

    protected final void dnCopyField(ApplicationRole obj, int index) {

        switch (index) {
        case 0:
            description = obj.description;
            break;

        case 1:
            name = obj.name;
            break;

        case 2:
            users = obj.users;
            break;
        default:
            throw new IllegalArgumentException((new StringBuffer("out of field index :")).append(index).toString());
        }
    }

    public void dnCopyFields(Object obj, int[] fieldIndices) {

        if (dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        if (fieldIndices == null)
            throw new IllegalStateException("fieldNumbers is null");
        if (!(obj instanceof ApplicationRole))
            throw new IllegalArgumentException("object is not an object of type org.apache.causeway.extensions.secman.jdo.role.dom.ApplicationRole");
        ApplicationRole other = (ApplicationRole) obj;
        if (dnStateManager != other.dnStateManager)
            throw new IllegalArgumentException("state managers do not match");

        for (int i = fieldIndices.length - 1; i >= 0; i--)
            dnCopyField(other, fieldIndices[i]);
    }

    private static final String[] __dnFieldNamesInit() {

        return (new String[] {
            "description", "name", "users"
        });
    }

    protected static int __dnGetInheritedFieldCount() {

        return 0;
    }

    protected static int dnGetManagedFieldCount() {

        return 3;
    }

    static  {

        EnhancementHelper.registerClass(___dn$loadClass("org.apache.causeway.extensions.secman.jdo.role.dom.ApplicationRole"), (new ApplicationRole()));
    }

    public static Class ___dn$loadClass(String className) {
        try {return Class.forName(className);}
        catch (ClassNotFoundException ex) {throw new NoClassDefFoundError(ex.getMessage());}
    }

    private static String dnGetdescription(ApplicationRole objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 0))
            return objPC.dnStateManager.getStringField(objPC, 0, objPC.description);
        else
            return objPC.description;
    }

    private static void dnSetdescription(ApplicationRole objPC, String val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
            objPC.description = val;
        else
            objPC.dnStateManager.setStringField(objPC, 0, objPC.description, val);
    }

    private static String dnGetname(ApplicationRole objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 1))
            return objPC.dnStateManager.getStringField(objPC, 1, objPC.name);
        else
            return objPC.name;
    }

    private static void dnSetname(ApplicationRole objPC, String val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
            objPC.name = val;
        else
            objPC.dnStateManager.setStringField(objPC, 1, objPC.name, val);
    }

    private static SortedSet dnGetusers(ApplicationRole objPC) {
        if (objPC.dnStateManager == null || objPC.dnStateManager.isLoaded(objPC, 2))
            return objPC.users;
        else
            return (SortedSet)objPC.dnStateManager.getObjectField(objPC, 2, objPC.users);
    }

    private static void dnSetusers(ApplicationRole objPC, SortedSet val) {
        if (objPC.dnStateManager == null)
            objPC.users = val;
        else
            objPC.dnStateManager.setObjectField(objPC, 2, objPC.users, val);
    }
}
