/*
 * Static helpers for object arrays: joining two arrays, and a membership test that also handles
 * nulls.
 */
package collections;

import java.util.Arrays;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** The elements of a, then those of b. */
    public static <T> T[] concat(T[] a, T[] b) {
        // copyOf pads to the combined length with nulls and keeps a's runtime component type, so
        // each element of b must fit that type or arraycopy throws ArrayStoreException.
        T[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static boolean contains(Object[] array, Object value) {
        for (Object element : array) {
            // A null element matches only a null value; otherwise equals decides, so {"x", null}
            // contains null.
            if (element == null ? value == null : element.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
