// Stand-in for WorkManager's Logger: writes to android.util.Log.
package androidx.work;

import android.util.Log;

public final class q_2 {

    private static final q_2 INSTANCE = new q_2();

    public static q_2 d() {
        return INSTANCE;
    }

    /**
     * Always logs, unlike WorkManager's level-filtered logger.
     */
    public void b(String tag, String message, Throwable... throwables) {
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }

    public void c(String tag, String message) {
        Log.e(tag, message);
    }
}
