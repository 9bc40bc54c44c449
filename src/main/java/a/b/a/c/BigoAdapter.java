package a.b.a.c;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ea.Checks;

import j8.Log2;

import java.util.Map;

import na.ConfigParser;

import r7.BigoInitListener;
import r7.BigoState;

import s7.BigoBannerAdapter;
import s7.BigoInterstitialAdapter;

import s8.StringDecoder;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

import t7.BigoNativeAdapter;

import u7.AppContext;

import x7.AdNetwork;
import x7.BaseAdapter;
import x7.VendorConfig;

import z7.ConfigStore;

public class BigoAdapter {

    public static void initializeSDK(@NonNull Application app) {
        Checks.checkNotNull(app, StringDecoder.decode("", ""));
        if (!AppContext.getFlag(StringDecoder.decode("", ""))) {
            String flag = StringDecoder.decode("", "");
            AppContext.setFlag(flag, false);
            StringDecoder.decode("", "");
            if (!BigoState.started) {
                BigoState.started = true;
                String section = StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Map config = ConfigStore.load(StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), section);
                String[] appIdKeys = {StringDecoder.decode("", "")};
                String appId = "";
                String parsed = ConfigParser.getValue("", config, appIdKeys);
                if (parsed != null) {
                    appId = parsed;
                }
                // The SDK is only started when an app id is configured.
                if (appId.length() != 0) {
                    Log2.i(StringDecoder.decrypt("", ""),
                            "init Bigo appid = ".concat(appId));
                    BigoAdSdk.initialize(app, new AdConfig.Builder().setAppId(appId).setDebug(Log2.isDebug()).build(),
                            new BigoInitListener());
                    AppContext.setFlag(StringDecoder.decode("", ""), true);
                }
            }
        }
    }

    @Nullable
    public static Object createInstance(@NonNull AdNetwork network, @NonNull VendorConfig config) {
        BaseAdapter adapter = null;
        Checks.checkNotNull(network, StringDecoder.decode("", ""));
        Checks.checkNotNull(config, StringDecoder.decode("", ""));
        if (AppContext.getFlag(StringDecoder.decode("", ""))) {
            int i = network.ordinal();
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        adapter = new BigoNativeAdapter(config);
                    }
                } else {
                    String className = config.networkName;
                    if (Checks.same(className, StringDecoder.decode("", ""))) {
                        adapter = new BigoBannerAdapter(config);
                    } else if (Checks.same(className, StringDecoder.decode("", ""))) {
                        adapter = new BigoInterstitialAdapter(config);
                    }
                }
            }
        }
        return adapter;
    }
}
