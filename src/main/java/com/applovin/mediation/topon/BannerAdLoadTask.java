/*
 * Runs a banner request for TopOnMediationAdapter. It creates a new ATBannerView on the adapter
 * for the adapter's current placement and records the waterfall's request id when the layer has a
 * positive price. It also attaches a listener that maps TopOn's banner events onto MAX's ad-view
 * callbacks. If TopOnUtil already holds a loaded ad for this placement and request id, it goes
 * straight to the adapter's price check and skips the load. Load and show meet in TopOnUtil's
 * shared map: onBannerLoaded records the request, and onBannerShow clears it.
 */
package com.applovin.mediation.topon;

import android.app.Activity;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the banner on the UI thread: creates the adapter's banner view and runs it the way the other formats run.
 */
public class BannerAdLoadTask implements Runnable {

    private final TopOnMediationAdapter adapter;
    private final Activity activity;
    private final WaterfallLayerInfo waterfallInfo;
    private final MaxAdViewAdapterListener listener;
    private final MaxAdFormat adFormat;
    private final MaxAdapterResponseParameters parameters;

    public BannerAdLoadTask(TopOnMediationAdapter adapter, Activity activity, WaterfallLayerInfo waterfallInfo,
                            MaxAdViewAdapterListener listener, MaxAdFormat adFormat, MaxAdapterResponseParameters parameters) {
        this.adapter = adapter;
        this.activity = activity;
        this.waterfallInfo = waterfallInfo;
        this.listener = listener;
        this.adFormat = adFormat;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        // The placement is read from the adapter when the task runs, not passed to this task.
        final String placementId = adapter.placementId;
        LogUtil.debug(TopOnMediationAdapter.logTag + " load banner, placementId: " + placementId + ", format: " + adFormat.getLabel());
        adapter.bannerView = new ATBannerView(activity);
        adapter.bannerView.setPlacementId(placementId);
        // Reset first so that an id from an earlier load does not carry over. Only a layer priced
        // above zero supplies one: price 0.5 with id r1 gives r1, and price 0 gives null.
        adapter.requestId = null;
        if (waterfallInfo != null && waterfallInfo.getPrice() > 0.0d) {
            adapter.requestId = waterfallInfo.getRequestId();
        }
        // Captured in a final local so that markLoaded records this load's id even if the
        // adapter's field changes later.
        final String requestId = adapter.requestId;

        // Set before the cached-load shortcut too, so that the view handed to MAX reports its show and clicks.
        adapter.bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                LogUtil.debug(TopOnMediationAdapter.logTag + " onBannerLoaded, placementId: " + placementId + ", loaded -- check price");
                // Recording the id lets a later run with the same request id take the cached-load
                // shortcut below.
                TopOnUtil.markLoaded(placementId, "banner", requestId);
                adapter.checkAdPrice(waterfallInfo, "banner", listener);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                LogUtil.debug(TopOnMediationAdapter.logTag + " onBannerFailed, placementId: " + placementId + ", " + adError.getFullErrorInfo());
                if (listener != null) {
                    // Reports NO_FILL with TopOn's code as the network code; Integer.parseInt
                    // throws NumberFormatException if that code is not numeric.
                    listener.onAdViewAdLoadFailed(new MaxAdapterError(MaxAdapterError.NO_FILL.getErrorCode(),
                            MaxAdapterError.NO_FILL.getErrorMessage(),
                            Integer.parseInt(adError.getCode()),
                            adError.getFullErrorInfo()));
                }
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                // The shown ad is used up, so the entry is removed and the next run for this
                // placement loads afresh.
                TopOnUtil.markShown(placementId, "banner");
                if (listener != null) {
                    listener.onAdViewAdDisplayed();
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdViewAdClicked();
                }
            }
        });

        // hasLoaded is false whenever requestId is null, so without a positively priced layer
        // every run loads.
        if (TopOnUtil.hasLoaded(placementId, "banner", requestId)) {
            LogUtil.debug(TopOnMediationAdapter.logTag + " placementId: " + placementId + ", hasLoaded -- check price");
            adapter.checkAdPrice(waterfallInfo, "banner", listener);
            return;
        }

        final Map<String, Object> localExtraParameters = parameters.getLocalExtraParameters();
        if (localExtraParameters != null) {
            // Copied into a new HashMap, so the view gets its own map.
            adapter.bannerView.setLocalExtra(new HashMap<>(localExtraParameters));
        }
        adapter.bannerView.loadAd();
    }
}
