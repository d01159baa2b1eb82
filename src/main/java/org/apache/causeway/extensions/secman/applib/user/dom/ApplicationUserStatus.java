/*
 * Lists the two states a user can be in: ENABLED or DISABLED.
 */
package org.apache.causeway.extensions.secman.applib.user.dom;

public enum ApplicationUserStatus {
    ENABLED,
    DISABLED
}
