/*
 * Drives TopOnMediationAdapter the way the MAX SDK would. It builds the adapter from an
 * AppLovinSdk on a Robolectric activity and initializes it with an app id. It then loads each
 * format in turn (banner, interstitial, rewarded, native, app open) and shows or clicks it. One
 * dynamic proxy implements all five MAX listener interfaces and prints each callback with its
 * arguments, so the output records the adapter's calls in order. Most steps are followed by idle,
 * so that work posted to the main looper or the caching executor reports before the next step
 * starts.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.topon.TopOnMediationAdapter;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;

/** Plays MAX's part: builds the TopOn adapter, initializes it, loads and shows each format, prints every listener call. */
@RunWith(RobolectricTestRunner.class)
public class TopOnExample {

    /**
     * Set by the proxy when a callback's first argument is a MaxNativeAd; the native step reads it
     * right after its load and idle.
     */
    private MaxNativeAd nativeAd;

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopOnMediationAdapter adapter = new TopOnMediationAdapter(AppLovinSdk.getInstance(activity));
        // args is null for callbacks that take no parameters, which is why both the print and the
        // args[0] check test it first.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{MaxAdViewAdapterListener.class,
                MaxInterstitialAdapterListener.class, MaxRewardedAdapterListener.class, MaxNativeAdAdapterListener.class,
                MaxAppOpenAdapterListener.class}, (proxy, method, args) -> {
            System.out.println(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            if (args != null && args[0] instanceof MaxNativeAd) {
                nativeAd = (MaxNativeAd) args[0];
            }
            return null;
        });

        Bundle server = new Bundle();
        server.putString("app_id", "a62b013be01931_c3d3f5d1d0a8e8");
        // The completion lambda prints whatever status and error the adapter reports for
        // initialization.
        adapter.initialize(new MaxAdapterInitializationParameters(server, new HashMap<>(), true), null,
                (status, error) -> System.out.println("onCompletion " + status + " " + error));
        System.out.println("TopOn SDK " + adapter.getSdkVersion() + ", adapter " + adapter.getAdapterVersion());

        adapter.loadAdViewAd(params("b5f1"), MaxAdFormat.BANNER, activity, (MaxAdViewAdapterListener) listener);
        idle(adapter);
        // The banner view is assigned by the load task, so it is read only after idle; clicking it
        // goes through the listener set on that view.
        activity.setContentView(adapter.bannerView);
        adapter.bannerView.performClick();

        adapter.loadInterstitialAd(params("b5f2"), activity, (MaxInterstitialAdapterListener) listener);
        idle(adapter);
        // Show passes the same placement id that the load used.
        adapter.showInterstitialAd(params("b5f2"), activity, (MaxInterstitialAdapterListener) listener);
        idle(adapter);

        adapter.loadRewardedAd(params("b5f3"), activity, (MaxRewardedAdapterListener) listener);
        idle(adapter);
        adapter.showRewardedAd(params("b5f3"), activity, (MaxRewardedAdapterListener) listener);
        idle(adapter);

        adapter.loadNativeAd(params("b5f4"), activity, (MaxNativeAdAdapterListener) listener);
        idle(adapter);
        MaxNativeAdView view = new MaxNativeAdView(activity);
        // Binds the native ad to the view before its call-to-action button is clicked.
        nativeAd.prepareViewForInteraction(view);
        view.getCallToActionButton().performClick();

        // There is no idle between this load and show, so show runs before any work the load
        // posted.
        adapter.loadAppOpenAd(params("b5f5"), activity, (MaxAppOpenAdapterListener) listener);
        adapter.showAppOpenAd(params("b5f5"), activity, (MaxAppOpenAdapterListener) listener);
        adapter.onDestroy();
    }

    /**
     * Each request carries the given placement id, an empty server bundle and empty local extras.
     */
    private static MaxAdapterResponseParameters params(String placementId) {
        return new MaxAdapterResponseParameters(placementId, new Bundle(), new HashMap<>());
    }

    /** Lets the main looper and the adapter's background work run. */
    private static void idle(TopOnMediationAdapter adapter) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for an empty task on the caching executor so that background work queued before
        // it, such as NativeAdLoadTask, can run; the second idle then runs the UI work it posted.
        adapter.getCachingExecutorService().submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
