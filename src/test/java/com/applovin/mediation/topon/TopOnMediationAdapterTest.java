/*
 * Drives TopOnMediationAdapter through the AppLovin MAX load and show entry points for banner,
 * interstitial, rewarded and native ads, with the AnyThink (TopOn) SDK state kept in ATSDK. Every
 * listener is a dynamic proxy from rec() that records each callback as a short line in calls, and
 * the tests compare those lines. Static state outlives a test, so setUp clears the adapter's
 * initialized flag, TopOnUtil.loadedRequests and the ATSDK maps first. Loads cross threads, so
 * most steps call idle() before results are checked.
 */
package com.applovin.mediation.topon;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.anythink.core.api.ATSDK;
import com.anythink.core.common.b.o_2;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.*;
import com.applovin.mediation.adapter.parameters.*;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class TopOnMediationAdapterTest {
    /**
     * A listener proxy given a price and a request id also implements this interface and answers
     * getPrice and getRequestId from those values.
     */
    public interface Layer { double getPrice(); String getRequestId(); }

    /**
     * Index f picks the format throughout: 0 banner, 1 interstitial, 2 rewarded, 3 native; F holds
     * one placement id for each.
     */
    static final Class<?>[] L = {MaxAdViewAdapterListener.class, MaxInterstitialAdapterListener.class,
            MaxRewardedAdapterListener.class, MaxNativeAdAdapterListener.class};
    static final String[] F = {"ban", "int", "rv", "nat"};
    /**
     * A recorded load failure reads: MAX error code 204, then TopOn's code and message. This one
     * comes from loads made while the SDK is uninitialized.
     */
    static final String TOPON_FAIL = "LoadFailed 204 2002 code: 2002, desc: SDK not initialized";
    /**
     * Recorded when the listener's price is above the placement's revenue in ATSDK.revenues.
     */
    static final String FLOOR_FAIL = "LoadFailed 204 1 no meet ecpm floor";
    List<String> calls = new ArrayList<>();
    Object last;
    Activity act;
    TopOnMediationAdapter a;

    @Before
    public void setUp() {
        TopOnMediationAdapter.initialized.set(false);
        TopOnUtil.loadedRequests.clear();
        ATSDK.revenues.clear();
        ATSDK.materials.clear();
        ATSDK.filled.clear();
        act = Robolectric.buildActivity(Activity.class).setup().get();
        // A null app id and key leave the SDK uninitialized until a test initializes it.
        ATSDK.init(act, null, null);
        a = new TopOnMediationAdapter(AppLovinSdk.getInstance(act));
    }

    @SuppressWarnings("unchecked")
    <T> T rec(Class<T> c, Object... layer) {
        // The proxy writes to the list that calls holds now, so after a test replaces calls,
        // earlier proxies keep writing to the old list.
        List<String> out = calls;
        return (T) Proxy.newProxyInstance(c.getClassLoader(), layer.length == 0 ? new Class[]{c} : new Class[]{c, Layer.class}, (p, m, args) -> {
            // getPrice and getRequestId belong to Layer; they are answered but not recorded.
            if (m.getName().startsWith("get")) return layer[m.getName().equals("getPrice") ? 0 : 1];
            // last keeps the first argument of the latest recorded call, such as a loaded ad or a
            // banner view.
            last = args == null ? null : args[0];
            MaxAdapterError e = last instanceof MaxAdapterError ? (MaxAdapterError) last : null;
            // The format prefix is removed, so onInterstitialAdLoadFailed with codes 204 and 2002
            // becomes the TOPON_FAIL line. onUserRewarded matches no prefix and stays whole.
            out.add(m.getName().replaceFirst("on(AdViewAd|InterstitialAd|RewardedAd|NativeAd)", "")
                    + (e == null ? "" : " " + e.getErrorCode() + " " + e.getThirdPartySdkErrorCode() + " " + e.getThirdPartySdkErrorMessage()));
            return null;
        });
    }

    MaxAdapterResponseParameters params(String id) {
        return new MaxAdapterResponseParameters(id, new Bundle(), new HashMap<>());
    }

    /**
     * Starts a load without draining, so callers can overlap loads or check state before they
     * finish.
     */
    void start(int f, String id, Object... layer) {
        Object l = rec(L[f], layer);
        if (f == 0) a.loadAdViewAd(params(id), MaxAdFormat.BANNER, act, (MaxAdViewAdapterListener) l);
        if (f == 1) a.loadInterstitialAd(params(id), act, (MaxInterstitialAdapterListener) l);
        if (f == 2) a.loadRewardedAd(params(id), act, (MaxRewardedAdapterListener) l);
        if (f == 3) a.loadNativeAd(params(id), act, (MaxNativeAdAdapterListener) l);
    }

    void load(int f, String id, Object... layer) throws Exception {
        start(f, id, layer);
        idle();
    }

    /**
     * Runs the main looper, waits for an empty task on the adapter's caching executor, then runs
     * the looper again to deliver anything posted from that executor.
     */
    void idle() throws Exception {
        shadowOf(getMainLooper()).idle();
        a.getCachingExecutorService().submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The app_id server parameter holds the app id and key joined by '_'. The init callback
     * records the status name.
     */
    void init(String appId, boolean consent) {
        Bundle server = new Bundle();
        server.putString("app_id", appId);
        a.initialize(new MaxAdapterInitializationParameters(server, new HashMap<>(), consent), act, (s, e) -> calls.add(s.name()));
    }

    @Test
    public void initializeOnce() {
        init("id_key", false);
        // "id_key" splits at '_' into app id "id" and key "key", and consent false gives GDPR data
        // level 1.
        assertEquals(asList("id", "key", 1), asList(o_2.a().o(), o_2.a().appKey(), ATSDK.getGDPRDataLevel(act)));
        // A second call while initialized records nothing, since calls ends with only one success
        // and one failure.
        init("id_key", false);
        TopOnMediationAdapter.initialized.set(false);
        // Once the flag is cleared, "nokey" has no '_' and fails, yet the level 0 check shows
        // consent is still applied.
        init("nokey", true);
        assertEquals(0, ATSDK.getGDPRDataLevel(act));
        assertEquals(asList("INITIALIZED_SUCCESS", "INITIALIZED_FAILURE"), calls);
        assertEquals("6.4.0.0", a.getAdapterVersion());
    }

    @Test
    public void loadChecksPlacementNetworkAndPrice() throws Exception {
        for (int f = 0; f < 4; f++) {
            // Before init, an empty placement id fails with -5209, and F[f] + "_x" fails as
            // uninitialized; each load records exactly one entry.
            load(f, "");
            load(f, F[f] + "_x");
        }
        init("id_key", true);
        for (int f = 0; f < 4; f++) {
            // With revenue 1.2, a load without a price and one at 1.0 both load, while price 2.0
            // exceeds 1.2 and records FLOOR_FAIL.
            ATSDK.revenues.put(F[f], 1.2);
            load(f, F[f]);
            load(f, F[f], 1.0, "r1");
            load(f, F[f], 2.0, "r2");
        }
        List<String> want = new ArrayList<>();
        for (int f = 0; f < 4; f++) want.addAll(asList("LoadFailed -5209 0 error params: placement id", TOPON_FAIL));
        want.add("INITIALIZED_SUCCESS");
        for (int f = 0; f < 4; f++) want.addAll(asList("Loaded", "Loaded", FLOOR_FAIL));
        assertEquals(want, calls);
    }

    @Test
    public void sameWaterfallReusesLoadedAdUntilShown() throws Exception {
        // Native (f = 3) is not included. Each pass starts a fresh calls list.
        for (int f = 0; f < 3; f++) {
            calls = new ArrayList<>();
            ATSDK.init(act, "id", "key");
            ATSDK.revenues.put(F[f], 1.0);
            load(f, F[f], 1.0, "r1");
            // With the SDK back to uninitialized, the second r1 load can only succeed by reusing
            // the ad already loaded for r1.
            ATSDK.init(act, null, null);
            load(f, F[f], 1.0, "r1");
            // Attaching the banner view to the window is what reports Displayed for the banner.
            if (f == 0) act.setContentView(a.bannerView);
            if (f == 1) a.showInterstitialAd(params(""), act, rec(MaxInterstitialAdapterListener.class));
            if (f == 2) a.showRewardedAd(params(""), act, rec(MaxRewardedAdapterListener.class));
            idle();
            // After the show, both the new request id r2 and the shown r1 fail as uninitialized,
            // so a shown ad is not reused.
            load(f, F[f], 1.0, "r2");
            load(f, F[f], 1.0, "r1");
            assertEquals(asList("Loaded", "Loaded", "Displayed"), calls.subList(0, 3));
            assertEquals(asList(TOPON_FAIL, TOPON_FAIL), calls.subList(calls.size() - 2, calls.size()));
        }
    }

    @Test
    public void showForwardsToShowListenerOrFailsWhenNotReady() throws Exception {
        init("id_key", true);
        load(1, "int");
        load(2, "rv");
        // Keeps the load callbacks apart; show listeners created below write to the new list.
        List<String> loads = calls;
        calls = new ArrayList<>();
        a.showInterstitialAd(params(""), act, rec(MaxInterstitialAdapterListener.class));
        a.showRewardedAd(params(""), act, rec(MaxRewardedAdapterListener.class));
        idle();
        // These call the adapter's TopOn listeners directly after both ads were hidden. Only the
        // reward adds an entry, the second onUserRewarded.
        a.interstitialAd.listener.onInterstitialAdClicked(null);
        a.rewardedAd.listener.onReward(null);
        // The first show used each ad, so these fail with -4205 at once, with no idle needed.
        a.showInterstitialAd(params(""), act, rec(MaxInterstitialAdapterListener.class));
        a.showRewardedAd(params(""), act, rec(MaxRewardedAdapterListener.class));
        assertEquals(asList("INITIALIZED_SUCCESS", "Loaded", "Loaded"), loads);
        assertEquals(asList("Displayed", "Clicked", "Hidden",
                "Displayed", "VideoStarted", "Clicked", "VideoCompleted", "onUserRewarded", "Hidden", "onUserRewarded",
                "DisplayFailed -4205 0 Interstitial ad not ready", "DisplayFailed -4205 0 Rewarded ad not ready"), calls);
    }

    @Test
    public void nativeAdLoadsRendersAndIsDestroyed() throws Exception {
        init("id_key", true);
        // The native material for placement nat: title, body, call to action, icon Uri and main
        // image Uri, plus a View.
        ATSDK.materials.put("nat", new ATNativeMaterial("T", "B", "C", "u:i", "u:m", new View(act)));
        load(3, "nat");
        MaxNativeAd ad = (MaxNativeAd) last;
        assertTrue(ad instanceof TopOnMediationAdapter.TopOnNativeAd);
        assertEquals(asList("T", "B", "C", "u:i", "u:m"), asList(ad.getTitle(), ad.getBody(), ad.getCallToAction(),
                ad.getIcon().getUri().toString(), ad.getMainImage().getUri().toString()));
        MaxNativeAdView v = new MaxNativeAdView(act);
        View main = v.getMainView();
        ad.prepareViewForInteraction(v);
        // prepareViewForInteraction puts an ATNativeAdView at child 0 of the MAX view and moves
        // the original main view inside it.
        assertSame(main, ((ATNativeAdView) v.getChildAt(0)).getChildAt(0));
        // Displayed and Clicked are recorded by this point; the click after onDestroy adds
        // nothing.
        v.getTitleTextView().performClick();
        a.onDestroy();
        v.getTitleTextView().performClick();
        // Two loads started before draining end with one getNativeAd = null failure and one load.
        start(3, "nat");
        start(3, "nat");
        idle();
        assertEquals(asList("INITIALIZED_SUCCESS", "Loaded", "Displayed", "Clicked",
                "LoadFailed 204 1 getNativeAd = null", "Loaded"), calls);
    }

    @Test
    public void bannerIsCreatedOnUiThread() throws Exception {
        init("id_key", true);
        // A load started off the main thread leaves bannerView null until the looper runs, so the
        // view is built on the UI thread. After idle, the loaded callback passes that same view.
        Thread t = new Thread(() -> start(0, "ban"));
        t.start();
        t.join();
        assertNull(a.bannerView);
        idle();
        assertSame(a.bannerView, last);
        act.setContentView(a.bannerView);
        // Attaching reports Displayed, and this click reports Clicked.
        a.bannerView.performClick();
        assertEquals(asList("INITIALIZED_SUCCESS", "Loaded", "Displayed", "Clicked"), calls);
    }
}
