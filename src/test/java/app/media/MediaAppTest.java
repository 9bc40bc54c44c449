/*
 * Checks under Robolectric that the application created from the manifest is a MediaApp, and that
 * its start stored it as KvStore.appContext and set EngineState.started.
 */
package app.media;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import k8.EngineState;
import t8.KvStore;

@RunWith(RobolectricTestRunner.class)
public class MediaAppTest {

    @Test
    public void startRunsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MediaApp);
        assertSame(RuntimeEnvironment.getApplication(), KvStore.appContext);
        assertTrue(EngineState.started);
    }
}
