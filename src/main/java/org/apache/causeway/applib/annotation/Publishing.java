/*
 * Publishing choices for DomainObject's entityChangePublishing, defaulting NOT_SPECIFIED.
 */
package org.apache.causeway.applib.annotation;

public enum Publishing {
    NOT_SPECIFIED, DISABLED
}
