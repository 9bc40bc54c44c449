// Stand-in for the AppLovin MAX SDK entry point: keeps what it is told, one instance per app.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import java.util.WeakHashMap;

public class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    private static final WeakHashMap<Context, AppLovinSdk> instances = new WeakHashMap<>();

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;
    private boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppLovinSdk sdk = instances.get(app);
        if (sdk == null) {
            sdk = new AppLovinSdk();
            instances.put(app, sdk);
        }
        return sdk;
    }

    /**
     * Marks the instance initialized and calls the listener at once, with no argument. The SDK
     * instead initializes asynchronously and passes a configuration to the listener.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context).initialized = true;
        if (listener != null) {
            listener.onSdkInitialized();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    /**
     * Only writes a log line, while the SDK opens its debugger screen.
     */
    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "showMediationDebugger");
    }
}
