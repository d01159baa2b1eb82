package org.apache.causeway.extensions.secman.applib.role.dom;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.SortedSet;

import org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUser;

/**
 * A role that users hold. The persistence mapping is the subclass's; roles sort by name, since
 * they sit in sorted sets.
 */
public abstract class ApplicationRole implements Comparable<ApplicationRole> {

    @Retention(RetentionPolicy.RUNTIME) public @interface Name {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Description {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Users {}

    public abstract String getName();

    public abstract SortedSet<ApplicationUser> getUsers();

    @Override
    public int compareTo(final ApplicationRole other) {
        return getName().compareTo(other.getName());
    }
}
