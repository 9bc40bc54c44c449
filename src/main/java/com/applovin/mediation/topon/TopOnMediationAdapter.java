/*
 * Connects AppLovin MAX mediation to the TopOn (AnyThink) SDK for banner, interstitial, rewarded
 * and native ads. The interstitial, rewarded and native load methods share one flow. Each takes
 * the first '_'-separated part of the MAX third-party placement id and asks TopOnUtil for the
 * waterfall layer info. It then either reuses an ad already marked loaded under the layer's
 * request id or starts a TopOn load. Both outcomes reach checkAdPrice, which reports the ad as
 * loaded only when the top ad's publisher revenue is at least the layer price, and reports NO_FILL
 * otherwise. The show methods store the MAX listener that later TopOn display, click and close
 * callbacks forward to. Native ads are wrapped in TopOnNativeAd, which rebuilds MAX's view inside
 * a TopOn ATNativeAdView.
 */
package com.applovin.mediation.topon;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class TopOnMediationAdapter
        extends MediationAdapterBase
        implements MaxAdViewAdapter, MaxRewardedAdapter, MaxInterstitialAdapter
{
    /**
     * Shared by every ad format and overwritten by each load call. The TopOn callbacks, show
     * methods and checkAdPrice all read the latest value, not the value from when their own load
     * started.
     */
    public String                           placementId;
    /**
     * Layer request id under which a load is recorded in TopOnUtil. Each load first resets it to
     * null and sets it only when the layer price is positive, so markLoaded in a callback stores
     * whatever value the field holds when that callback runs.
     */
    public String                           requestId;
    /**
     * Read by checkAdPrice for the "banner" case and released in onDestroy.
     */
    public ATBannerView                     bannerView;
    public ATInterstitial                   interstitialAd;
    public ATRewardVideoAd                  rewardedAd;
    /**
     * Replaced by each native load, and queried by checkAdPrice and notifyNativeAdReady for status
     * and the loaded ad.
     */
    public ATNative                         nativeLoader;
    /**
     * The native ad taken from nativeLoader once the price check passes. TopOnNativeAd uses it to
     * render and register views, and onDestroy releases it.
     */
    public NativeAd                         nativeAd;
    /**
     * Assigned only in showInterstitialAd when an ad is ready, so the click, show and close
     * callbacks before any show find it null and notify no one.
     */
    public MaxInterstitialAdapterListener   interstitialListener;
    /**
     * Assigned only in showRewardedAd. It is never cleared, so the reward callback still reaches
     * MAX after the ad is hidden.
     */
    public MaxRewardedAdapterListener       rewardedListener;

    /**
     * Static, so TopOn is initialized at most once per process however many adapter instances MAX
     * creates.
     */
    public static final AtomicBoolean       initialized = new AtomicBoolean();
    public static final String              logTag   = "TopOnMediationAdapter";

    public TopOnMediationAdapter(final AppLovinSdk sdk) {
        super(sdk);
        LogUtil.logTagged(logTag, "TopOnMediationAdapter: 构造方法");
    }

    @Override
    public String getSdkVersion() {
        return ATSDK.getSDKVersionName();
    }

    @Override
    public String getAdapterVersion() {
        // Appends ".0" to the TopOn SDK version, so a version string v is reported as v followed
        // by ".0".
        return getSdkVersion() + ".0";
    }

    @Override
    public void initialize(final MaxAdapterInitializationParameters parameters, final Activity activity, final OnCompletionListener onCompletionListener) {
        Log.e(logTag, "initialize: "
                + " getServerParameters -> " + parameters.getServerParameters().toString()
                + "\n getCustomParameters -> " + parameters.getCustomParameters()
                + "\n getLocalExtraParameters -> " + parameters.getLocalExtraParameters().toString()
                + "\n getConsentString -> " + parameters.getConsentString()
                + "\n hasUserConsent -> " + parameters.hasUserConsent()
                + "\n isDoNotSell -> " + parameters.isDoNotSell()
                + "\n isAgeRestrictedUser -> " + parameters.isAgeRestrictedUser());

        // Only the first caller flips the flag and initializes TopOn. Every later call returns at
        // once and never invokes onCompletionListener.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }

        d("Initializing TopOn SDK...");

        // Uses the application context, falling back to the base class's when no activity is
        // passed, so TopOn holds no reference to an activity.
        final Context context = ((activity != null) ? activity.getApplicationContext()
                :
                getApplicationContext());

        // Consent is applied before ATSDK.init, so the data level is already set when TopOn
        // starts.
        updateGdprLevel(parameters, context);

        String error = null;

        try {
            final BaseBundle serverParameters = parameters.getServerParameters();
            if (serverParameters != null) {
                // "app_id" holds the TopOn app id and app key joined by '_'
                String[] split = serverParameters.getString("app_id").split("_");
                // Example: "A_B" splits into appId "A" and appKey "B". A value with no '_' or with
                // two of them gives a length other than 2 and falls through to "init failed". A
                // missing key makes split throw, and the catch below reports that failure.
                if (split != null && split.length == 2) {
                    final String appId = split[0];
                    final String appKey = split[1];
                    // The MAX verbose-logging setting drives both LogUtil.verbose and TopOn's
                    // network debug logging through this one chained assignment.
                    ATSDK.setNetworkLogDebug(LogUtil.verbose = AppLovinSdk.getInstance(context).getSettings().isVerboseLoggingEnabled());
                    ATSDK.init(context, appId, appKey);
                    d("TopOn SDK init success");
                    onCompletionListener.onCompletion(InitializationStatus.INITIALIZED_SUCCESS, null);
                    return;
                }
            }
            // Reached when there are no server parameters or app_id does not split into exactly
            // two parts.
            error = "init failed";
        } catch (Throwable th) {
            // Any exception from parsing or from ATSDK.init becomes INITIALIZED_FAILURE with its
            // message. The flag stays set, so initialization is not tried again.
            error = "init failed, " + th.getMessage();
        }
        e("TopOn  SDK init failed: " + error);
        onCompletionListener.onCompletion(InitializationStatus.INITIALIZED_FAILURE, error);

    }

    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {
        String placementId0 = parameters.getThirdPartyAdPlacementId();
        LogUtil.debug("loadAdViewAd: thirdPartyAdPlacementId -> " + placementId0);
        if (placementId0 != null) {
            // Only the part before the first '_' is the TopOn placement: "p123_x" gives "p123",
            // and "p123" gives "p123". A null id leaves the field holding whatever an earlier load
            // stored.
            String[] split = placementId0.split("_");
            if (split != null && split.length > 0) {
                this.placementId = split[0];
            }
        }
        // An id such as "_x" splits to an empty first part and fails here with INTERNAL_ERROR and
        // third-party code 0.
        if (TextUtils.isEmpty(placementId)) {
            if (listener != null) {
                listener.onAdViewAdLoadFailed(new MaxAdapterError(MaxAdapterError.INTERNAL_ERROR.getErrorCode(),
                        MaxAdapterError.INTERNAL_ERROR.getErrorMessage(),
                        0, // ThirdPartySdkErrorCode
                        "error params: placement id"));
            }
            return;
        }

        // The layer info is fetched on the calling thread, and then the adapter, layer info,
        // listener, format and parameters are handed to BannerAdLoadTask posted to the UI thread.
        final WaterfallLayerInfo waterfallInfo = TopOnUtil.getWaterfallLayerInfo(placementId, listener);
        AppLovinSdkUtils.runOnUiThread(new BannerAdLoadTask(this, activity, waterfallInfo, listener, adFormat, parameters));
    }

    @Override
    public void loadInterstitialAd(final MaxAdapterResponseParameters parameters, final Activity activity, final MaxInterstitialAdapterListener listener) {
        String placementId0 = parameters.getThirdPartyAdPlacementId();
        LogUtil.debug("loadInterstitialAd: thirdPartyAdPlacementId -> " + placementId0);
        if (placementId0 != null) {
            String[] split = placementId0.split("_");
            if (split != null && split.length > 0) {
                this.placementId = split[0];
            }
        }
        if (TextUtils.isEmpty(placementId)) {
            if (listener != null) {
                listener.onInterstitialAdLoadFailed(new MaxAdapterError(MaxAdapterError.INTERNAL_ERROR.getErrorCode(),
                        MaxAdapterError.INTERNAL_ERROR.getErrorMessage(),
                        0, // ThirdPartySdkErrorCode
                        "error params: placement id"));
            }
            return;
        }

        // A new TopOn interstitial is created on every load and replaces the previous one, which
        // showInterstitialAd and checkAdPrice will no longer see.
        interstitialAd = new ATInterstitial(activity.getApplicationContext(), placementId);
        requestId = null;//重置 requestId
        final WaterfallLayerInfo waterfallInfo = TopOnUtil.getWaterfallLayerInfo(placementId, listener);
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogUtil.debug(logTag + " onInterstitialAdLoaded, placementId: " + placementId + ", loaded -- check price");

                // Records the load under the request id captured before the load, so a later load in
                // the same waterfall takes the early-return path.
                TopOnUtil.markLoaded(placementId, "inter", requestId);
                checkAdPrice(waterfallInfo, "inter", listener);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                LogUtil.debug(logTag + " onInterstitialAdLoadFail, placementId: " + placementId + ", " + adError.getFullErrorInfo());

                // TopOn's error code string is parsed to an int and passed as the third-party code
                // beside MAX's NO_FILL.
                MaxAdapterError error = new MaxAdapterError(MaxAdapterError.NO_FILL.getErrorCode(),
                        MaxAdapterError.NO_FILL.getErrorMessage(),
                        Integer.parseInt(adError.getCode()),
                        adError.getFullErrorInfo());

                if (listener != null) {
                    listener.onInterstitialAdLoadFailed(error);
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                // Marks the placement as shown in TopOnUtil. showInterstitialAd also marks it,
                // before the show starts.
                TopOnUtil.markShown(placementId, "inter");
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdDisplayed();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdHidden();
                    // Cleared after hidden is sent, so later events from this ad reach no listener
                    // until the next show sets one.
                    interstitialListener = null;
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                if (interstitialListener != null) {
                    // A video error during display becomes AD_DISPLAY_FAILED with TopOn's parsed
                    // code and error text.
                    interstitialListener.onInterstitialAdDisplayFailed(new MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED, Integer.parseInt(adError.getCode()), adError.getFullErrorInfo()));
                }
            }
        });

        // A positive layer price together with an ad already loaded under the same request id
        // means the cached ad is reused. Only its price is checked again, and no new load starts.
        // This comes after the listener is set, so that the reused ad reports its show to MAX.
        if (waterfallInfo != null && waterfallInfo.getPrice() > 0.0d) {
            requestId = waterfallInfo.getRequestId();
            if (TopOnUtil.hasLoaded(placementId, "inter", requestId)) {
                LogUtil.debug(logTag + " placementId: " + placementId + ", hasLoaded -- check price");
                checkAdPrice(waterfallInfo, "inter", listener);
                return;
            }
        }

        // Local extras are copied into a new HashMap before they are handed to TopOn.
        final Map localExtraParameters = parameters.getLocalExtraParameters();
        if (localExtraParameters != null) {
            interstitialAd.setLocalExtra(new HashMap(localExtraParameters));
        }
        // Runs only when no reusable load exists. The result arrives in onInterstitialAdLoaded or
        // onInterstitialAdLoadFail above.
        interstitialAd.load(activity);
    }
    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        String placementId0 = parameters.getThirdPartyAdPlacementId();
        LogUtil.debug("loadRewardedAd: thirdPartyAdPlacementId -> " + placementId0);
        if (placementId0 != null) {
            String[] split = placementId0.split("_");
            if (split != null && split.length > 0) {
                this.placementId = split[0];
            }
        }
        if (TextUtils.isEmpty(placementId)) {
            if (listener != null) {
                listener.onRewardedAdLoadFailed(new MaxAdapterError(MaxAdapterError.INTERNAL_ERROR.getErrorCode(),
                        MaxAdapterError.INTERNAL_ERROR.getErrorMessage(),
                        0, // ThirdPartySdkErrorCode
                        "error params: placement id"));
            }
            return;
        }

        // Same pattern as the interstitial: a fresh ad object on each load, and requestId reset so
        // a load without a priced layer is recorded under null.
        rewardedAd = new ATRewardVideoAd(activity.getApplicationContext(), placementId);
        requestId = null;
        final WaterfallLayerInfo waterfallInfo = TopOnUtil.getWaterfallLayerInfo(placementId, listener);
        rewardedAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                LogUtil.debug(logTag + " onRewardedVideoAdLoaded, placementId: " + placementId + ", loaded -- check price");

                // Recorded under the "rv" key, which is separate from the "inter" and "native"
                // records for the same placement.
                TopOnUtil.markLoaded(placementId, "rv", requestId);
                checkAdPrice(waterfallInfo, "rv", listener);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                LogUtil.debug(logTag + " onRewardedVideoAdFailed, placementId: " + placementId + ", " + adError.getFullErrorInfo());

                MaxAdapterError error = new MaxAdapterError(MaxAdapterError.NO_FILL.getErrorCode(),
                        MaxAdapterError.NO_FILL.getErrorMessage(),
                        Integer.parseInt(adError.getCode()),
                        adError.getFullErrorInfo());

                if (listener != null) {
                    listener.onRewardedAdLoadFailed(error);
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // One TopOn play-start event gives MAX both the displayed and the video-started
                // callbacks, in that order.
                TopOnUtil.markShown(placementId, "rv");
                if (rewardedListener != null) {
                    rewardedListener.onRewardedAdDisplayed();
                    rewardedListener.onRewardedAdVideoStarted();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                if (rewardedListener != null) {
                    rewardedListener.onRewardedAdVideoCompleted();
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                if (rewardedListener != null) {
                    rewardedListener.onRewardedAdDisplayFailed(new MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED, Integer.parseInt(adError.getCode()), adError.getFullErrorInfo()));
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                if (rewardedListener != null) {
                    rewardedListener.onRewardedAdClicked();
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                if (rewardedListener != null) {
                    // Kept after the ad is hidden, because TopOn may send the reward after close.
                    rewardedListener.onRewardedAdHidden();
                }
            }

            @Override
            public void onReward(final ATAdInfo atAdInfo) {
                if (rewardedListener != null) {
                    // The reward sent is whatever getReward() returns, and no data from atAdInfo
                    // is used.
                    rewardedListener.onUserRewarded(getReward());
                }
            }
        });

        // Reuse check that mirrors the interstitial path. The listener is already set, so the
        // cached ad's later play events still reach MAX.
        if (waterfallInfo != null && waterfallInfo.getPrice() > 0.0d) {
            requestId = waterfallInfo.getRequestId();
            if (TopOnUtil.hasLoaded(placementId, "rv", requestId)) {
                LogUtil.debug(logTag + " placementId: " + placementId + ", hasLoaded -- check price");
                checkAdPrice(waterfallInfo, "rv", listener);
                return;
            }
        }

        final Map localExtraParameters = parameters.getLocalExtraParameters();
        if (localExtraParameters != null) {
            rewardedAd.setLocalExtra(new HashMap(localExtraParameters));
        }
        rewardedAd.load(activity);
    }

    @Override
    public void loadNativeAd(MaxAdapterResponseParameters parameters, Activity activity, MaxNativeAdAdapterListener listener) {
        String placementId0 = parameters.getThirdPartyAdPlacementId();
        LogUtil.debug("loadNativeAd: thirdPartyAdPlacementId -> " + placementId0);
        if (placementId0 != null) {
            String[] split = placementId0.split("_");
            if (split != null && split.length > 0) {
                this.placementId = split[0];
            }
        }
        if (TextUtils.isEmpty(placementId)) {
            if (listener != null) {
                listener.onNativeAdLoadFailed(new MaxAdapterError(MaxAdapterError.INTERNAL_ERROR.getErrorCode(),
                        MaxAdapterError.INTERNAL_ERROR.getErrorMessage(),
                        0, // ThirdPartySdkErrorCode
                        "error params: placement id"));
            }
            return;
        }

        // Unlike the other formats, the native loader is given the activity itself and a null
        // listener, and it is replaced on each load.
        nativeLoader = new ATNative(activity, placementId, null);
        requestId = null;
        final WaterfallLayerInfo waterfallInfo = TopOnUtil.getWaterfallLayerInfo(placementId, listener);
        // The reuse path returns before setAdListener below, so it relies on checkAdPrice and
        // notifyNativeAdReady alone for the reused ad.
        if (waterfallInfo != null && waterfallInfo.getPrice() > 0.0d) {
            requestId = waterfallInfo.getRequestId();
            if (TopOnUtil.hasLoaded(placementId, "native", requestId)) {
                LogUtil.debug(logTag + " placementId: " + placementId + ", hasLoaded -- check price");
                checkAdPrice(waterfallInfo, "native", listener);
                return;
            }
        }

        nativeLoader.setAdListener(new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogUtil.debug(logTag + " onNativeAdLoaded, placementId: " + placementId + ", loaded -- check price");

                // Recorded under "native" with the current requestId, so a later load of the same
                // layer can take the reuse path.
                TopOnUtil.markLoaded(placementId, "native", requestId);
                checkAdPrice(waterfallInfo, "native", listener);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogUtil.debug(logTag + " onNativeAdLoadFail, placementId: " + placementId + ", " + adError.getFullErrorInfo());

                MaxAdapterError error = new MaxAdapterError(MaxAdapterError.NO_FILL.getErrorCode(),
                        MaxAdapterError.NO_FILL.getErrorMessage(),
                        Integer.parseInt(adError.getCode()),
                        adError.getFullErrorInfo());
                if (listener != null) {
                    listener.onNativeAdLoadFailed(error);
                }
            }
        });

        final Map localExtraParameters = parameters.getLocalExtraParameters();
        if (localExtraParameters != null) {
            nativeLoader.setLocalExtra(new HashMap(localExtraParameters));
        }
        // Starts the native request. Success and failure arrive in the listener set above.
        nativeLoader.makeAdRequest();
    }

    // Reports the load as successful only if the top ad's revenue meets the waterfall layer's price floor.
    void checkAdPrice(final WaterfallLayerInfo waterfallLayerInfo, final String adType, final Object listener) {
        // The ad type picks which ad object's status is checked. A type outside these four leaves
        // the status null.
        ATAdStatusInfo adStatusInfo = null;
        switch (adType) {
            case "banner":
                adStatusInfo = this.bannerView.checkAdStatus();
                break;
            case "inter":
                adStatusInfo = this.interstitialAd.checkAdStatus();
                break;
            case "rv":
                adStatusInfo = this.rewardedAd.checkAdStatus();
                break;
            case "native":
                adStatusInfo = this.nativeLoader.checkAdStatus();
                break;
        }
        // The floor used when there is no layer info. Together with revenue defaulting to 0.0,
        // that case always passes the check.
        double defaultFloor = 0.0;
        double revenue = 0.0;
        // With no status or no top ad info, revenue stays 0.0 and passes only a floor of 0.0.
        if (adStatusInfo != null) {
            final ATAdInfo atTopAdInfo = adStatusInfo.getATTopAdInfo();
            if (atTopAdInfo != null) {
                revenue = atTopAdInfo.getPublisherRevenue();
            }
        }
        // Example: a layer price of 1.5 and revenue of 1.2 fail with NO_FILL. Revenue of 1.5 or
        // 2.0 passes, because equality counts as meeting the floor. An unknown type with a 0.0
        // floor passes, but no case below matches, so nothing is reported.
        if (revenue >= ((waterfallLayerInfo != null) ? waterfallLayerInfo.getPrice() : defaultFloor)) {
            LogUtil.log(logTag + " placementId: " + this.placementId + ", check price, meet ecpm floor -- \n");

            // The ad type picks which listener interface the untyped listener is cast to. The
            // caller must pass a listener that matches the ad type.
            switch (adType) {
                case "banner":
                    ((MaxAdViewAdapterListener) listener).onAdViewAdLoaded(this.bannerView);
                    break;
                case "inter":
                    ((MaxInterstitialAdapterListener) listener).onInterstitialAdLoaded();
                    break;
                case "rv":
                    ((MaxRewardedAdapterListener) listener).onRewardedAdLoaded();
                    break;
                case "native":
                    notifyNativeAdReady((MaxNativeAdAdapterListener) listener);
                    break;
            }
            return;
        }

        LogUtil.log(logTag + " placementId: " + placementId + ", check price, no meet ecpm floor -- \n");
        // Third-party code 1 marks a floor rejection, as distinct from the TopOn error codes that
        // the load-fail callbacks pass.
        MaxAdapterError mError = new MaxAdapterError(MaxAdapterError.NO_FILL.getErrorCode(), MaxAdapterError.NO_FILL.getErrorMessage(), 1, "no meet ecpm floor");

        switch (adType) {
            case "banner":
                ((MaxAdViewAdapterListener) listener).onAdViewAdLoadFailed(mError);
                return;
            case "inter":
                ((MaxInterstitialAdapterListener) listener).onInterstitialAdLoadFailed(mError);
                return;
            case "rv":
                ((MaxRewardedAdapterListener) listener).onRewardedAdLoadFailed(mError);
                return;
            case "native":
                ((MaxNativeAdAdapterListener) listener).onNativeAdLoadFailed(mError);
                return;
        }
    }

    private void notifyNativeAdReady(final MaxNativeAdAdapterListener maxNativeAdAdapterListener) {
        // The loaded ad is taken from the loader at this point, after the price check, and kept in
        // the field for rendering and destroy.
        nativeAd = this.nativeLoader.getNativeAd();
        if (nativeAd == null) {
            LogUtil.debug(logTag + " onNativeAdLoadFail, placementId: " + placementId + ", nativeAd = null");

            // A passed price check with no ad to take is still reported as NO_FILL, with
            // third-party code 1.
            MaxErrorImpl error = MaxAdapterError.NO_FILL;
            if (maxNativeAdAdapterListener != null) {
                maxNativeAdAdapterListener.onNativeAdLoadFailed(new MaxAdapterError(error.getErrorCode(), error.getErrorMessage(), 1, "getNativeAd = null"));
            }
            return;
        }

        // Only impression and click are forwarded. The video and deeplink events are received and
        // ignored.
        nativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                TopOnUtil.markShown(placementId, "native");
                if (maxNativeAdAdapterListener != null) {
                    // MAX receives a null extra-info bundle for both the impression and the click.
                    maxNativeAdAdapterListener.onNativeAdDisplayed(null);
                }
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                if (maxNativeAdAdapterListener != null) {
                    maxNativeAdAdapterListener.onNativeAdClicked(null);
                }
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean b) {
            }
        });

        // The title, body, call to action and media view are copied from the TopOn material into
        // the MAX builder.
        final ATNativeMaterial adMaterial = nativeAd.getAdMaterial();
        final View adMediaView = adMaterial.getAdMediaView();
        LogUtil.logMaterial(adMaterial);
        final MaxNativeAd.Builder builder = new MaxNativeAd.Builder()
                .setAdFormat(MaxAdFormat.NATIVE)
                .setTitle(adMaterial.getTitle())
                .setBody(adMaterial.getDescriptionText())
                .setCallToAction(adMaterial.getCallToActionText())
                .setMediaView(adMediaView);
        final String iconImageUrl = adMaterial.getIconImageUrl();
        final String mainImageUrl = adMaterial.getMainImageUrl();
        // The icon and main image URLs, the builder and the listener go to NativeAdLoadTask on the
        // caching executor, which is where MAX is told about the ad.
        getCachingExecutorService().submit(new NativeAdLoadTask(this, iconImageUrl, builder, adMediaView, mainImageUrl, adMaterial, maxNativeAdAdapterListener));
    }

    @Override
    public void showInterstitialAd(final MaxAdapterResponseParameters maxAdapterResponseParameters, final Activity activity, final MaxInterstitialAdapterListener interstitialListener) {
        LogUtil.log(logTag + " showAd -- placementId: " + placementId);
        TopOnUtil.markShown(placementId, "inter");
        // The MAX listener is stored before show, so the TopOn show callbacks find it. If the ad
        // is not ready, display fails at once with code 0 and the listener is not stored.
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            this.interstitialListener = interstitialListener;
            interstitialAd.show(activity);
        } else {
            // The listener passed in is called directly here, because the field was not assigned
            // on this path.
            interstitialListener.onInterstitialAdDisplayFailed(new MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED, 0, "Interstitial ad not ready"));
        }
    }
    @Override
    public void showRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        LogUtil.log("showRewardedAd -- : " + placementId);
        TopOnUtil.markShown(placementId, "rv");
        // Same contract as showInterstitialAd: the listener is stored only when an ad is ready,
        // and otherwise display fails with code 0.
        if (rewardedAd != null && rewardedAd.isAdReady()) {
            rewardedListener = listener;
            rewardedAd.show(activity);
        } else {
            listener.onRewardedAdDisplayFailed(new MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED, 0, "Rewarded ad not ready"));
        }
    }

    @Override
    public void onDestroy() {
        Log.e(logTag, "onDestroy: " + this.placementId);

        // The native ad and the banner view are released here. The other ad objects are left as they are.
        if (nativeAd != null) {
            nativeAd.destory();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void loadAppOpenAd(@NonNull MaxAdapterResponseParameters parameters, @Nullable Activity activity, @NonNull MaxAppOpenAdapterListener listener) {
        // App-open ads are left to the base class behaviour, and nothing TopOn-specific runs here.
        super.loadAppOpenAd(parameters, activity, listener);
    }

    @Override
    public void showAppOpenAd(@NonNull MaxAdapterResponseParameters parameters, @Nullable Activity activity, @NonNull MaxAppOpenAdapterListener listener) {
        super.showAppOpenAd(parameters, activity, listener);
    }

    private void updateGdprLevel(final MaxAdapterParameters maxAdapterParameters, final Context context) {
        final Boolean hasUserConsent = maxAdapterParameters.hasUserConsent();
        if (hasUserConsent != null) {
            // Consent true gives TopON level 0 and false gives level 1. When the value is null,
            // the SDK setting is left unchanged.
            ATSDK.setGDPRUploadDataLevel(context, hasUserConsent ? 0 : 1);
        }
    }

    /**
     * An inner class, so it reads the adapter's current nativeAd. A later native load that
     * replaces that field also changes what this wrapper renders.
     */
    public class TopOnNativeAd extends MaxNativeAd
    {
        public TopOnNativeAd(final Builder builder) {
            super(builder);
        }

        @Override
        public boolean prepareForInteraction(final List<View> list, final ViewGroup viewGroup) {
            // Registration is refused when no native ad has been taken from the loader.
            if (TopOnMediationAdapter.this.nativeAd == null) {
                TopOnMediationAdapter.this.e("Failed to register native ad views: native ad is null.");
                return false;
            }
            // Returns true even when the group is not a MaxNativeAdView. In that case no views are
            // moved or registered.
            if (viewGroup instanceof MaxNativeAdView) {
                final MaxNativeAdView maxNativeAdView = (MaxNativeAdView) viewGroup;
                final ATNativeAdView atNativeAdView = new ATNativeAdView(maxNativeAdView.getContext());
                final View parentContainerView = maxNativeAdView.getMainView();
                // The MAX main view is taken out and placed inside a new ATNativeAdView, so TopOn
                // can track the whole ad while the MAX layout stays the same.
                maxNativeAdView.removeView(parentContainerView);
                maxNativeAdView.addView(atNativeAdView);
                TopOnMediationAdapter.this.nativeAd.renderAdContainer(atNativeAdView, parentContainerView);
                // Maps each MAX template view to the TopOn role it plays, with the options
                // container used as the ad-logo slot and the media container as the main image.
                final ATNativePrepareInfo atNativePrepareInfo = new ATNativePrepareInfo();
                atNativePrepareInfo.setTitleView(maxNativeAdView.getTitleTextView());
                atNativePrepareInfo.setDescView(maxNativeAdView.getBodyTextView());
                atNativePrepareInfo.setCtaView(maxNativeAdView.getCallToActionButton());
                atNativePrepareInfo.setAdLogoView(maxNativeAdView.getOptionsContentViewGroup());
                atNativePrepareInfo.setParentView(parentContainerView);
                atNativePrepareInfo.setMainImageView(maxNativeAdView.getMediaContentViewGroup());
                atNativePrepareInfo.setIconView(maxNativeAdView.getIconImageView());
                if (list != null) {
                    atNativePrepareInfo.setClickViewList(list);
                }
                // Registration happens only after renderAdContainer has attached the MAX main view
                // to the TopOn view.
                TopOnMediationAdapter.this.nativeAd.prepare(atNativeAdView, atNativePrepareInfo);
            }
            return true;
        }

        @Override
        public void prepareViewForInteraction(final MaxNativeAdView maxNativeAdView) {
            // Gathers up to five non-null template views as the clickable list. The advertiser
            // view can be clickable even though it is not given a TopOn role.
            final ArrayList<View> list = new ArrayList<>(5);
            if (maxNativeAdView.getTitleTextView() != null) {
                list.add(maxNativeAdView.getTitleTextView());
            }
            if (maxNativeAdView.getAdvertiserTextView() != null) {
                list.add(maxNativeAdView.getAdvertiserTextView());
            }
            if (maxNativeAdView.getBodyTextView() != null) {
                list.add(maxNativeAdView.getBodyTextView());
            }
            if (maxNativeAdView.getCallToActionButton() != null) {
                list.add(maxNativeAdView.getCallToActionButton());
            }
            if (maxNativeAdView.getIconImageView() != null) {
                list.add(maxNativeAdView.getIconImageView());
            }
            // The boolean result is dropped, so a refused registration is only logged by
            // prepareForInteraction.
            this.prepareForInteraction(list, maxNativeAdView);
        }
    }

}
