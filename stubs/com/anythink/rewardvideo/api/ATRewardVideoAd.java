// Stand-in for the AnyThink (TopOn) rewarded video: loads through the ATSDK stand-in; show plays a shown ad's callbacks.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATRewardVideoAd {

    private final String placementId;
    public ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** The stand-in's loads take no local extras. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load(Context context) {
        ATSDK.load(placementId, () -> listener.onRewardedVideoAdLoaded(), error -> listener.onRewardedVideoAdFailed(error));
    }

    public boolean isAdReady() {
        return ATSDK.filled.contains(placementId);
    }

    public ATAdStatusInfo checkAdStatus() {
        return ATSDK.checkAdStatus(placementId);
    }

    /**
     * Unlike the AnyThink SDK, nothing plays: each show of a filled ad posts start, a click, end,
     * a reward and close at once, with no user action.
     */
    public void show(Activity activity) {
        final ATAdInfo info = ATSDK.take(placementId);
        if (info == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayStart(info);
                listener.onRewardedVideoAdPlayClicked(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
