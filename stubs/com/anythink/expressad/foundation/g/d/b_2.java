// Stand-in for the AnyThink (TopOn) expressad store: one store per context.
package com.anythink.expressad.foundation.g.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    private static final Map<Context, b_2> stores = new HashMap<>();

    public static synchronized b_2 a(Context context) {
        return stores.computeIfAbsent(context, c -> new b_2());
    }
}
