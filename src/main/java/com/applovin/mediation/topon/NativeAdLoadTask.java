/*
 * Finishes a native ad on the caching executor. It sets the icon and main image on the MaxNativeAd
 * builder from their URLs and skips any that are empty. It then posts a TopOnNativeAd, built from
 * that builder, to the MAX listener on the UI thread.
 */
package com.applovin.mediation.topon;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.anythink.nativead.api.ATNativeMaterial;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Runs on the caching executor: sets the icon and main image from the material's URLs, then hands the native ad
 * to MAX on the UI thread.
 */
public class NativeAdLoadTask implements Runnable {

    private final TopOnMediationAdapter adapter;
    private final String iconUrl;
    private final MaxNativeAd.Builder builder;
    private final String mainImageUrl;
    private final MaxNativeAdAdapterListener listener;

    public NativeAdLoadTask(TopOnMediationAdapter adapter, String iconUrl, MaxNativeAd.Builder builder, View mediaView,
                            String mainImageUrl, ATNativeMaterial material, MaxNativeAdAdapterListener listener) {
        this.adapter = adapter;
        this.iconUrl = iconUrl;
        this.builder = builder;
        this.mainImageUrl = mainImageUrl;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(iconUrl)) {
            // Only the URI is stored on the image; Uri.parse does no network access.
            builder.setIcon(new MaxNativeAd.MaxNativeAdImage(Uri.parse(iconUrl)));
        }
        if (!TextUtils.isEmpty(mainImageUrl)) {
            builder.setMainImage(new MaxNativeAd.MaxNativeAdImage(Uri.parse(mainImageUrl)));
        }
        // The builder is fully set before this post, so the ad that MAX receives already carries
        // both images.
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // adapter.new creates the inner TopOnNativeAd bound to this adapter instance.
                    listener.onNativeAdLoaded(adapter.new TopOnNativeAd(builder));
                }
            }
        });
    }
}
