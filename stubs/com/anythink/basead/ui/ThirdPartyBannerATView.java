// Stand-in for the AnyThink (TopOn) third-party banner view: a plain view group.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class ThirdPartyBannerATView extends FrameLayout {

    public ThirdPartyBannerATView(Context context) {
        super(context);
    }
}
