// Stand-in for the coroutine launcher that R8 placed here: runs the task in the given scope.
package com.google.gson;

import android.os.Handler;

public final class c_2 {

    public static void c(Handler scope, Runnable task) {
        scope.post(task);
    }
}
