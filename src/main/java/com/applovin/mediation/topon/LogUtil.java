package com.applovin.mediation.topon;

import android.util.Log;

import com.anythink.nativead.api.ATNativeMaterial;

import s8.StringDecoder;

/**
 * The adapter's logging. Debug lines are written only when the AppLovin SDK logs verbosely.
 */
public class LogUtil {

    /**
     * The tag of every line written by debug and log.
     */
    private static final String TAG = StringDecoder.decode("", "");

    /** Set from the AppLovin SDK's verbose setting when the adapter initializes. */
    public static boolean verbose;

    /**
     * verbose starts false, so nothing is written until initialization sets it.
     */
    public static void logTagged(String tag, String msg) {
        if (verbose) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String msg) {
        logTagged(TAG, msg);
    }

    /**
     * Written at info level whatever verbose is.
     */
    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Goes through debug, so only in verbose mode; material must not be null.
     */
    public static void logMaterial(ATNativeMaterial material) {
        debug("material: title -> " + material.getTitle()
                + ", description -> " + material.getDescriptionText()
                + ", call to action -> " + material.getCallToActionText()
                + ", icon -> " + material.getIconImageUrl()
                + ", main image -> " + material.getMainImageUrl()
                + ", media view -> " + material.getAdMediaView());
    }
}
