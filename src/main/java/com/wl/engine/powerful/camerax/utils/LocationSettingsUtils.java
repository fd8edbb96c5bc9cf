/*
 * Checks whether the device's location service is on and, when it is off, opens the system
 * location settings screen. The check-and-prompt method returns the state found before it prompts.
 * So false means the settings screen was just opened, not that the user declined. An Activity
 * caller gets the outcome in onActivityResult under the given request code.
 */
package com.wl.engine.powerful.camerax.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public abstract class LocationSettingsUtils {
    /**
     * 检查位置服务是否已开启，未开启时跳转到位置设置页面
     * @param context 上下文
     * @param requestCode  请求码
     * @return true：已开启，false：未开启
     */
    public static boolean isLocationEnabledOrPrompt(Context context, int requestCode) {
        boolean isEnabled = isLocationEnabled(context);
        if (!isEnabled) {
            openLocationSettings(context, requestCode);
        }
        return isEnabled;
    }

    /**
     * 检查位置服务是否已开启
     * @param context 上下文
     * @return true：已开启，false：未开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough: with GPS off but network location on, the result is still
        // true.
        return gpsEnabled || networkEnabled;
    }

    /**
     * 打开手机位置信息设置页面
     * @param context 上下文
     * @param requestCode  请求码
     */
    public static void openLocationSettings(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Only an Activity can deliver a result, so from any other context the requestCode has no
        // effect.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // 在非Activity环境中调用，需要添加FLAG_ACTIVITY_NEW_TASK标志
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
