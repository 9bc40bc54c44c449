package z7;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's remote settings as nested maps; empty until settings arrive.
 */
public final class ConfigCache {

    /**
     * Shared and mutable; tests clear it before each run.
     */
    public static final Map<String, Object> values = new HashMap<>();

    private ConfigCache() {
    }
}
