package u7;

import android.os.Handler;
import android.os.Looper;

/**
 * Tasks posted to this handler run on the main thread, in posting order.
 */
public final class AppScope {

    /** The app's coroutine scope: its tasks run on the main looper. */
    public static final Handler scope = new Handler(Looper.getMainLooper());

    private AppScope() {
    }
}
