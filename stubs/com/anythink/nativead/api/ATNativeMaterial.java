// Stand-in for the AnyThink (TopOn) native ad material: the assets it was given.
package com.anythink.nativead.api;

import android.view.View;

public class ATNativeMaterial {

    private final String title;
    private final String descriptionText;
    private final String callToActionText;
    private final String iconImageUrl;
    private final String mainImageUrl;
    private final View adMediaView;

    public ATNativeMaterial(String title, String descriptionText, String callToActionText, String iconImageUrl, String mainImageUrl, View adMediaView) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
        this.iconImageUrl = iconImageUrl;
        this.mainImageUrl = mainImageUrl;
        this.adMediaView = adMediaView;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public View getAdMediaView() {
        return adMediaView;
    }
}
