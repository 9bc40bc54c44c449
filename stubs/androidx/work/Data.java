// Stand-in for WorkManager's Data: the worker's input values by key.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {

    public final Map<String, Object> values = new HashMap<>();

    // getString: the value under key when it is a string, else null.
    public String b(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
