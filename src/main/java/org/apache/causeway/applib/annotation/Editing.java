/*
 * Editing choices for DomainObject; NOT_SPECIFIED is its default.
 */
package org.apache.causeway.applib.annotation;

public enum Editing {
    NOT_SPECIFIED, DISABLED
}
