package org.apache.causeway.extensions.secman.applib.role.dom;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Query;

/**
 * Finds roles of the entity class that a subclass binds, through the injected
 * {@link PersistenceManagerFactory}.
 */
public abstract class ApplicationRoleRepositoryAbstract<R extends ApplicationRole> {

    private final Class<R> applicationRoleClass;

    @Inject
    private PersistenceManagerFactory persistenceManagerFactory;

    protected ApplicationRoleRepositoryAbstract(final Class<R> applicationRoleClass) {
        this.applicationRoleClass = applicationRoleClass;
    }

    /**
     * The roles whose name contains the search text, detached so that they stay readable.
     */
    public List<R> findMatching(final String search) {
        final PersistenceManager pm = persistenceManagerFactory.getPersistenceManager();
        try {
            final Query<R> query = pm.newNamedQuery(applicationRoleClass, "causeway.ext.secman.ApplicationRole.findByNameContaining");
            query.setNamedParameters(Map.of("regex", ".*" + search + ".*"));
            return new ArrayList<>(pm.detachCopyAll(query.executeList()));
        } finally {
            pm.close();
        }
    }
}
