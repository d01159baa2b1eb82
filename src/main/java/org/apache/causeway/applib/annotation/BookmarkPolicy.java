/*
 * Bookmarking choices for DomainObjectLayout; NOT_SPECIFIED is its default.
 */
package org.apache.causeway.applib.annotation;

public enum BookmarkPolicy {
    NOT_SPECIFIED, AS_ROOT
}
