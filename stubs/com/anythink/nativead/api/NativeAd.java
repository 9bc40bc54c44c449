// Stand-in for the AnyThink (TopOn) native ad: renders into its container; prepared views report impression and clicks.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {

    private final ATAdInfo adInfo;
    private final ATNativeMaterial material;
    private ATNativeEventExListener listener;

    public NativeAd(ATAdInfo adInfo, ATNativeMaterial material) {
        this.adInfo = adInfo;
        this.material = material;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.listener = listener;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void renderAdContainer(ATNativeAdView container, View content) {
        container.addView(content);
    }

    /** The ad is shown once prepared: the impression, then a click on any click view reports a click. */
    public void prepare(final ATNativeAdView container, ATNativePrepareInfo info) {
        for (View view : info.clickViewList) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(container, adInfo);
                }
            });
        }
        // Reported at once in this stub; the real SDK waits until the view is seen on screen.
        if (listener != null) {
            listener.onAdImpressed(container, adInfo);
        }
    }

    /** After this no event is reported. */
    public void destory() {
        listener = null;
    }
}
