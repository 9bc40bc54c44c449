package j8;

import android.util.Log;

public final class Log2 {

    /** Set by the start from the app's debuggable flag. */
    public static boolean debug;

    private Log2() {
    }

    /**
     * Both methods log whatever debug is; that flag is read only through isDebug.
     */
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static boolean isDebug() {
        return debug;
    }
}
