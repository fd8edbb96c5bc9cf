/*
 * Thin static wrappers that start or stop AdSdkInfo tracking for a given Context.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;

import adsdk.AdSdkInfo;

public abstract class AnalyticsUtils {

    public static void startTracking(Context ctx) {
        AdSdkInfo.start(ctx);
    }

    public static void stopTracking(Context ctx) {
        AdSdkInfo.stop(ctx);
    }
}
