/*
 * Keeps a process-wide tracking flag and a per-install ad SDK id in static volatile fields. start
 * loads or creates the id and turns tracking on, and stop turns it off. getAdsdkId hands out the
 * id only while tracking is on, and getSdkType maps the current splash ad type to a name.
 */
package adsdk;

import android.content.Context;
import android.content.SharedPreferences;

import ads.EditableWaterMark;

import java.util.UUID;

/**
 * Tracking switch and the ad-SDK identity sent with the device info. Tracking (analytics events and
 * ad attribution) runs only between start, after the privacy consent, and stop. The ad SDK id is a
 * random id made for this install on the first start and kept in preferences; it is empty while
 * tracking is off.
 */
public final class AdSdkInfo {

    private static final String PREFS = "adsdk_info";
    private static final String KEY_ID = "adsdk_id";

    private static volatile boolean tracking;
    private static volatile String adsdkId = "";

    private AdSdkInfo() {
    }

    public static synchronized void start(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            // A random UUID with its four hyphens dropped, so always 32 hex characters. start is
            // synchronized, so two racing first calls can't each create and store a different id.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).apply();
        }
        // Set before the flag, so a reader that sees tracking true also sees this id.
        adsdkId = id;
        tracking = true;
    }

    public static synchronized void stop(Context context) {
        tracking = false;
    }

    public static boolean isTracking() {
        return tracking;
    }

    public static String getAdsdkId() {
        return tracking ? adsdkId : "";
    }

    /** The ad SDK the splash ads come from now: "gdt", "baidu", or empty when none is in use. */
    public static String getSdkType() {
        switch (EditableWaterMark.getInstance().getAdType(true)) {
            case EditableWaterMark.AD_GDT:
                return "gdt";
            case EditableWaterMark.AD_BAIDU:
                return "baidu";
            default:
                return "";
        }
    }
}
