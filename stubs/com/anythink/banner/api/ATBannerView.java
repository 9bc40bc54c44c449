// Stand-in for the AnyThink (TopOn) banner view: loads through the ATSDK stand-in; shown once attached, clicks reported.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;
    private ATAdInfo shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /** The stand-in's loads take no local extras. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        ATSDK.load(placementId, () -> listener.onBannerLoaded(), error -> listener.onBannerFailed(error));
    }

    public ATAdStatusInfo checkAdStatus() {
        return ATSDK.checkAdStatus(placementId);
    }

    /** Drops the banner's listener: a destroyed banner reports nothing more. */
    public void destroy() {
        listener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shown = ATSDK.take(placementId);
        if (shown != null && listener != null) {
            listener.onBannerShow(shown);
        }
    }

    @Override
    public boolean performClick() {
        if (shown != null && listener != null) {
            listener.onBannerClicked(shown);
        }
        return super.performClick();
    }
}
