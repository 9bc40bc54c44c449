// Stand-in for the AnyThink (TopOn) settings store: one per context, the settings of each app id.
package com.anythink.core.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    private static final Map<Context, b_2> stores = new HashMap<>();

    private final Map<String, a_2> settings = new HashMap<>();

    public static synchronized b_2 a(Context context) {
        return stores.computeIfAbsent(context, c -> new b_2());
    }

    public synchronized a_2 b(String appId) {
        return settings.computeIfAbsent(appId, a_2::new);
    }
}
