package org.apache.causeway.extensions.secman.jdo.user.dom;

import jakarta.inject.Named;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.DatastoreIdentity;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.Join;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.Version;
import javax.jdo.annotations.VersionStrategy;

import lombok.Generated;

import org.apache.causeway.applib.annotation.DomainObject;
import org.apache.causeway.applib.jaxb.PersistentEntityAdapter;
import org.apache.causeway.commons.internal.base._Casts;
import org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUserStatus;
import org.apache.causeway.extensions.secman.jdo.role.dom.ApplicationRole;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

@PersistenceCapable(
        identityType=IdentityType.DATASTORE,
        schema = "causewayExtSecman",
        table="ApplicationUser")
@javax.jdo.annotations.Uniques({
    @javax.jdo.annotations.Unique(
            name="ApplicationUser__username__UNQ", members={"username"})
})
@javax.jdo.annotations.Queries({
    @javax.jdo.annotations.Query(
            name = "causeway.ext.secman.ApplicationUser.findByUsername",
            value = "SELECT   "
                    + "FROM org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUser "
                    + "WHERE username == :username"),
    @javax.jdo.annotations.Query(
            name = "causeway.ext.secman.ApplicationUser.findByEmailAddress",
            value = "SELECT   "
                    + "FROM org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUser "
                    + "WHERE emailAddress == :emailAddress"),
    @javax.jdo.annotations.Query(
            name = "causeway.ext.secman.ApplicationUser.findByAtPath",
            value = "SELECT   "
                    + "FROM org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUser "
                    + "WHERE atPath == :atPath"),
    @javax.jdo.annotations.Query(
            name = "causeway.ext.secman.ApplicationUser.find",
            value = "SELECT   "
                    + "FROM org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUser "
                    + "WHERE username.matches(:regex) "
                    + "   || familyName.matches(:regex) "
                    + "   || givenName.matches(:regex) "
                    + "   || knownAs.matches(:regex) "
                    + "   || emailAddress.matches(:regex)")
})
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
@DatastoreIdentity(
        strategy=IdGeneratorStrategy.NATIVE, 
        column="id")
@Version(
        strategy= VersionStrategy.VERSION_NUMBER, 
        column="version")
@XmlJavaTypeAdapter(PersistentEntityAdapter.class)

@Named("causeway.ext.secman.ApplicationUser")
@DomainObject(
        autoCompleteMethod = "findMatching"
        , autoCompleteRepository = ApplicationUserRepository.class
        )
@org.apache.causeway.applib.annotation.DomainObjectLayout(
        bookmarking = org.apache.causeway.applib.annotation.BookmarkPolicy.AS_ROOT
        )
