/*
 * When the Bigo SDK reports that its initialization has finished, this listener only logs a line.
 */
package r7;

import j8.Log2;

import s8.StringDecoder;

import sg.bigo.ads.BigoAdSdk;

/**
 * The Bigo SDK's init listener.
 */
public final class BigoInitListener implements BigoAdSdk.InitListener {

    @Override
    public void onInitialized() {
        Log2.i(StringDecoder.decrypt("", ""), "Bigo initialized");
    }
}
