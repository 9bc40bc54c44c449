package com.applovin.mediation.topon;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads MAX's waterfall layer and remembers which request id each placement's loaded ad belongs to.
 */
public class TopOnUtil {

    /** Placement and ad type to the request id of the loaded ad that was not shown yet. */
    static final Map<String, String> loadedRequests = new HashMap<>();

    /**
     * MAX keeps the layer on the listener it hands in: reads its getPrice() and getRequestId(), null when it has
     * neither.
     */
    public static WaterfallLayerInfo getWaterfallLayerInfo(String placementId, Object listener) {
        // Both getters are looked up by reflection, since the listener's class isn't known here;
        // one that is missing reads as null.
        final Object price = call(listener, "getPrice");
        final Object requestId = call(listener, "getRequestId");
        LogUtil.debug("placementId: " + placementId + ", layer price -> " + price + ", requestId -> " + requestId);
        // Null only when both getters fail; one missing still gives a layer with price 0.0 or a
        // null id.
        if (price == null && requestId == null) {
            return null;
        }
        // A price that is not a Number becomes 0.0, e.g. the String "1.5" gives 0.0.
        return new WaterfallLayerInfo(price instanceof Number ? ((Number) price).doubleValue() : 0.0d,
                requestId != null ? requestId.toString() : null);
    }

    private static Object call(Object target, String method) {
        try {
            // getMethod finds only public methods, inherited ones included.
            final Method getter = target.getClass().getMethod(method);
            getter.setAccessible(true);
            return getter.invoke(target);
        } catch (Throwable th) {
            return null;
        }
    }

    public static void markLoaded(String placementId, String type, String requestId) {
        // The key is placementId + "/" + type, e.g. "b5f1/banner"; a newer load's id replaces the
        // older one.
        loadedRequests.put(placementId + "/" + type, requestId);
    }

    public static boolean hasLoaded(String placementId, String type, String requestId) {
        // A null request id never matches, so such loads always load again.
        return requestId != null && requestId.equals(loadedRequests.get(placementId + "/" + type));
    }

    /** The loaded ad is used up. */
    public static void markShown(String placementId, String type) {
        loadedRequests.remove(placementId + "/" + type);
    }
}
