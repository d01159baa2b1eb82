package org.apache.causeway.extensions.secman.applib.role.dom;

/**
 * Finds roles of the entity class that a subclass binds.
 */
public abstract class ApplicationRoleRepositoryAbstract<R extends ApplicationRole> {

    private final Class<R> applicationRoleClass;

    protected ApplicationRoleRepositoryAbstract(final Class<R> applicationRoleClass) {
        this.applicationRoleClass = applicationRoleClass;
    }
}
