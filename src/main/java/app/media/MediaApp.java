package app.media;

import a.b.a.c.ArkAdapter;
import a.b.a.c.BigoAdapter;
import a.b.a.c.MaxAdapter;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import j8.Log2;

import t8.KvStore;

/**
 * The app's start: opens the store, sets the debug flag and starts the ad and attribution SDKs.
 */
public class MediaApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that the store helpers used during the SDK starts have a context.
        KvStore.appContext = this;
        // Read before the SDKs start, so their first log lines already see the flag.
        Log2.debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        ArkAdapter.initializeSDK(this);
        MaxAdapter.initializeSDK(this);
        BigoAdapter.initializeSDK(this);
    }
}
