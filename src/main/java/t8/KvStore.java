package t8;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, backed by the SharedPreferences of its name.
 */
public final class KvStore {

    /**
     * Static and public; nothing in this class reads or sets it.
     */
    public static Context appContext;

    private final SharedPreferences prefs;

    public KvStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background; a getString right after already sees the
        // value.
        prefs.edit().putString(key, value).apply();
    }
}
