package org.apache.causeway.commons.internal.base;

/**
 * Casts that the compiler cannot check.
 */
public final class _Casts {

    private _Casts() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T uncheckedCast(final Object obj) {
        return (T) obj;
    }
}
