package org.apache.causeway.extensions.executionoutbox.applib.dom;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An execution waiting in the outbox. The persistence mapping is the subclass's; the nested
 * annotations mark its fields for the framework runtime.
 */
public abstract class ExecutionOutboxEntry {

    @Retention(RetentionPolicy.RUNTIME) public @interface InteractionId {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Sequence {}
    @Retention(RetentionPolicy.RUNTIME) public @interface ExecutionType {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Username {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Timestamp {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Target {}
    @Retention(RetentionPolicy.RUNTIME) public @interface LogicalMemberIdentifier {}
    @Retention(RetentionPolicy.RUNTIME) public @interface InteractionDtoAnnot {}
    @Retention(RetentionPolicy.RUNTIME) public @interface StartedAt {}
    @Retention(RetentionPolicy.RUNTIME) public @interface CompletedAt {}

    public static final class Util {

        private static final String ELLIPSIS = "...";

        private Util() {
        }

        /**
         * The text unchanged when it has at most {@code maxLength} characters, else its start cut so
         * that, with a closing ellipsis, it has exactly {@code maxLength}.
         */
        public static String abbreviated(final String str, final int maxLength) {
            if (str == null || str.length() <= maxLength) {
                return str;
            }
            return str.substring(0, maxLength - ELLIPSIS.length()) + ELLIPSIS;
        }
    }
}
