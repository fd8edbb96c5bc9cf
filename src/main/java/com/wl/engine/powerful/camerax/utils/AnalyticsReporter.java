/*
 * Every public method ends in record, which checks AdSdkInfo.isTracking and then writes one info
 * line. The event methods differ only in whether a parameter map is passed; reportAdEvent changes
 * the kind label.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.util.Log;

import adsdk.AdSdkInfo;

import java.util.Map;

/**
 * Analytics with no server behind it: each event is written to the log (tag "Analytics") as id,
 * name and parameters. Nothing is recorded while tracking is off (before the privacy consent).
 * Ad events also carry the ad SDK id that attributes them.
 */
public final class AnalyticsReporter {

    private static final String TAG = "Analytics";

    private AnalyticsReporter() {
    }

    public static void trackEvent(Context context, String eventId, String eventName) {
        record("event", eventId, eventName, null);
    }

    public static void trackEventWithMap(Context context, String eventId, String eventName, Map<String, String> params) {
        record("event", eventId, eventName, params);
    }

    public static void trackEventSimple(Context context, String eventId, String eventName) {
        record("event", eventId, eventName, null);
    }

    public static void reportAdEvent(String eventId, String eventName, Map<String, String> params) {
        // The kind label becomes "ad[" + the ad SDK id + "]".
        record("ad[" + AdSdkInfo.getAdsdkId() + "]", eventId, eventName, params);
    }

    private static void record(String kind, String eventId, String eventName, Map<String, String> params) {
        // Events sent while tracking is off are dropped, not queued for later.
        if (!AdSdkInfo.isTracking()) return;
        // E.g. kind "event", id "e1", name "open" and params {a=1} log "event e1 open {a=1}"; with
        // null or empty params, "event e1 open".
        Log.i(TAG, kind + " " + eventId + " " + eventName + (params == null || params.isEmpty() ? "" : " " + params));
    }
}
