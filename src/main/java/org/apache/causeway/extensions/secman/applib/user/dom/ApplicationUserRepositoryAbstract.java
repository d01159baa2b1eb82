package org.apache.causeway.extensions.secman.applib.user.dom;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Query;

/**
 * Finds users of the entity class that a subclass binds, through the injected
 * {@link PersistenceManagerFactory}.
 */
public abstract class ApplicationUserRepositoryAbstract<U extends ApplicationUser> {

    private final Class<U> applicationUserClass;

    @Inject
    private PersistenceManagerFactory persistenceManagerFactory;

    protected ApplicationUserRepositoryAbstract(final Class<U> applicationUserClass) {
        this.applicationUserClass = applicationUserClass;
    }

    /**
     * The users whose username, names or email address contain the search text, detached so that
     * they stay readable.
     */
    public List<U> findMatching(final String search) {
        final PersistenceManager pm = persistenceManagerFactory.getPersistenceManager();
        try {
            final Query<U> query = pm.newNamedQuery(applicationUserClass, "causeway.ext.secman.ApplicationUser.find");
            query.setNamedParameters(Map.of("regex", ".*" + search + ".*"));
            return new ArrayList<>(pm.detachCopyAll(query.executeList()));
        } finally {
            pm.close();
        }
    }
}
