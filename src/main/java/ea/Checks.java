/*
 * Null checks in the style of Kotlin's runtime, each throwing NullPointerException with its own
 * message, plus a null-safe equality test.
 */
package ea;

/**
 * Kotlin-style null checks and comparisons.
 */
public final class Checks {

    private Checks() {
    }

    public static void checkNotNull(Object obj, String name) {
        if (obj == null) {
            // The message names the parameter, so name "uri" ends the message with "parameter
            // uri".
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void checkValid(Object obj, String what) {
        if (obj == null) {
            throw new NullPointerException(what + " must not be null");
        }
    }

    public static void checkNotNullValue(Object obj, String what) {
        // Same check and message as checkValid.
        checkValid(obj, what);
    }

    public static void checkReceiverNotNull(Object obj, String name) {
        checkNotNull(obj, name);
    }

    public static void requireNonNull(Object obj, String msg) {
        if (obj == null) {
            throw new NullPointerException(msg);
        }
    }

    public static void throwNullPointer() {
        throw new NullPointerException();
    }

    public static boolean same(Object a, Object b) {
        // Two nulls are equal and a null never equals a non-null; otherwise a's equals decides.
        return a == null ? b == null : a.equals(b);
    }
}
