/*
 * Chooses runtime permission lists by API level and checks them with XXPermissions. For storage, a
 * target SDK of 33 or more selects the three media-read permissions. Otherwise a device on Android
 * R or later uses MANAGE_EXTERNAL_STORAGE, and older devices use the STORAGE group. Note the
 * target SDK for the first test and the device SDK for the second. Location always includes fine
 * and coarse access, and adds background access on Android Q or later when backgroundLocation is
 * set.
 */
package com.wl.engine.powerful.camerax.utils;

import android.os.Build;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

/**
 * Runtime permission helper.
 */
public abstract class PermissionUtils {

    private static String[] storagePermissions;
    private static String[] locationPermissions;
    /**
     * The static block runs before any code can assign this, so locationPermissions always holds
     * the two foreground permissions. getLocationPermissions re-checks the flag on each call.
     */
    public static boolean backgroundLocation;
    
    static {
        //android 13及以上设置外部存储读写权限
        if (AgreementLinks.getTargetSdkVersion(AgreementLinks.getAppContext()) >= 33) {
            storagePermissions = new String[]{
                    Permission.READ_MEDIA_IMAGES,Permission.READ_MEDIA_VIDEO,Permission.READ_MEDIA_AUDIO
            };
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            storagePermissions = new String[]{
                    Permission.MANAGE_EXTERNAL_STORAGE
            };
        }else {
            storagePermissions = Permission.Group.STORAGE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && backgroundLocation) {
            locationPermissions = new String[]{
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_BACKGROUND_LOCATION};
        } else {
            locationPermissions = new String[]{
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION};
        }
    }

    /**
     * Builds a new three-entry array when background access applies; otherwise it returns the
     * shared two-entry array.
     */
    public static String[] getLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && backgroundLocation) {
            return new String[]{
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_BACKGROUND_LOCATION};
        }
        return locationPermissions;
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    /**
     * Goes through getLocationPermissions, so the backgroundLocation value at call time applies.
     */
    public static boolean hasLocationPermission() {
        return XXPermissions.isGranted(AgreementLinks.getAppContext(), getLocationPermissions());
    }

    /**
     * Uses the storage list fixed when the class loaded.
     */
    public static boolean hasStoragePermission() {
        return XXPermissions.isGranted(AgreementLinks.getAppContext(), storagePermissions);
    }
}
