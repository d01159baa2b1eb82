package org.apache.causeway.extensions.secman.jdo.user.dom;

import jakarta.inject.Named;

import org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUserRepositoryAbstract;
import org.springframework.stereotype.Repository;

@Repository
@Named("causeway.ext.secman.ApplicationUserRepository")
public class ApplicationUserRepository
extends ApplicationUserRepositoryAbstract<ApplicationUser> {
    /**
     * Binds the generic repository base to this JDO entity class, so its lookups return
     * ApplicationUser instances.
     */
    public ApplicationUserRepository() {
        super(ApplicationUser.class);
    }
}
