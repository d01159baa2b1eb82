/*
 * Declares the annotations a persistent subclass puts on its fields, and the two accessors it must
 * supply; the ordering relies only on getUsername.
 */
package org.apache.causeway.extensions.secman.applib.user.dom;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.SortedSet;

import org.apache.causeway.extensions.secman.applib.role.dom.ApplicationRole;

/**
 * A user and the roles it holds. The persistence mapping is the subclass's; users sort by
 * username, since they sit in sorted sets.
 */
public abstract class ApplicationUser implements Comparable<ApplicationUser> {

    /**
     * Each marker has no members and is kept at runtime, so it can be read by reflection on the
     * subclass's fields.
     */
    @Retention(RetentionPolicy.RUNTIME) public @interface Username {}
    @Retention(RetentionPolicy.RUNTIME) public @interface FamilyName {}
    @Retention(RetentionPolicy.RUNTIME) public @interface GivenName {}
    @Retention(RetentionPolicy.RUNTIME) public @interface KnownAs {}
    @Retention(RetentionPolicy.RUNTIME) public @interface EmailAddress {}
    @Retention(RetentionPolicy.RUNTIME) public @interface PhoneNumber {}
    @Retention(RetentionPolicy.RUNTIME) public @interface FaxNumber {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Language {}
    @Retention(RetentionPolicy.RUNTIME) public @interface NumberFormat {}
    @Retention(RetentionPolicy.RUNTIME) public @interface TimeFormat {}
    @Retention(RetentionPolicy.RUNTIME) public @interface AtPath {}
    /**
     * Inside this class the simple name AccountType means this annotation, which hides the enum of
     * the same name in this package.
     */
    @Retention(RetentionPolicy.RUNTIME) public @interface AccountType {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Status {}
    @Retention(RetentionPolicy.RUNTIME) public @interface EncryptedPassword {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Roles {}

    public abstract String getUsername();

    public abstract SortedSet<ApplicationRole> getRoles();

    @Override
    public int compareTo(final ApplicationUser other) {
        // String order is case-sensitive, so "Bob" sorts before "alice", and a null username
        // throws; two users with equal usernames compare as 0, so a sorted set keeps only one.
        return getUsername().compareTo(other.getUsername());
    }
}
