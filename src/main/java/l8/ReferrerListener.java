/*
 * Turns the install referrer client's setup result into a single ReferrerState.complete call. On
 * success it reads the referrer string, lowercases it and checks it for a fixed substring. A
 * non-OK code, an exception or a disconnect completes with no match and no referrer. ReferrerState
 * passes a result to the callback only the first time, so a later disconnect after success changes
 * nothing.
 */
package l8;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import g3.InstallCallback;

import j8.Log2;

import java.util.Locale;

import ma.StringUtils;

import s8.StringDecoder;

/**
 * Hands the install referrer's answer to the referrer state.
 */
public final class ReferrerListener implements InstallReferrerStateListener {

    private final InstallReferrerClient client;
    private final InstallCallback callback;

    public ReferrerListener(InstallReferrerClient client, InstallCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        Log2.i(StringDecoder.decrypt("", ""), "InstallReferrer setup finished, code = " + responseCode);
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            ReferrerState.complete(false, null, callback);
            return;
        }
        try {
            String referrer = client.getInstallReferrer().getInstallReferrer();
            // Locale.ROOT makes the lowercasing independent of the device language; the substring
            // test itself is case-sensitive.
            boolean matched = StringUtils.contains(referrer.toLowerCase(Locale.ROOT),
                    StringDecoder.decode("", ""), false);
            ReferrerState.complete(matched, referrer, callback);
        } catch (Throwable e) {
            Log2.e(StringDecoder.decrypt("", ""), "InstallReferrer read, e = " + e);
            ReferrerState.complete(false, null, callback);
        }
        // Reached after both the success and the exception path, but not after a non-OK code,
        // which returns early.
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        ReferrerState.complete(false, null, callback);
    }
}
