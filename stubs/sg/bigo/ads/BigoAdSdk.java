// Stand-in for the Bigo Ads SDK entry point: keeps the settings it was started with.
package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {

    public interface InitListener {
        void onInitialized();
    }

    /** The settings of the last start, null before one. */
    public static AdConfig config;

    public static void initialize(Context context, AdConfig adConfig, InitListener listener) {
        config = adConfig;
        if (listener != null) {
            listener.onInitialized();
        }
    }
}
