/*
 * Gathers device, app and network identifiers into the shared AppDataInfoHolder record through
 * fillDeviceInfo. The generated IDs are persisted in preferences so they stay stable across
 * launches. Most lookups go through BaseApp.getApplication(). The client ID, UDID, version code
 * and manifest key lookups go through AgreementLinks.getAppContext() instead, so both must be set
 * up first. Failing lookups usually yield "" or null instead of throwing.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.wl.engine.powerful.camerax.BaseApp;
import com.wl.engine.powerful.camerax.base.AppConfig;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import adsdk.AdSdkInfo;

public abstract class DeviceInfo {
    /**
     * Caches the OAID read from preferences; an empty value means it has not been found yet.
     */
    private static String oaid = "";
    private static String clientId = "";

    // 2: no network or not a mobile network, 4: 3G, 5: 4G, 6: 2G
    private static int getNetworkType() {
        // Stays 2 unless the active network is mobile with a recognised subtype. For example,
        // Wi-Fi gives 2, and LTE while roaming fails every branch and also gives 2.
        int mNetworkType = 2;
        ConnectivityManager connectionManager = (ConnectivityManager) BaseApp.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
        if (null == networkInfo) {
            return mNetworkType;
        }

        int networkTypeInt = networkInfo.getType();
        if (ConnectivityManager.TYPE_MOBILE == networkTypeInt) {

            int networkSubTypeInt = networkInfo.getSubtype();
            TelephonyManager tm = (TelephonyManager) BaseApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            if (networkSubTypeInt == TelephonyManager.NETWORK_TYPE_LTE && !tm.isNetworkRoaming()) {
                mNetworkType = 5;
            } else if (networkSubTypeInt == TelephonyManager.NETWORK_TYPE_UMTS || networkSubTypeInt == TelephonyManager.NETWORK_TYPE_HSDPA ||
                    (networkSubTypeInt == TelephonyManager.NETWORK_TYPE_EVDO_0 && !tm.isNetworkRoaming())) {
                mNetworkType = 4;
            } else if (networkSubTypeInt == TelephonyManager.NETWORK_TYPE_EDGE || networkSubTypeInt == TelephonyManager.NETWORK_TYPE_GPRS ||
                    (networkSubTypeInt == TelephonyManager.NETWORK_TYPE_CDMA && !tm.isNetworkRoaming())) {
                mNetworkType = 6;
            }
        }
        return mNetworkType;
    }

    public static String getAdsdkId() {
        return AdSdkInfo.getAdsdkId();
    }

    private static String getAndroidId() {
        // Falls back to the generated client ID when the value is null, empty or the zero string
        // checked here.
        String androidId = Settings.System.getString(BaseApp.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (null == androidId || androidId.isEmpty() || androidId.equals("0000000000000000")) {
            androidId = getClientId();
        }
        return androidId;
    }

    private static String getAppName() {
        String appName = null;
        try {
            PackageManager packageManager = BaseApp.getApplication().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(BaseApp.getApplication().getPackageName(), 0);
            // If the label resource is 0 or missing, getString throws; the exception is caught and
            // the method returns null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = BaseApp.getApplication().getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    private static String getAppPackageName() {
        String appPackageName = "";
        try {
            PackageManager manager = BaseApp.getApplication().getPackageManager();
            PackageInfo info = manager.getPackageInfo(BaseApp.getApplication().getPackageName(), 0);
            appPackageName = info.packageName;
            // Returns "" both when the package lookup fails and when the name is null or empty.
            if (appPackageName != null && appPackageName.length() > 0) {
                return appPackageName;
            }
            return "";
        } catch (Exception e) {
        }
        return appPackageName;
    }

    public static String getAppVersionName() {
        String versionName = "";
        try {
            PackageManager manager = BaseApp.getApplication().getPackageManager();
            PackageInfo info = manager.getPackageInfo(BaseApp.getApplication().getPackageName(), 0);
            versionName = info.versionName;
            if (versionName != null && versionName.length() > 0) {
                return versionName;
            }
            return "";
        } catch (Exception e) {
        }
        return versionName;
    }

    public static String getClientId() {
        // Reads the preference on every call and overwrites the field. A random UUID is hashed and
        // stored only when nothing is saved, so the ID stays the same until app data is cleared.
        clientId = PreferenceManager.getDefaultSharedPreferences(AgreementLinks.getAppContext()).getString("information_ci", "");
        if (TextUtils.isEmpty(clientId)) {
            clientId = HashUtils.hash(UUID.randomUUID().toString());
            PreferenceManager.getDefaultSharedPreferences(AgreementLinks.getAppContext()).edit().putString("information_ci", clientId).apply();
        }

        return clientId;
    }

    private static String getImei() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BaseApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);

            String deviceId = telephonyManager.getDeviceId();
            // Missing IDs and any exception, such as a denied permission, both end up as "".
            if (ValueUtils.isEmpty(deviceId)) {
                deviceId = "";
            }
            return deviceId;
        } catch (Exception e) {
            AppConfig.getUser();
        }
        return "";
    }

    private static String getMacAddress() {
        // Only non-empty values count as cached. A null or "" result from the lookups below is
        // therefore retried on the next call.
        if (!TextUtils.isEmpty(MacAddressCache.macAddress)) {
            return MacAddressCache.macAddress;
        }
        // From API 23 the address is read from the wlan0 interface instead of WifiManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MacAddressCache.macAddress = readWlanMacAddress();

            return MacAddressCache.macAddress;
        }
        try {
            WifiManager wifiMan = (WifiManager) BaseApp.getApplication().getSystemService(Context.WIFI_SERVICE);
            if (wifiMan == null) {
                return "";
            }
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo == null) {
                MacAddressCache.macAddress = "";
                return "";
            }
            MacAddressCache.macAddress = wifiInfo.getMacAddress();
            return MacAddressCache.macAddress;
        } catch (Throwable e) {
            return "";
        }
    }

    private static String readWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    // Returns null when wlan0 has no hardware address. It returns "" when no wlan0
                    // exists or enumeration throws.
                    byte[] macBytes = networkInterface.getHardwareAddress();
                    if (macBytes == null) {
                        return null;
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Writes each byte as two uppercase hex digits followed by a colon, and
                        // the trailing colon is removed below. For example, bytes 0x0A and 0xFF
                        // give "0A:FF".
                        res1.append(String.format("%02X:", b));
                    }
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Throwable e) {
        }
        return "";
    }

    private static String getOaid() {
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        // Reads the value saved under "save_oaid"; an empty result is not cached and is read again
        // next time.
        oaid = com.blankj.utilcode.util.SPUtils.getInstance().getString("save_oaid", "");
        return oaid;
    }

    private static String getSystemProperty(String name) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            // Calls the hidden static SystemProperties.get(String) by reflection. Any failure,
            // such as the class being absent, returns null.
            return systemProperties.getMethod("get", String.class).invoke(systemProperties, name).toString();
        } catch (Throwable e) {
            // ignore
        }
        return null;
    }

    private static String getSdkIncremental() {
        // Returns the release version string, not an incremental build number.
        return Build.VERSION.RELEASE;
    }

    //8.0版本：O -> 8.1版本：O_MR1 -> 9.0版本：P
    private static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getSignature() {
        String sig = null;
        String signStr = "";
        try {
            PackageInfo info = BaseApp.getApplication().getPackageManager().getPackageInfo(BaseApp.getApplication().getPackageName(), PackageManager.GET_SIGNATURES);
            // Hashes only the first signing certificate with SHA-1.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                // Each byte is masked to 0–255, written in uppercase hex and left-padded to two
                // digits, with colons between bytes. For example, 0x0F and 0xA0 give "0F:A0".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
                if (i != publicKey.length - 1) {
                    hexString.append(":");
                }
            }
            signStr = hexString.toString();
            return signStr;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when a caught exception occurs, and then the result is null.
        return sig;

    }

    public static String getSdkType() {
        return AdSdkInfo.getSdkType();
    }

    private static String getAmapApiKey() {
        ApplicationInfo info = null;
        try {
            info = AgreementLinks.getAppContext().getPackageManager().getApplicationInfo(AgreementLinks.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns the manifest meta-data string stored under the key shown.
        return info.metaData.getString("com.amap.api.v2.apikey");
    }

    private static String getSystemModel() {
        return Build.MODEL;
    }

    private static String getUdid() {
        // The stored value wins. On first use it is the hash of the Android ID already in
        // AppDataInfoHolder, or of a random UUID if that is empty. fillDeviceInfo therefore sets
        // AndroidId before calling this.
        String udid = PreferenceManager.getDefaultSharedPreferences(AgreementLinks.getAppContext()).getString("save_udid", "");
        if (TextUtils.isEmpty(udid)) {
            String androidId = AppDataInfoHolder.getAppDataInfo().AndroidId;
            if (null == androidId || androidId.isEmpty()) {
                udid = HashUtils.hash(UUID.randomUUID().toString());
            } else {
                udid = HashUtils.hash(androidId);
            }
            PreferenceManager.getDefaultSharedPreferences(AgreementLinks.getAppContext()).edit().putString("save_udid", udid).apply();
        }
        return udid;
    }

    private static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    private static long getVersionCode() {
        Context context = AgreementLinks.getAppContext();
        long versionCode = 0;
        try {
            // From API 28 the long version code is used; older releases use the int field. A
            // failed lookup leaves 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = context.getApplicationContext()
                        .getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } else {
                versionCode = context.getApplicationContext()
                        .getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            }

        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Fills every field of the shared info record in sequence. The AndroidId assignment must stay
     * before UUID, because getUdid reads it. Both it and getClientId need
     * AgreementLinks.setAppContext to have run.
     */
    public static void fillDeviceInfo() {
        AppDataInfoHolder.getAppDataInfo().AppVersionName = getAppVersionName();
        AppDataInfoHolder.getAppDataInfo().AppName = getAppName();
        AppDataInfoHolder.getAppDataInfo().AppPackageName = getAppPackageName();
        AppDataInfoHolder.getAppDataInfo().APNType = getNetworkType();
        AppDataInfoHolder.getAppDataInfo().AndroidId = getAndroidId();
        AppDataInfoHolder.getAppDataInfo().SDKIncremental = getSdkIncremental();
        AppDataInfoHolder.getAppDataInfo().SystemModel = getSystemModel();
        AppDataInfoHolder.getAppDataInfo().ChannelName = ChannelUtils.getChannelName();
        AppDataInfoHolder.getAppDataInfo().IMEI = getImei();
        AppDataInfoHolder.getAppDataInfo().OAID = getOaid();
        AppDataInfoHolder.getAppDataInfo().MacAddress = getMacAddress();
        AppDataInfoHolder.getAppDataInfo().UUID = getUdid();
        AppDataInfoHolder.getAppDataInfo().SDKVersion = getSdkInt();
        AppDataInfoHolder.getAppDataInfo().UserAgent = getUserAgent();
        AppDataInfoHolder.getAppDataInfo().Surprise = getAmapApiKey();

        AppDataInfoHolder.getAppDataInfo().VersionCode = getVersionCode();
        AppDataInfoHolder.getAppDataInfo().RoMiui = getSystemProperty("ro.miui.ui.version.name");
        AppDataInfoHolder.getAppDataInfo().ClientId = getClientId();
        AppDataInfoHolder.getAppDataInfo().sign = getSignature();
        AppDataInfoHolder.getAppDataInfo().gaid = AppPrefs.getBlankValue();
        AppDataInfoHolder.getAppDataInfo().adsdkid = getAdsdkId();
        AppDataInfoHolder.getAppDataInfo().sdktype = getSdkType();
    }
}
