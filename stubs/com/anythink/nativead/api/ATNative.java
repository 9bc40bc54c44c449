// Stand-in for the AnyThink (TopOn) native loader: loads through the ATSDK stand-in; getNativeAd takes the filled ad.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATNative {

    private final String placementId;
    private ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /** The stand-in's loads take no local extras. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        ATSDK.load(placementId, () -> listener.onNativeAdLoaded(), error -> listener.onNativeAdLoadFail(error));
    }

    public ATAdStatusInfo checkAdStatus() {
        return ATSDK.checkAdStatus(placementId);
    }

    /** The filled ad with the material told for the placement (none told: an empty one), or null when none is filled. */
    public NativeAd getNativeAd() {
        final ATAdInfo info = ATSDK.take(placementId);
        if (info == null) {
            return null;
        }
        final ATNativeMaterial material = ATSDK.materials.get(placementId);
        return new NativeAd(info, material != null ? material : new ATNativeMaterial(null, null, null, null, null, null));
    }
}
