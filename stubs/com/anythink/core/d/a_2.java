// Stand-in for the AnyThink (TopOn) app settings: the settings of one app id.
package com.anythink.core.d;

public class a_2 {

    public final String appId;

    public a_2(String appId) {
        this.appId = appId;
    }
}
