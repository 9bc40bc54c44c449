/*
 * Returns the current process's name through the static Application.getProcessName, which needs no
 * context.
 */
package a4;

import android.app.Application;

public final class ProcessInfo {

    private ProcessInfo() {
    }

    public static String processName() {
        return Application.getProcessName();
    }
}
