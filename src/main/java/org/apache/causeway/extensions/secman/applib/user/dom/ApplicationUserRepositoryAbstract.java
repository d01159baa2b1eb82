package org.apache.causeway.extensions.secman.applib.user.dom;

/**
 * Finds users of the entity class that a subclass binds.
 */
public abstract class ApplicationUserRepositoryAbstract<U extends ApplicationUser> {

    private final Class<U> applicationUserClass;

    protected ApplicationUserRepositoryAbstract(final Class<U> applicationUserClass) {
        this.applicationUserClass = applicationUserClass;
    }
}
