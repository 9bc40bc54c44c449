// Stand-in for the Adjust SDK entry point: logs the events it is given.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {

    /**
     * Only logs here; Adjust itself sends the event to its servers.
     */
    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "trackEvent " + event.eventToken);
    }
}
