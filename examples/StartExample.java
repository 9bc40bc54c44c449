/*
 * Boots the application under Robolectric, then prints its class and process name, the started
 * flags of the Ark engine, MAX and Bigo state holders, and every log line ShadowLog captured
 * during start-up.
 */
import android.app.Application;

import k8.EngineState;

import n8.MaxState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import r7.BigoState;

/** Starts the app as Robolectric does from the manifest and prints what its start-up logged. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started " + app.getClass().getName() + " in process " + Application.getProcessName());
        // These static flags are read after getApplication, by which point Robolectric has already
        // run the application's onCreate.
        System.out.println("started: Ark " + EngineState.started + ", MAX " + MaxState.started + ", Bigo " + BigoState.started);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("log " + item.type + " [" + item.tag + "] " + item.msg);
        }
    }
}
