/*
 * Keeps process-wide named flags in one static map; setting a name again overwrites it, and an
 * unset name reads false.
 */
package u7;

import java.util.HashMap;

/**
 * The app's named on/off flags.
 */
public final class AppContext {

    private static final HashMap<String, Boolean> flags = new HashMap<>();

    private AppContext() {
    }

    public static void setFlag(String name, boolean on) {
        flags.put(name, on);
    }

    public static boolean getFlag(String name) {
        return Boolean.TRUE.equals(flags.get(name));
    }
}
