// Stand-in for the AnyThink (TopOn) SDK core: holds the context and app id given to ATSDK.init.
package com.anythink.core.common.b;

import android.content.Context;

public class o_2 {

    private static final o_2 core = new o_2();

    private Context context;
    private String appId;
    private String appKey;

    public static o_2 a() {
        return core;
    }

    public void init(Context context, String appId, String appKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.appKey = appKey;
    }

    /** The SDK's context. */
    public Context f() {
        return context;
    }

    /** The app id. */
    public String o() {
        return appId;
    }

    public String appKey() {
        return appKey;
    }
}
