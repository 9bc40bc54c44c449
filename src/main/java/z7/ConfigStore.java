package z7;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ConfigStore {

    /** The key paths asked for. */
    public static final HashSet<List<String>> loadedKeys = new HashSet<>();

    private ConfigStore() {
    }

    /** The map at that key path in the settings, or null. */
    public static Map load(String... keys) {
        // Every path is recorded, even one that resolves to null.
        loadedKeys.add(Arrays.asList(keys));
        Object node = ConfigCache.values;
        for (String key : keys) {
            // A missing key or a non-map value midway yields null.
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map) node).get(key);
        }
        // With no keys this returns ConfigCache.values itself.
        return node instanceof Map ? (Map) node : null;
    }
}
