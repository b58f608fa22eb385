/*
 * Static guards used by CombinedContext and others to reject null parameters and compare values.
 */
package jvm;

/**
 * Null and equality checks shared by the library pieces.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            // The message carries paramName, so the failing argument is named where the exception
            // is reported.
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
