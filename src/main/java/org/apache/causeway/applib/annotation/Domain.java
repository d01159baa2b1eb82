package org.apache.causeway.applib.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Groups the annotations that say how the framework runtime treats a member.
 */
public final class Domain {

    private Domain() {
    }

    /**
     * Marks a member that the framework runtime leaves out of the domain model.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Exclude {
    }
}
