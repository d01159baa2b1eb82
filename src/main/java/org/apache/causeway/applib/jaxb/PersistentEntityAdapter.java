package org.apache.causeway.applib.jaxb;

import jakarta.inject.Named;
import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.identity.SingleFieldIdentity;

import org.apache.causeway.applib.services.bookmark.Bookmark;
import org.apache.causeway.schema.common.v2.OidDto;

/**
 * Writes a persisted entity as its bookmark: the entity class's {@link Named} name and the string
 * form of its JDO identity. Reading one back needs the {@link PersistenceManager} handed to the
 * constructor, usually through {@code Unmarshaller.setAdapter}.
 */
public class PersistentEntityAdapter extends XmlAdapter<OidDto, Object> {

    private final PersistenceManager persistenceManager;

    public PersistentEntityAdapter() {
        this(null);
    }

    public PersistentEntityAdapter(final PersistenceManager persistenceManager) {
        this.persistenceManager = persistenceManager;
    }

    @Override
    public OidDto marshal(final Object entity) {
        if (entity == null) {
            return null;
        }
        final Object oid = JDOHelper.getObjectId(entity);
        // A single-field identity is written as its key, the form newObjectIdInstance reads back.
        final Object key = oid instanceof SingleFieldIdentity
                ? ((SingleFieldIdentity) oid).getKeyAsObject()
                : oid;
        return Bookmark.forLogicalTypeNameAndIdentifier(logicalTypeNameOf(entity.getClass()), key.toString())
                .toOidDto();
    }

    @Override
    public Object unmarshal(final OidDto oidDto) {
        if (oidDto == null) {
            return null;
        }
        if (persistenceManager == null) {
            throw new IllegalStateException("no PersistenceManager set on the Unmarshaller");
        }
        final Bookmark bookmark = Bookmark.forOidDto(oidDto);
        final Class<?> entityClass = persistenceManager.getPersistenceManagerFactory().getManagedClasses().stream()
                .filter(cls -> bookmark.getLogicalTypeName().equals(logicalTypeNameOf(cls)))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no managed class named " + bookmark.getLogicalTypeName()));
        final Object oid = persistenceManager.newObjectIdInstance(entityClass, bookmark.getIdentifier());
        // Without validation: the validating lookup fails for a key that holds a UUID.
        return persistenceManager.getObjectById(oid, false);
    }

    private static String logicalTypeNameOf(final Class<?> cls) {
        final Named named = cls.getAnnotation(Named.class);
        return named != null ? named.value() : cls.getName();
    }
}
