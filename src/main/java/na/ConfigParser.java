package na;

import java.util.Map;

public final class ConfigParser {

    private ConfigParser() {
    }

    /** Walks the key path and returns the value there as a string; def when any step is missing. */
    public static String getValue(String def, Map map, String... keys) {
        Object node = map;
        for (String key : keys) {
            // E.g. with {a: {b: 1}}, keys "a", "b" give "1"; "a", "c" give def; a key whose value
            // is null gives def too.
            if (!(node instanceof Map) || !((Map) node).containsKey(key)) {
                return def;
            }
            node = ((Map) node).get(key);
        }
        return node == null ? def : String.valueOf(node);
    }
}
