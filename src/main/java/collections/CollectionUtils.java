package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Joins the items; defaultsMask holds the call's default-argument bits (1 separator, 2 prefix),
     * so with 62 only the separator is given.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, int defaultsMask) {
        // With mask 62 (binary 111110) bit 1 is clear and bit 2 set, so joinToString(["a", "b"],
        // "|", p, 62) gives "a|b".
        CharSequence sep = (defaultsMask & 1) != 0 ? ", " : separator;
        StringBuilder sb = new StringBuilder((defaultsMask & 2) != 0 ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(sep);
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }

    /** The elements of a, then those of b. */
    public static ArrayList plus(Collection a, Iterable b) {
        ArrayList result = new ArrayList(a);
        for (Object item : b) {
            result.add(item);
        }
        return result;
    }

    public static List sortedWith(Comparator comparator, Iterable items) {
        // Sorts a copy, so items is left as it was; List.sort keeps equal elements in their order.
        ArrayList result = plus(new ArrayList(), items);
        result.sort(comparator);
        return result;
    }
}
