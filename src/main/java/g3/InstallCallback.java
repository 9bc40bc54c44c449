/*
 * Stores the install-channel result in ChannelInfo.isNatureChannel and logs it whenever invoke is
 * called.
 */
package g3;

import android.app.Application;

import j8.Log2;

import s8.StringDecoder;

import u7.ChannelInfo;

/**
 * Called once the install channel is known.
 */
public final class InstallCallback {

    public InstallCallback(Application app, int kind) {
    }

    public void invoke(boolean matched) {
        ChannelInfo.isNatureChannel = matched;
        Log2.i(StringDecoder.decrypt("", ""), "install channel known, isNatureChannel = " + matched);
    }
}
