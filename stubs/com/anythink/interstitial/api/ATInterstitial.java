// Stand-in for the AnyThink (TopOn) interstitial: loads through the ATSDK stand-in; show plays a shown ad's callbacks.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATInterstitial {

    private final String placementId;
    public ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** The stand-in's loads take no local extras. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load(Context context) {
        ATSDK.load(placementId, () -> listener.onInterstitialAdLoaded(), error -> listener.onInterstitialAdLoadFail(error));
    }

    public boolean isAdReady() {
        return ATSDK.filled.contains(placementId);
    }

    public ATAdStatusInfo checkAdStatus() {
        return ATSDK.checkAdStatus(placementId);
    }

    /**
     * Unlike the AnyThink SDK, nothing is displayed: each show of a filled ad posts show, video
     * start, a click, video end and close at once, with no user action.
     */
    public void show(Activity activity) {
        final ATAdInfo info = ATSDK.take(placementId);
        if (info == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdVideoStart(info);
                listener.onInterstitialAdClicked(info);
                listener.onInterstitialAdVideoEnd(info);
                listener.onInterstitialAdClose(info);
            }
        });
    }
}
