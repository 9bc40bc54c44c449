package a.b.a.c;

import a4.ProcessInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.x0_2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.installreferrer.api.InstallReferrerClient;

import ea.Checks;

import g3.InstallCallback;

import j8.Log2;

import java.util.Locale;

import k8.EngineState;

import l8.ReferrerListener;
import l8.ReferrerState;
import l8.ReferrerTask;

import m8.GaidHolder;
import m8.StoreKeys;

import ma.StringUtils;

import s8.StringDecoder;

import t8.KvStore;

import u7.AppContext;
import u7.AppScope;
import u7.ChannelInfo;

import w7.EventReporter;

public class ArkAdapter {

    public static void initializeSDK(@NonNull Application app) {
        Checks.checkNotNull(app, StringDecoder.decode("", ""));
        Log2.i(StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", ""));
        AppContext.setFlag(StringDecoder.decrypt("", ""), true);
        StringDecoder.decode("", "");
        if (!EngineState.started) {
            StringDecoder.decode("", "");
            // Only the main process starts the engine.
            if (Checks.same(ProcessInfo.processName(), app.getPackageName())) {
                Log2.i(StringDecoder.decrypt("", ""), "init ArkEngine, isNatureChannel = " + ChannelInfo.isNatureChannel);
                EngineState.started = true;
                InstallCallback callback = new InstallCallback(app, 1);
                StringDecoder.decrypt("", "");
                StringDecoder.decrypt("", "");
                try {
                    KvStore kv = x0_2.E(KvStore.appContext, StoreKeys.STORE_NAME);
                    String referrer = kv.getString(StoreKeys.REFERRER_KEY, "");
                    if (referrer == null) {
                        referrer = "";
                    }
                    Log2.i(StringDecoder.decrypt("", ""),
                            "init InstallReferrer, mmkv referrer = ".concat(referrer));
                    // A stored referrer is used directly instead of asking the store again.
                    if (referrer.length() > 0) {
                        String lower = referrer.toLowerCase(Locale.ROOT);
                        Checks.checkValid(lower,
                                StringDecoder.decrypt("",
                                ""));
                        boolean matched = StringUtils.contains(lower,
                                StringDecoder.decode("", ""), false);
                        if (!ReferrerState.handled) {
                            ReferrerState.handled = true;
                            callback.invoke(matched);
                        }
                        return;
                    }
                } catch (Throwable e) {
                    Log2.e(StringDecoder.decrypt("", ""),
                            "init InstallReferrer, e = " + e);
                }
                try {
                    InstallReferrerClient client = InstallReferrerClient.newBuilder(app).build();
                    client.startConnection(new ReferrerListener(client, callback));
                } catch (Throwable e) {
                    Log2.e(StringDecoder.decrypt("", ""), "init InstallReferrer, e = " + e);
                    String event = StringDecoder.decrypt("",
                            "");
                    String[] params = {StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")};
                    EventReporter.report(event, params);
                    ReferrerState.complete(false, null, callback);
                }
                com.google.gson.c_2.c(AppScope.scope, new ReferrerTask(callback, null));
            }
        }
    }

    @NonNull
    public static String getInstallReferrer() {
        KvStore kv = x0_2.E(KvStore.appContext, StoreKeys.STORE_NAME);
        String value = kv.getString(StoreKeys.REFERRER_KEY, "");
        if (value == null) {
            return "";
        }
        return value;
    }

    @NonNull
    public static String getAdjustAttribute() {
        KvStore kv = x0_2.E(KvStore.appContext, StoreKeys.STORE_NAME);
        String value = kv.getString(StoreKeys.ADJUST_KEY, "");
        if (value == null) {
            return "";
        }
        return value;
    }

    @NonNull
    public static String getGaid() {
        String gaid = GaidHolder.cachedGaid;
        if (gaid == null) {
            KvStore kv = x0_2.E(KvStore.appContext, StoreKeys.STORE_NAME);
            String value = kv.getString(StoreKeys.GAID_KEY, "");
            if (value == null) {
                value = "";
            }
            if (value.length() > 0) {
                GaidHolder.cachedGaid = value;
            }
        }
        String result = GaidHolder.cachedGaid;
        if (result == null) {
            return "";
        }
        return result;
    }

    public static void trackEvent(@NonNull String event) {
        Checks.checkNotNull(event, StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        Log2.i(StringDecoder.decrypt("", ""),
                "trackEvent(), event = ".concat(event));
        Adjust.trackEvent(new AdjustEvent(event));
    }
}
