// Stand-in for the AnyThink (TopOn) SDK entry point: init hands the app id and key to the core; holds the ads it filled.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.common.b.o_2;
import com.anythink.nativead.api.ATNativeMaterial;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class ATSDK {

    private static int gdprLevel;

    /** What the stand-in was told of each placement's top ad: its publisher revenue and native material. */
    public static final Map<String, Double> revenues = new HashMap<>();
    public static final Map<String, ATNativeMaterial> materials = new HashMap<>();
    /** Placements holding a filled ad that was not shown or taken yet. */
    public static final Set<String> filled = new HashSet<>();

    public static void init(Context context, String appId, String appKey) {
        o_2.a().init(context, appId, appKey);
    }

    /**
     * A fixed value in this stub; the real SDK reports the version it was built as.
     */
    public static String getSDKVersionName() {
        return "6.4.0";
    }

    /** The stand-in writes no network log. */
    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void setGDPRUploadDataLevel(Context context, int level) {
        gdprLevel = level;
    }

    public static int getGDPRDataLevel(Context context) {
        return gdprLevel;
    }

    /** A load fills the placement once init has given an app id, else fails; the answer comes on the main looper. */
    public static void load(String placementId, Runnable onLoaded, Consumer<AdError> onFailed) {
        final boolean ready = !TextUtils.isEmpty(o_2.a().o());
        if (ready) {
            filled.add(placementId);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ready) {
                onLoaded.run();
            } else {
                onFailed.accept(new AdError("2002", "SDK not initialized"));
            }
        });
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(filled.contains(placementId) ? new ATAdInfo(revenues.getOrDefault(placementId, 0.0)) : null);
    }

    /** Takes the placement's filled ad for showing: its info, or null when none is filled. */
    public static ATAdInfo take(String placementId) {
        return filled.remove(placementId) ? new ATAdInfo(revenues.getOrDefault(placementId, 0.0)) : null;
    }
}
