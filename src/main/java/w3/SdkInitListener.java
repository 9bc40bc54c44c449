/*
 * Handles the AppLovin SDK's initialization callback by logging a message that includes the kind
 * number passed to the constructor.
 */
package w3;

import com.applovin.sdk.AppLovinSdk;

import j8.Log2;

import s8.StringDecoder;

/**
 * The MAX SDK's init listener.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    private final int kind;

    public SdkInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSdkInitialized() {
        Log2.i(StringDecoder.decrypt("", ""), "MAX initialized (" + kind + ")");
    }
}
