package l8;

import androidx.fragment.app.x0_2;

import g3.InstallCallback;

import m8.StoreKeys;

import t8.KvStore;

/**
 * Whether the install referrer has been handled.
 */
public final class ReferrerState {

    public static boolean handled;

    private ReferrerState() {
    }

    /** Stores a known referrer, then hands the result to the callback once only. */
    public static synchronized void complete(boolean matched, String referrer, InstallCallback callback) {
        // The referrer is stored even after handling, e.g. an answer that arrives after the time
        // limit.
        if (referrer != null) {
            x0_2.E(KvStore.appContext, StoreKeys.STORE_NAME).putString(StoreKeys.REFERRER_KEY, referrer);
        }
        if (!handled) {
            handled = true;
            callback.invoke(matched);
        }
    }
}
