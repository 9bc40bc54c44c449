// Stand-in for AppLovin MAX's native ad view: a main view holding the asset views MAX fills.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {

    private final LinearLayout mainView;
    private final TextView titleTextView;
    private final TextView advertiserTextView;
    private final TextView bodyTextView;
    private final Button callToActionButton;
    private final ImageView iconImageView;
    private final FrameLayout optionsContentViewGroup;
    private final FrameLayout mediaContentViewGroup;

    /**
     * Builds a fixed row of plain views in code from a context alone, unlike the SDK's view, which
     * lays out its asset views from a view binder or template.
     */
    public MaxNativeAdView(Context context) {
        super(context);
        mainView = new LinearLayout(context);
        mainView.addView(iconImageView = new ImageView(context));
        mainView.addView(titleTextView = new TextView(context));
        mainView.addView(advertiserTextView = new TextView(context));
        mainView.addView(bodyTextView = new TextView(context));
        mainView.addView(mediaContentViewGroup = new FrameLayout(context));
        mainView.addView(optionsContentViewGroup = new FrameLayout(context));
        mainView.addView(callToActionButton = new Button(context));
        addView(mainView);
    }

    public View getMainView() {
        return mainView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getAdvertiserTextView() {
        return advertiserTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public Button getCallToActionButton() {
        return callToActionButton;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public ViewGroup getOptionsContentViewGroup() {
        return optionsContentViewGroup;
    }

    public ViewGroup getMediaContentViewGroup() {
        return mediaContentViewGroup;
    }
}
