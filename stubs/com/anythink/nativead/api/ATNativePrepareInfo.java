// Stand-in for the AnyThink (TopOn) native prepare info: which views play which role.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {

    private View titleView;
    private View descView;
    private View ctaView;
    private View adLogoView;
    private View parentView;
    private View mainImageView;
    private View iconView;
    List<View> clickViewList = new ArrayList<>();

    public void setTitleView(View view) {
        titleView = view;
    }

    public void setDescView(View view) {
        descView = view;
    }

    public void setCtaView(View view) {
        ctaView = view;
    }

    public void setAdLogoView(View view) {
        adLogoView = view;
    }

    public void setParentView(View view) {
        parentView = view;
    }

    public void setMainImageView(View view) {
        mainImageView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setClickViewList(List<View> views) {
        clickViewList = views;
    }
}
