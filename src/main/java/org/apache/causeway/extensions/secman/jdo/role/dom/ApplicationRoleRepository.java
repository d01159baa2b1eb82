/*
 * Spring repository for the JDO ApplicationRole entity; it adds only a constructor, so all
 * lookups, including the findMatching autocomplete named on the entity, are inherited.
 */
package org.apache.causeway.extensions.secman.jdo.role.dom;

import jakarta.inject.Named;

import org.apache.causeway.extensions.secman.applib.role.dom.ApplicationRoleRepositoryAbstract;
import org.springframework.stereotype.Repository;

@Repository
@Named("causeway.ext.secman.ApplicationRoleRepository")
public class ApplicationRoleRepository
extends ApplicationRoleRepositoryAbstract<ApplicationRole> {
    public ApplicationRoleRepository() {
        // Passes the JDO subclass rather than the applib role type, matching the type argument.
        super(ApplicationRole.class);
    }
}
