package a.b.a.c;

import a4.ProcessInfo;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;

import ea.Checks;

import j8.Log2;
import j8.MatchChecker;
import j8.MatchSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import n8.MaxState;

import na.ConfigParser;

import o8.MaxFallbackAdapter;
import o8.MaxInterstitialAdapter;
import o8.MaxNativeAdapter;

import p8.MaxRewardedAdapter;

import q8.MaxBannerAdapter;

import r8.MaxAppOpenAdapter;

import s8.StringDecoder;

import u7.AppContext;

import collections.CollectionUtils;

import w3.SdkInitListener;

import x7.AdNetwork;
import x7.VendorConfig;

import z7.ConfigCache;
import z7.ConfigStore;

public class MaxAdapter {

    public static void initializeSDK(@NonNull Application app) {
        Checks.checkNotNull(app, StringDecoder.decode("", ""));
        if (!AppContext.getFlag(StringDecoder.decode("", ""))) {
            String flag = StringDecoder.decode("", "");
            AppContext.setFlag(flag, false);
            StringDecoder.decode("", "");
            if (!MaxState.started) {
                MaxState.started = true;
                if (Checks.same(app.getPackageName(), ProcessInfo.processName())) {
                    Log2.i(StringDecoder.decrypt("", ""),
                            StringDecoder.decode("", ""));
                    // In debug builds the configured values must match the manifest meta-data.
                    if (Log2.isDebug()) {
                        boolean matchesManifest = true;
                        try {
                            String section = StringDecoder.decrypt("", "");
                            StringDecoder.decode("", "");
                            Map appInfo = ConfigStore.load(StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), section);
                            String from = ConfigParser.getValue("", appInfo,
                                    StringDecoder.decode("", ""));
                            String fromId = ConfigParser.getValue("", appInfo,
                                    StringDecoder.decode("", ""));
                            PackageManager pm = app.getPackageManager();
                            ApplicationInfo ai = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                            Checks.checkValid(ai, StringDecoder.decrypt("",
                                    ""));
                            String fromKey = ai.metaData.getString(StringDecoder.decrypt("",
                                    ""));
                            String fromIdMeta = ai.metaData.getString(StringDecoder.decrypt("",
                                    ""));
                            if (TextUtils.isEmpty(fromKey) || TextUtils.isEmpty(fromIdMeta) || !Checks.same(from, fromKey) || !Checks.same(fromId, fromIdMeta)) {
                                matchesManifest = false;
                            }
                        } catch (Throwable th) {
                            matchesManifest = false;
                        }
                        if (!matchesManifest) {
                            String msg = StringDecoder.decrypt("", "");
                            Log2.e(StringDecoder.decrypt("", ""), msg);
                            throw new RuntimeException(msg);
                        }
                    }
                    AppLovinSdk.getInstance(app).setMediationProvider(StringDecoder.decode("", ""));
                    AppLovinSdk.getInstance(app).getSettings().setVerboseLogging(Log2.isDebug());
                    AppLovinSdk.getInstance(app).getSettings().setExtraParameter(
                            StringDecoder.decrypt("", ""),
                            MaxAdFormat.MREC.getLabel());
                    ArrayList<String> matched = new ArrayList<>();
                    MatchChecker rules = new MatchChecker(MatchSettings.rules, matched);
                    Map networks = ConfigStore.load(StringDecoder.decode("", ""),
                            StringDecoder.decrypt("", ""));
                    if (networks != null) {
                        Iterator keyIterator = networks.keySet().iterator();
                        while (keyIterator.hasNext()) {
                            String key = (String) keyIterator.next();
                            String[] keyPath = {StringDecoder.decode("", ""), StringDecoder.decrypt("", ""), key,
                                    StringDecoder.decode("", "")};
                            StringDecoder.decode("", "");
                            String args = ConfigParser.getValue(null, ConfigCache.values, keyPath);
                            if (args == null) {
                                args = "";
                            }
                            String value = "";
                            try {
                                Map data = ConfigStore.load(StringDecoder.decrypt("", ""),
                                        StringDecoder.decrypt("", ""), key,
                                        StringDecoder.decode("", ""));
                                if (data != null) {
                                    Iterator it = data.keySet().iterator();
                                    while (it.hasNext()) {
                                        Object platformMap = data.get(it.next());
                                        Checks.requireNonNull(platformMap,
                                                StringDecoder.decrypt("",
                                                ""));
                                        value = ConfigParser.getValue(null, (Map) platformMap,
                                                StringDecoder.decrypt("", ""),
                                                StringDecoder.decrypt("", ""),
                                                StringDecoder.decode("", ""));
                                        if (value == null) {
                                            value = "";
                                        }
                                    }
                                }
                            } catch (Throwable th2) {
                            }
                            // Stop at the first network the checker rejects.
                            if (!rules.invoke(value, args)) {
                                break;
                            }
                        }
                    }
                    String segmentValue = CollectionUtils.joinToString(matched, StringDecoder.decode("", ""), null, 62);
                    if (segmentValue.length() > 0) {
                        AppLovinSdk.getInstance(app).getSettings().setExtraParameter(
                                StringDecoder.decrypt("", ""),
                                segmentValue);
                    }
                    AppLovinSdk.initializeSdk(app, new SdkInitListener(15));
                    AppContext.setFlag(StringDecoder.decode("", ""), true);
                    MaxState.sdkReady = true;
                }
            }
        }
    }

    public static void displayMediationDebugger(@NonNull Context context) {
        Checks.checkNotNull(context, StringDecoder.decode("", ""));
        AppLovinSdk.getInstance(context).showMediationDebugger();
    }

    @Nullable
    public static Object createInstance(@NonNull AdNetwork network, @NonNull VendorConfig config) {
        Object adapter = null;
        Checks.checkNotNull(network, StringDecoder.decode("", ""));
        Checks.checkNotNull(config, StringDecoder.decode("", ""));
        if (AppContext.getFlag(StringDecoder.decode("", ""))) {
            switch (network.ordinal()) {
                case 1:
                    String className = config.networkName;
                    if (Checks.same(className, StringDecoder.decode("", ""))) {
                        adapter = new MaxNativeAdapter(config);
                    } else {
                        adapter = Checks.same(className, StringDecoder.decode("", "")) ? new MaxInterstitialAdapter(config) : new MaxFallbackAdapter(config);
                    }
                    break;
                case 2:
                    adapter = new MaxRewardedAdapter(config);
                    break;
                case 3:
                    adapter = new MaxAppOpenAdapter(config);
                    break;
                case 4:
                    adapter = new MaxBannerAdapter(config);
                    break;
            }
        }
        return adapter;
    }
}
