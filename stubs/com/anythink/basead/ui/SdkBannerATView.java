// Stand-in for the AnyThink (TopOn) own-ad banner view: a plain view group.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class SdkBannerATView extends FrameLayout {

    public SdkBannerATView(Context context) {
        super(context);
    }
}
