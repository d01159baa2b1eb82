package org.apache.causeway.applib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Domain semantics of an entity, read by the framework runtime.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DomainObject {

    Editing editing() default Editing.NOT_SPECIFIED;

    Publishing entityChangePublishing() default Publishing.NOT_SPECIFIED;

    Bounding bounding() default Bounding.NOT_SPECIFIED;

    /**
     * The repository whose {@link #autoCompleteMethod()} completes a search text to instances.
     */
    Class<?> autoCompleteRepository() default Object.class;

    String autoCompleteMethod() default "";
}
