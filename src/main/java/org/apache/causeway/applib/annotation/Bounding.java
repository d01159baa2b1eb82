/*
 * Bounding choices for DomainObject; NOT_SPECIFIED is its default.
 */
package org.apache.causeway.applib.annotation;

public enum Bounding {
    NOT_SPECIFIED, BOUNDED
}
