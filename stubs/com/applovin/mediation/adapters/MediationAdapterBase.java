// Stand-in for AppLovin MAX's base of mediation adapters: logging, context, reward, executor, and native and app-open defaults that fail.
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class MediationAdapterBase implements MaxAdapter {

    private static final ExecutorService cachingExecutor = Executors.newSingleThreadExecutor();

    public MediationAdapterBase(AppLovinSdk sdk) {
    }

    protected void d(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    protected void e(String message) {
        Log.e(getClass().getSimpleName(), message);
    }

    /** This process's application. */
    protected Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }

    /** No reward is set up for the ad unit here: MAX's default reward. */
    protected MaxReward getReward() {
        return new MaxReward("", 0);
    }

    /** One background thread, so tasks run in the order they were handed in. */
    public ExecutorService getCachingExecutorService() {
        return cachingExecutor;
    }

    public void loadNativeAd(MaxAdapterResponseParameters parameters, Activity activity, MaxNativeAdAdapterListener listener) {
        listener.onNativeAdLoadFailed(MaxAdapterError.FORMAT_NOT_SUPPORTED);
    }

    public void loadAppOpenAd(MaxAdapterResponseParameters parameters, Activity activity, MaxAppOpenAdapterListener listener) {
        listener.onAppOpenAdLoadFailed(MaxAdapterError.FORMAT_NOT_SUPPORTED);
    }

    public void showAppOpenAd(MaxAdapterResponseParameters parameters, Activity activity, MaxAppOpenAdapterListener listener) {
        listener.onAppOpenAdDisplayFailed(MaxAdapterError.FORMAT_NOT_SUPPORTED);
    }
}
