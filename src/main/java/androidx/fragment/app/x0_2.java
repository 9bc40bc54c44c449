package androidx.fragment.app;

import android.content.Context;

import t8.KvStore;

public final class x0_2 {

    private x0_2() {
    }

    /** Opens the key-value store of that name. */
    public static KvStore E(Context context, String name) {
        // Each call wraps the preferences in a new KvStore; private mode keeps the file to this
        // app.
        return new KvStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
