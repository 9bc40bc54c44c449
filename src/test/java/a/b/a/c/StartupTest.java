/*
 * Robolectric tests for the startup path: the Ark, Bigo and MAX adapters' initializeSDK calls, the
 * install-referrer task with its time limit, stored attribution values, event tracking, the
 * mediation debugger and createInstance. The adapters keep their progress in static fields
 * (EngineState, ReferrerState, BigoState, MaxState, ChannelInfo, AppContext flags, ConfigCache),
 * so reset clears them before each test, and tests clear the start guards themselves before
 * starting an adapter again. Settings are fed in as nested maps put into ConfigCache, and results
 * are read back from those fields, the key-value store, the SDK stubs and the captured log.
 */
package a.b.a.c;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.x0_2;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.applovin.sdk.AppLovinSdk;

import g3.InstallCallback;
import j8.Log2;
import java.util.Map;
import k8.EngineState;
import l8.*;
import m8.GaidHolder;
import n8.MaxState;
import o8.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import r7.BigoState;
import sg.bigo.ads.BigoAdSdk;
import t8.KvStore;
import u7.AppContext;
import u7.ChannelInfo;
import x7.AdNetwork;
import x7.VendorConfig;
import z7.ConfigCache;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    Application app;
    KvStore kv;

    /**
     * Idles the main looper for 5 s before clearing the static fields, so any task already queued
     * runs first rather than changing them during this test; every start guard and result field
     * then goes back to false or null.
     */
    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        idle(5000);
        EngineState.started = ReferrerState.handled = BigoState.started = false;
        MaxState.started = MaxState.sdkReady = ChannelInfo.isNatureChannel = Log2.debug = false;
        AppContext.setFlag("", false);
        ConfigCache.values.clear();
        GaidHolder.cachedGaid = null;
        BigoAdSdk.config = null;
        // kv is the store the tests seed; the Ark getters below return what is put into it.
        kv = x0_2.E(app, "");
    }

    void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(ms, MILLISECONDS);
    }

    /**
     * Wraps v in a one-entry map; nesting calls builds the key path the settings lookups walk,
     * with v at its end, e.g. four calls give four maps with v inside the innermost.
     */
    static Map<String, Object> m(Object v) {
        return Map.of("", v);
    }

    /**
     * True if any captured log message, under any tag, contains text.
     */
    static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    /**
     * Null-safe class lookup, so a factory returning null compares equal to a null entry in the
     * expected tables.
     */
    static Class<?> cls(Object o) {
        return o == null ? null : o.getClass();
    }

    /**
     * With a referrer already stored, one start marks the engine started, the referrer handled and
     * the natural channel, all without queuing anything on the main looper.
     */
    @Test
    public void storedReferrerStartsNoClient() {
        kv.putString("", "utm_source=x");
        ArkAdapter.initializeSDK(app);
        assertTrue(EngineState.started && ReferrerState.handled && ChannelInfo.isNatureChannel);
        assertTrue(shadowOf(getMainLooper()).isIdle());
        // EngineState.started stays true, so the second start is expected to do nothing and the
        // two cleared fields stay false.
        ReferrerState.handled = ChannelInfo.isNatureChannel = false;
        ArkAdapter.initializeSDK(app);
        assertFalse(ReferrerState.handled || ChannelInfo.isNatureChannel);
    }

    /**
     * With nothing stored, handling is marked at once but the natural-channel flag stays false.
     */
    @Test
    public void emptyStoreAsksClientOnce() {
        ArkAdapter.initializeSDK(app);
        assertTrue(ReferrerState.handled);
        assertFalse(ChannelInfo.isNatureChannel);
        // Setting the flag by hand and idling 5 s checks that no delayed task from the start turns
        // it back off.
        ChannelInfo.isNatureChannel = true;
        idle(5000);
        assertTrue(ChannelInfo.isNatureChannel);
    }

    @Test
    public void referrerAnswerAndTimeLimit() {
        InstallCallback cb = new InstallCallback(app, 1);
        boolean[] ended = {false};
        // A run with a null client; the idle after the answer below shows that whatever this run
        // queued leaves the answered result alone.
        new ReferrerTask(cb, null).run();
        // The fake client answers OK with referrer utm_y and records endConnection; the listener
        // is expected to store the referrer, end the connection and mark both handled and the
        // natural channel.
        new ReferrerListener(new InstallReferrerClient() {
            public boolean isReady() { return true; }
            public void startConnection(InstallReferrerStateListener l) { }
            public void endConnection() { ended[0] = true; }
            public ReferrerDetails getInstallReferrer() {
                Bundle b = new Bundle();
                b.putString("install_referrer", "utm_y");
                return new ReferrerDetails(b);
            }
        }, cb).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        assertEquals("utm_y", ArkAdapter.getInstallReferrer());
        assertTrue(ended[0] && ReferrerState.handled && ChannelInfo.isNatureChannel);
        idle(5000);
        assertTrue(ChannelInfo.isNatureChannel);
        // Unanswered run: at 2900 ms nothing is handled yet, at 3100 ms (2900 + 200) the limit has
        // fired, marking handled with the natural-channel flag false, so the limit lies between
        // those two times.
        ReferrerState.handled = false;
        new ReferrerTask(cb, null).run();
        idle(2900);
        assertFalse(ReferrerState.handled);
        idle(200);
        assertTrue(ReferrerState.handled);
        assertFalse(ChannelInfo.isNatureChannel);
    }

    /**
     * With the process renamed to app.media:other, neither start is expected to do anything, and
     * the AppLovin SDK stays uninitialized even after 5 s.
     */
    @Test
    public void otherProcessStartsNothing() {
        ShadowApplication.setProcessName("app.media:other");
        ArkAdapter.initializeSDK(app);
        // Clears the flag again between the two starts, as maxStart does before each MAX start.
        AppContext.setFlag("", false);
        MaxAdapter.initializeSDK(app);
        idle(5000);
        assertFalse(EngineState.started || ReferrerState.handled || MaxState.sdkReady);
        assertFalse(AppLovinSdk.getInstance(app).isInitialized());
    }

    /**
     * With an empty store all three getters return empty text and no GAID is cached; after one
     * putString all three return the stored value, and getGaid also caches it in GaidHolder.
     */
    @Test
    public void storedValues() {
        assertEquals("", ArkAdapter.getInstallReferrer() + ArkAdapter.getAdjustAttribute() + ArkAdapter.getGaid());
        assertNull(GaidHolder.cachedGaid);
        kv.putString("", "v");
        assertEquals("vvv", ArkAdapter.getInstallReferrer() + ArkAdapter.getAdjustAttribute() + ArkAdapter.getGaid());
        assertEquals("v", GaidHolder.cachedGaid);
    }

    /**
     * The event name is expected in a log entry tagged Adjust; a null name throws
     * NullPointerException.
     */
    @Test
    public void trackEvent() {
        ArkAdapter.trackEvent("evt_1");
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream().anyMatch(l -> l.msg.contains("evt_1")));
        assertThrows(NullPointerException.class, () -> ArkAdapter.trackEvent(null));
    }

    /**
     * With no settings the Bigo start builds no config and leaves the flag off.
     */
    @Test
    public void bigoStart() {
        BigoAdapter.initializeSDK(app);
        assertNull(BigoAdSdk.config);
        assertFalse(AppContext.getFlag(""));
        // The first start already set BigoState.started, so it is cleared before starting again
        // with debug on and a Bigo app id four maps deep.
        BigoState.started = false;
        Log2.debug = true;
        ConfigCache.values.putAll(m(m(m(m("bigo-1")))));
        BigoAdapter.initializeSDK(app);
        assertEquals("bigo-1", BigoAdSdk.config.appId);
        assertTrue(BigoAdSdk.config.debug && logged("Bigo initialized") && AppContext.getFlag(""));
        // A third start without clearing BigoState.started is expected to build nothing, since the
        // guard is still set.
        BigoAdSdk.config = null;
        AppContext.setFlag("", false);
        BigoAdapter.initializeSDK(app);
        assertNull(BigoAdSdk.config);
    }

    /**
     * Resets the MAX start guard and flag, replaces all settings, starts MAX and returns the one
     * extra parameter the test reads from the SDK settings.
     */
    String maxStart(Map<String, Object> settings) {
        MaxState.started = false;
        AppContext.setFlag("", false);
        ConfigCache.values.clear();
        ConfigCache.values.putAll(settings);
        MaxAdapter.initializeSDK(app);
        return AppLovinSdk.getInstance(app).getSettings().getExtraParameters().get("");
    }

    /**
     * With no settings the extra parameter falls back to MREC, verbose logging is off, and the
     * SDK, sdkReady and the flag all end up set.
     */
    @Test
    public void maxStart() {
        assertEquals("MREC", maxStart(Map.of()));
        AppLovinSdk sdk = AppLovinSdk.getInstance(app);
        assertEquals("", sdk.getMediationProvider());
        assertFalse(sdk.getSettings().isVerboseLoggingEnabled());
        assertTrue(sdk.isInitialized() && MaxState.sdkReady && AppContext.getFlag(""));
        // Four nested maps put seg where the start looks; eight leave only a deeper map at that
        // path, and the MREC default comes back.
        assertEquals("seg", maxStart(m(m(m(m("seg"))))));
        assertEquals("MREC", maxStart(m(m(m(m(m(m(m(m("x"))))))))));
    }

    /**
     * In debug mode, with manifest metadata holding k, a start with no settings is expected to
     * throw and leave sdkReady false; once the settings carry the same k it succeeds with verbose
     * logging on.
     */
    @Test
    public void maxDebugChecksMetaData() throws Exception {
        Log2.debug = true;
        Bundle meta = new Bundle();
        meta.putString("", "k");
        // Writes the metadata into the app's package info through the shadow package manager.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertThrows(RuntimeException.class, () -> maxStart(Map.of()));
        assertFalse(MaxState.sdkReady);
        assertEquals("k", maxStart(m(m(m(m("k"))))));
        assertTrue(MaxState.sdkReady && AppLovinSdk.getInstance(app).getSettings().isVerboseLoggingEnabled());
    }

    /**
     * Expects a showMediationDebugger log line, and NullPointerException for a null context.
     */
    @Test
    public void mediationDebugger() {
        MaxAdapter.displayMediationDebugger(app);
        assertTrue(logged("showMediationDebugger"));
        assertThrows(NullPointerException.class, () -> MaxAdapter.displayMediationDebugger(null));
    }

    /**
     * c carries the vendor name the factories accept, o carries other; with the flag off both
     * factories return null.
     */
    @Test
    public void createInstance() {
        VendorConfig c = new VendorConfig(""), o = new VendorConfig("other");
        assertNull(MaxAdapter.createInstance(AdNetwork.BANNER, c));
        assertNull(BigoAdapter.createInstance(AdNetwork.REWARDED, c));
        AppContext.setFlag("", true);
        // Expected classes indexed by AdNetwork ordinal (NONE, NATIVE_OR_INTERSTITIAL, REWARDED,
        // APP_OPEN, BANNER); null means no adapter for that kind.
        Class<?>[] max = {null, MaxNativeAdapter.class, p8.MaxRewardedAdapter.class,
                r8.MaxAppOpenAdapter.class, q8.MaxBannerAdapter.class};
        Class<?>[] bigo = {null, s7.BigoBannerAdapter.class, t7.BigoNativeAdapter.class, null, null};
        for (AdNetwork n : AdNetwork.values()) {
            assertEquals(max[n.ordinal()], cls(MaxAdapter.createInstance(n, c)));
            assertEquals(bigo[n.ordinal()], cls(BigoAdapter.createInstance(n, c)));
        }
        // For an unmatched vendor name MAX still gives MaxFallbackAdapter for
        // NATIVE_OR_INTERSTITIAL, while Bigo gives nothing.
        assertEquals(MaxFallbackAdapter.class, cls(MaxAdapter.createInstance(AdNetwork.NATIVE_OR_INTERSTITIAL, o)));
        assertNull(BigoAdapter.createInstance(AdNetwork.NATIVE_OR_INTERSTITIAL, o));
    }
}