public class ApplicationUser
extends org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser 
implements Persistable {

    protected static final String FQCN = "org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUser";

    static {
        org.datanucleus.enhancer.EnhancementHelper.registerClass(___dn$loadClass(FQCN),
                new ApplicationUser());
    }

    //region > Constructor
    public ApplicationUser() {
        super();
    }
    
    //endregion
    
    public void setAccountType(final org.apache.causeway.extensions.secman.applib.user.dom.AccountType accountType){
        dnSetaccountType(this, accountType);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public SortedSet<org.apache.causeway.extensions.secman.applib.role.dom.ApplicationRole> getRoles() {
        return _Casts.uncheckedCast(dnGetroles(this));
    }

    @Generated
    public String getUsername() {
        return dnGetusername(this);
    }

    @Generated
    public void setUsername(final String username) {
        dnSetusername(this, username);
    }

    @Generated
    public String getFamilyName() {
        return dnGetfamilyName(this);
    }

    @Generated
    public void setFamilyName(final String familyName) {
        dnSetfamilyName(this, familyName);
    }

    @Generated
    public String getGivenName() {
        return dnGetgivenName(this);
    }

    @Generated
    public void setGivenName(final String givenName) {
        dnSetgivenName(this, givenName);
    }

    @Generated
    public String getKnownAs() {
        return dnGetknownAs(this);
    }

    @Generated
    public void setKnownAs(final String knownAs) {
        dnSetknownAs(this, knownAs);
    }

    @Generated
    public String getEmailAddress() {
        return dnGetemailAddress(this);
    }

    @Generated
    public void setEmailAddress(final String emailAddress) {
        dnSetemailAddress(this, emailAddress);
    }

    @Generated
    public String getPhoneNumber() {
        return dnGetphoneNumber(this);
    }

    @Generated
    public void setPhoneNumber(final String phoneNumber) {
        dnSetphoneNumber(this, phoneNumber);
    }

    @Generated
    public String getFaxNumber() {
        return dnGetfaxNumber(this);
    }

    @Generated
    public void setFaxNumber(final String faxNumber) {
        dnSetfaxNumber(this, faxNumber);
    }

    @Generated
    public Locale getLanguage() {
        return dnGetlanguage(this);
    }

    @Generated
    public void setLanguage(final Locale language) {
        dnSetlanguage(this, language);
    }

    @Generated
    public Locale getNumberFormat() {
        return dnGetnumberFormat(this);
    }

    @Generated
    public void setNumberFormat(final Locale numberFormat) {
        dnSetnumberFormat(this, numberFormat);
    }

    @Generated
    public Locale getTimeFormat() {
        return dnGettimeFormat(this);
    }

    @Generated
    public void setTimeFormat(final Locale timeFormat) {
        dnSettimeFormat(this, timeFormat);
    }

    @Generated
    public String getAtPath() {
        return dnGetatPath(this);
    }

    @Generated
    public void setAtPath(final String atPath) {
        dnSetatPath(this, atPath);
    }

    @Generated
    public org.apache.causeway.extensions.secman.applib.user.dom.AccountType getAccountType() {
        return dnGetaccountType(this);
    }

    @Generated
    public ApplicationUserStatus getStatus() {
        return dnGetstatus(this);
    }

    @Generated
    public void setStatus(final ApplicationUserStatus status) {
        dnSetstatus(this, status);
    }

    @Generated
    public String getEncryptedPassword() {
        return dnGetencryptedPassword(this);
    }

    @Generated
    public void setEncryptedPassword(final String encryptedPassword) {
        dnSetencryptedPassword(this, encryptedPassword);
    }
    
    // ///////////////////////////////////////
    
    @SuppressWarnings("unused")
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    @SuppressWarnings("unused")
    private static final int dnInheritedFieldCount = __dnGetInheritedFieldCount();
    protected transient StateManager dnStateManager;
	protected transient byte dnFlags;
	
	public Persistable dnNewInstance(StateManager sm) {
		ApplicationUser result = new ApplicationUser();
		result.dnFlags = 1;
		result.dnStateManager = sm;
		return result;
	}
	
	public Persistable dnNewInstance(StateManager sm, Object obj) {
		ApplicationUser result = new ApplicationUser();
		result.dnFlags = 1;
		result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(obj);
		return result;
	}
    
	public void dnCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fc, Object oid) {}

	protected void dnCopyKeyFieldsFromObjectId(Object oid) {}
    
	public Object dnNewObjectIdInstance() {
		return null;
	}
	
	public Object dnNewObjectIdInstance(Object key) {
		return null;
	}

	public final Object dnGetObjectId() {
		if (dnStateManager != null) {
			return dnStateManager.getObjectId(this);
		}
		return null;
	}

	public final Object dnGetVersion() {
		if (dnStateManager != null) {
			return dnStateManager.getVersion(this);
		}
		return null;
	}

	protected final void dnPreSerialize() {
		if (dnStateManager != null) {
			dnStateManager.preSerialize(this);
		}
	}

	public final ExecutionContextReference dnGetExecutionContext() {
		return dnStateManager != null ? dnStateManager.getExecutionContextReference() : null;
	}

	public final StateManager dnGetStateManager() {
		return dnStateManager;
	}

	public final Object dnGetTransactionalObjectId() {
		return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
	}

	public final boolean dnIsDeleted() {
		return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
	}

	public final boolean dnIsDirty() {
		if (dnStateManager != null) {
			return dnStateManager.isDirty(this);
		}
		return false;
	}

	public final boolean dnIsNew() {
		return dnStateManager != null ? dnStateManager.isNew(this) : false;
	}

	public final boolean dnIsPersistent() {
		return dnStateManager != null ? dnStateManager.isPersistent(this) : false;
	}

	public final boolean dnIsTransactional() {
		return dnStateManager != null ? dnStateManager.isTransactional(this) : false;
	}

	public void dnMakeDirty(String fieldName) {
		if (dnStateManager != null) {
			dnStateManager.makeDirty(this, fieldName);
		}
	}
    
	public final void dnProvideFields(int[] fldNos) {
		if (fldNos == null) {
			throw new IllegalArgumentException("argment is null");
		}
        
		for (int i = fldNos.length - 1; i >= 0; --i) {
			dnProvideField(fldNos[i]);
		}
    }
    
	public final void dnReplaceFields(int[] fldNos) {
		if (fldNos == null) {
			throw new IllegalArgumentException("argument is null");
		}
        
		int i = fldNos.length;
        
		if (i > 0) {
			int j = 0;
            
			do {
				dnReplaceField(fldNos[j]);
				j++;
			} while (j < i);
		}
	}
    
	public final void dnReplaceFlags() {
		if (dnStateManager != null) {
			dnFlags = dnStateManager.replacingFlags(this);
		}
	}
    
	public final synchronized void dnReplaceStateManager(StateManager sm) {
		if (dnStateManager != null) {
			dnStateManager = dnStateManager.replacingStateManager(this, sm);
		} else {
			dnStateManager = sm;
			dnFlags = 1;
		}
	}
    
    protected static int __dnGetInheritedFieldCount() {
		return 0;
	}
    
	protected static int dnGetManagedFieldCount() {
		return 15;
	}
    
	public static Class ___dn$loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
    
	public boolean dnIsDetached() {
		return false;
	}
    
	private static final String[] __dnFieldNamesInit() {
		return new String[] {
			"accountType", "atPath", "emailAddress", "encryptedPassword", "familyName",
			"faxNumber", "givenName", "knownAs", "language", "numberFormat", "phoneNumber",
			"roles", "status", "timeFormat", "username"
		};
	}
    
	public void dnCopyFields(Object obj, int[] fldNos) {
		if (dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		if (fldNos == null) {
			throw new IllegalStateException("fieldNumbers is null");
		}
        
		if (!(obj instanceof ApplicationUser)) {
			throw new IllegalArgumentException("object is not an object of type org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUser");
		}
        
		ApplicationUser other = (ApplicationUser) obj;
		if (dnStateManager != other.dnStateManager) {
			throw new IllegalArgumentException("state managers do not match");
		}
		int i = fldNos.length - 1;
		if (i >= 0) {
			do {
				dnCopyField(other, fldNos[i]);
			} while (--i >= 0);
		}
	}
    
	public void dnCopyKeyFieldsToObjectId(Object oid) {}
    
	public void dnCopyKeyFieldsToObjectId(ObjectIdFieldSupplier fs, Object oid) {}
    
	protected final void dnCopyField(ApplicationUser obj, int index) {
		switch (index) {
			case 0:
				accountType = obj.accountType;
				break;
			case 1:
				atPath = obj.atPath;
				break;
			case 2:
				emailAddress = obj.emailAddress;
				break;
			case 3:
				encryptedPassword = obj.encryptedPassword;
				break;
			case 4:
				familyName = obj.familyName;
				break;
			case 5:
				faxNumber = obj.faxNumber;
				break;
			case 6:
				givenName = obj.givenName;
				break;
			case 7:
				knownAs = obj.knownAs;
				break;
			case 8:
				language = obj.language;
				break;
			case 9:
				numberFormat = obj.numberFormat;
				break;
			case 10:
				phoneNumber = obj.phoneNumber;
				break;
			case 11:
				roles = obj.roles;
				break;
			case 12:
				status = obj.status;
				break;
			case 13:
				timeFormat = obj.timeFormat;
				break;
			case 14:
				username = obj.username;
				break;
			default:
				throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
		}
	}
    
	public void dnProvideField(int index) {
		if (dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		switch (index) {
			case 0:
				dnStateManager.providedObjectField(this, index, accountType);
				break;
			case 1:
				dnStateManager.providedStringField(this, index, atPath);
				break;
			case 2:
				dnStateManager.providedStringField(this, index, emailAddress);
				break;
			case 3:
				dnStateManager.providedStringField(this, index, encryptedPassword);
				break;
			case 4:
				dnStateManager.providedStringField(this, index, familyName);
				break;
			case 5:
				dnStateManager.providedStringField(this, index, faxNumber);
				break;
			case 6:
				dnStateManager.providedStringField(this, index, givenName);
				break;
			case 7:
				dnStateManager.providedStringField(this, index, knownAs);
				break;
			case 8:
				dnStateManager.providedObjectField(this, index, language);
				break;
			case 9:
				dnStateManager.providedObjectField(this, index, numberFormat);
				break;
			case 10:
				dnStateManager.providedStringField(this, index, phoneNumber);
				break;
			case 11:
				dnStateManager.providedObjectField(this, index, roles);
				break;
			case 12:
				dnStateManager.providedObjectField(this, index, status);
				break;
			case 13:
				dnStateManager.providedObjectField(this, index, timeFormat);
				break;
			case 14:
				dnStateManager.providedStringField(this, index, username);
				break;
			default:
				throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
		}
	}
    
	public void dnReplaceField(int index) {
		if (dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		switch (index) {
			case 0:
				accountType = (org.apache.causeway.extensions.secman.applib.user.dom.AccountType) dnStateManager.replacingObjectField(this, index);
				break;
			case 1:
				atPath = dnStateManager.replacingStringField(this, index);
				break;
			case 2:
				emailAddress = dnStateManager.replacingStringField(this, index);
				break;
			case 3:
				encryptedPassword = dnStateManager.replacingStringField(this, index);
				break;
			case 4:
				familyName = dnStateManager.replacingStringField(this, index);
				break;
			case 5:
				faxNumber = dnStateManager.replacingStringField(this, index);
				break;
			case 6:
				givenName = dnStateManager.replacingStringField(this, index);
				break;
			case 7:
				knownAs = dnStateManager.replacingStringField(this, index);
				break;
			case 8:
				language = (Locale) dnStateManager.replacingObjectField(this, index);
				break;
			case 9:
				numberFormat = (Locale) dnStateManager.replacingObjectField(this, index);
				break;
			case 10:
				phoneNumber = dnStateManager.replacingStringField(this, index);
				break;
			case 11:
				roles = (SortedSet) dnStateManager.replacingObjectField(this, index);
				break;
			case 12:
				status = (ApplicationUserStatus) dnStateManager.replacingObjectField(this, index);
				break;
			case 13:
				timeFormat = (Locale) dnStateManager.replacingObjectField(this, index);
				break;
			case 14:
				username = dnStateManager.replacingStringField(this, index);
				break;
			default:
				throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
		}
	}
    
	private static org.apache.causeway.extensions.secman.applib.user.dom.AccountType dnGetaccountType(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 0))
				return (org.apache.causeway.extensions.secman.applib.user.dom.AccountType) instance.dnStateManager.getObjectField(instance, 0, instance.accountType);
		}
		return instance.accountType;
	}
    
	private static void dnSetaccountType(ApplicationUser instance, org.apache.causeway.extensions.secman.applib.user.dom.AccountType value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setObjectField(instance, 0, instance.accountType, value);
		} else {
			instance.accountType = value;
		}
	}
    
	private static String dnGetatPath(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 1))
				return instance.dnStateManager.getStringField(instance, 1, instance.atPath);
		}
		return instance.atPath;
	}
    
	private static void dnSetatPath(ApplicationUser instance, String value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setStringField(instance, 1, instance.atPath, value);
        } else {
			instance.atPath = value;
		}
	}
    
	private static String dnGetemailAddress(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 2)) {
				return instance.dnStateManager.getStringField(instance, 2, instance.emailAddress);
            }
        }
		return instance.emailAddress;
	}
    
	private static void dnSetemailAddress(ApplicationUser instance, String value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setStringField(instance, 2, instance.emailAddress, value);
        } else {
			instance.emailAddress = value;
		}
	}
    
	private static String dnGetencryptedPassword(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 3)) {
				return instance.dnStateManager.getStringField(instance, 3, instance.encryptedPassword);
            }
        }
		return instance.encryptedPassword;
	}
    
	private static void dnSetencryptedPassword(ApplicationUser instance, String value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setStringField(instance, 3, instance.encryptedPassword, value);
        } else {
			instance.encryptedPassword = value;
		}
	}
    
	private static String dnGetfamilyName(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 4)) {
				return instance.dnStateManager.getStringField(instance, 4, instance.familyName);
            }
        }
		return instance.familyName;
	}
    
	private static void dnSetfamilyName(ApplicationUser instance, String value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setStringField(instance, 4, instance.familyName, value);
        } else {
			instance.familyName = value;
		}
	}
    
	private static String dnGetfaxNumber(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 5)) {
				return instance.dnStateManager.getStringField(instance, 5, instance.faxNumber);
            }
        }
		return instance.faxNumber;
	}
    
	private static void dnSetfaxNumber(ApplicationUser instance, String value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setStringField(instance, 5, instance.faxNumber, value);
        } else {
			instance.faxNumber = value;
		}
	}
    
	private static String dnGetgivenName(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 6)) {
				return instance.dnStateManager.getStringField(instance, 6, instance.givenName);
            }
        }
		return instance.givenName;
	}
    
	private static void dnSetgivenName(ApplicationUser instance, String value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setStringField(instance, 6, instance.givenName, value);
        } else {
			instance.givenName = value;
		}
	}
    
	private static String dnGetknownAs(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 7)) {
				return instance.dnStateManager.getStringField(instance, 7, instance.knownAs);
            }
        }
		return instance.knownAs;
	}
    
	private static void dnSetknownAs(ApplicationUser instance, String value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setStringField(instance, 7, instance.knownAs, value);
        } else {
			instance.knownAs = value;
		}
	}
    
	private static java.util.Locale dnGetlanguage(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 8))
				return (java.util.Locale) instance.dnStateManager.getObjectField(instance, 8, instance.language);
		}
		return instance.language;
	}
    
	private static void dnSetlanguage(ApplicationUser instance, java.util.Locale value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setObjectField(instance, 8, instance.language, value);
        } else {
			instance.language = value;
		}
	}
    
	private static java.util.Locale dnGetnumberFormat(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 9))
				return (java.util.Locale) instance.dnStateManager.getObjectField(instance, 9, instance.numberFormat);
		}
		return instance.numberFormat;
	}
    
	private static void dnSetnumberFormat(ApplicationUser instance, java.util.Locale value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setObjectField(instance, 9, instance.numberFormat, value);
        } else {
			instance.numberFormat = value;
		}
	}
    
	private static String dnGetphoneNumber(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 10)) {
				return instance.dnStateManager.getStringField(instance, 10, instance.phoneNumber);
            }
        }
		return instance.phoneNumber;
	}
    
	private static void dnSetphoneNumber(ApplicationUser instance, String value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setStringField(instance, 10, instance.phoneNumber, value);
        } else {
			instance.phoneNumber = value;
		}
	}
    
	private static java.util.SortedSet dnGetroles(ApplicationUser instance) {
		if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 11))
			return (java.util.SortedSet) instance.dnStateManager.getObjectField(instance, 11, instance.roles);
		return instance.roles;
	}
    
	private static void dnSetroles(ApplicationUser instance, java.util.SortedSet value) {
		if (instance.dnStateManager == null) {
			instance.roles = value;
        } else {
			instance.dnStateManager.setObjectField(instance, 11, instance.roles, value);
        }
	}
    
	private static ApplicationUserStatus dnGetstatus(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 12))
				return (ApplicationUserStatus) instance.dnStateManager.getObjectField(instance, 12, instance.status);
		}
		return instance.status;
	}
    
	private static void dnSetstatus(ApplicationUser instance, ApplicationUserStatus value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setObjectField(instance, 12, instance.status, value);
        } else {
			instance.status = value;
		}
	}
    
	private static java.util.Locale dnGettimeFormat(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 13))
				return (java.util.Locale) instance.dnStateManager.getObjectField(instance, 13, instance.timeFormat);
		}
		return instance.timeFormat;
	}
    
	private static void dnSettimeFormat(ApplicationUser instance, java.util.Locale value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setObjectField(instance, 13, instance.timeFormat, value);
        } else {
			instance.timeFormat = value;
		}
	}
    
	private static String dnGetusername(ApplicationUser instance) {
		if (instance.dnFlags > 0) {
			if (instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 14)) {
				return instance.dnStateManager.getStringField(instance, 14, instance.username);
            }
        }
		return instance.username;
	}
    
	private static void dnSetusername(ApplicationUser instance, String value) {
		if (instance.dnFlags != 0 && instance.dnStateManager != null) {
			instance.dnStateManager.setStringField(instance, 14, instance.username, value);
        } else {
			instance.username = value;
		}
	}

    /**
     * The username of the user; mandatory.
     */
    @Column(allowsNull = "false", length = 120)
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.Username
    private String username;

    @Column(allowsNull = "true", length = 120)
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.FamilyName
    private String familyName;

    @Column(allowsNull = "true", length = 120)
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.GivenName
    private String givenName;

    @Column(allowsNull = "true", length = 120)
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.KnownAs
    private String knownAs;

    @Column(allowsNull = "true", length = 120)
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.EmailAddress
    private String emailAddress;

    @Column(allowsNull = "true", length = 120)
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.PhoneNumber
    private String phoneNumber;
    
    @Column(allowsNull = "true", length = 120)
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.FaxNumber
    private String faxNumber;

    @Column(allowsNull = "true")
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.Language
    private Locale language;

    @Column(allowsNull = "true")
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.NumberFormat
    private Locale numberFormat;

    @Column(allowsNull = "true")
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.TimeFormat
    private Locale timeFormat;

    //region > atPath (property)
    @Column(allowsNull = "true", length = 255)
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.AtPath
    private String atPath;
    //endregion
    
    /**
     * The account type; mandatory.
     *
     * @see org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.AccountType
     */
    @Column(allowsNull = "false")
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.AccountType
    private org.apache.causeway.extensions.secman.applib.user.dom.AccountType accountType;

    //region > status (property)
    @Column(allowsNull = "false")
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.Status
    private ApplicationUserStatus status;
    //endregion

    //region > encryptedPassword property
    /**
     * The encrypted password.
     * 
     * @see org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.EncryptedPassword
     */
    @Column(allowsNull = "true", length = 255)
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.EncryptedPassword
    private String encryptedPassword;
    //endregion

    //region > roles (collection)
    @Persistent(table = "ApplicationUserRoles")
    @Join(column="userId")
    @Element(column="roleId")
    @org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser.Roles
    private SortedSet<ApplicationRole> roles = new TreeSet<ApplicationRole>();
    //endregion    

}
