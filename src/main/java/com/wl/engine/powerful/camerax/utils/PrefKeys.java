/*
 * Collects preference key names and one numeric limit shared by other code.
 */
package com.wl.engine.powerful.camerax.utils;

public abstract class PrefKeys {
    /**
     * Built once when the class loads, with the app version appended, so the flag is stored under
     * a new key after each version change. For example, version "2.1.0" gives
     * "get_is_first_open2.1.0". If the version lookup fails, the key has no suffix.
     */
    public static final String keyIsFirstOpen = ("get_is_first_open" + DeviceInfo.getAppVersionName());
    public static String keyMenuVideoCornerMark = "save_menu_video_corner_mark";
    public static String keyVideoTiktokWatermark = "video_tiktok_watrer_mark";
    public static String keyTryTheirLuckMask = "save_try_their_luck_mask";
    public static String keyTiktokLoadMask = "save_tiktok_load_mask";
    public static String keySaveShareDynamic = "save_share_dynamic";
    public static int maxLimit = 200000000;
}
