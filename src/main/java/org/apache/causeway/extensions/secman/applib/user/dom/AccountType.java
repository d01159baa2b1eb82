/*
 * Lists the two kinds of account: LOCAL or DELEGATED.
 */
package org.apache.causeway.extensions.secman.applib.user.dom;

public enum AccountType {
    LOCAL,
    DELEGATED
}
