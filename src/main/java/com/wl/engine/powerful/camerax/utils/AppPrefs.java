/*
 * Keeps app settings in the default SPUtils store: privacy and login flags, location, altitude,
 * weather, the watermark config, and each watermark's custom items and their sort order.
 * Per-watermark data lives under HashUtils hashes of a prefix plus the watermark id. Items, sort
 * orders, weather and configs are stored as JSON through JsonParser. Several readers choose
 * between two saved values. The user-set location and altitude win over the automatically saved
 * ones, and the last location address is shown only while the address lock is on. Time recording
 * is handed to WaterMarkTimeUtils.
 */
package com.wl.engine.powerful.camerax.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.WaterMarkTimeConfig;
import com.wl.engine.powerful.camerax.bean.local.SortEditItem;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;

import json.JsonParser;

import java.util.List;
import java.util.Locale;

public abstract class AppPrefs {

    public static void agreePrivacyPolicy() {
        SPUtils.getInstance().put(keyAgreePrivacyPolicy, true);
    }

    public static void clearPrivacyAgreement() {
        SPUtils.getInstance().put(keyAgreePrivacyPolicy, false);
    }

    /**
     * Uses a literal key, which isLoggedIn reads back with a false default.
     */
    public static void clearLogin() {
        SPUtils.getInstance().put("has_login", false);
    }

    public static void setLoggedIn() {
        SPUtils.getInstance().put("has_login", true);
    }

    public static void clearFreeTrial() {
        SPUtils.getInstance().put("has_free_trial", false);
    }

    /**
     * Builds a new enabled entry, appends it to the watermark's stored list and writes the whole
     * list back as JSON, using SPUtils' synchronous commit flag.
     */
    public static void addCustomItem(String watermarkId, String title, String content) {
        String key = getWatermarkKey(watermarkId);
        CustomItem customItem = getCustomItem(watermarkId);

        CustomItem.Data data = new CustomItem.Data();
        // The id hashes the current time in milliseconds joined with the watermark id; for
        // example, time 5000 and id "w1" hash the text "5000w1".
        data.setId(HashUtils.hash(System.currentTimeMillis() + watermarkId));
        data.setOpen(true);
        data.setTitle(title);
        data.setContent(content);
        customItem.getList().add(data);
        SortEditItem sortItem = getSortEditItem(watermarkId);
        // A saved order exists only after an order has been stored for this watermark. In that
        // case the new id is appended so the entry takes part in the order, placed last. With no
        // saved order, no order is written.
        if (sortItem != null) { //说明已经编辑过准备工作了，直接进行排序id添加即可
            appendItemSortId(watermarkId, data);
        }
        String value = JsonParser.toJson(customItem);
        SPUtils.getInstance().put(key, value, true);
    }

    /**
     * Re-reads the saved order, appends the new id at the end and writes it back without the
     * commit flag, unlike saveSortItem.
     */
    private static void appendItemSortId(String watermarkId, CustomItem.Data addItem) {
        SortEditItem sortItem = getSortEditItem(watermarkId);
        if (sortItem != null) {
            List<String> ids = sortItem.getIds();
            ids.add(addItem.getId());
            sortItem.setIds(ids);
        }
        String key = getSortKey(watermarkId);
        SPUtils.getInstance().put(key, JsonParser.toJson(sortItem));
    }

    /**
     * addCustomItem, updateCustomItem and getCustomItem all build the key here, so they agree on
     * where a watermark's list is stored.
     */
    public static String getWatermarkKey(String watermarkId) {
        return HashUtils.hash(keyWatermark + watermarkId);
    }

    /**
     * 更新自定义条目内容
     *
     * @param watermarkId
     * @param data
     */
    public static void updateCustomItem(String watermarkId, CustomItem.Data data) {
        // A null or empty id writes nothing.
        if(TextUtils.isEmpty(watermarkId)) return;
        CustomItem customItem = getCustomItem(watermarkId);
        // Only the first entry whose id matches is changed; title, content and open flag are
        // copied and the id is kept. If no id matches, the unchanged list is still written back.
        if (customItem.getList() != null) {
            for (CustomItem.Data item : customItem.getList()) {
                if (item.getId().equals(data.getId())) {
                    item.setTitle(data.getTitle())
                            .setContent(data.getContent())
                            .setOpen(data.isOpen());
                    break;
                }
            }
        }
        String key = getWatermarkKey(watermarkId);
        SPUtils.getInstance().put(key, JsonParser.toJson(customItem), true);
    }

    /**
     * Prefers the user-set coordinates over the automatic ones. Both are stored as
     * "longitude,latitude", so "121.474°E,31.235°N" splits into longitude at index 0 and latitude
     * at index 1. Returns null when neither is saved.
     */
    public static String[] getTempLocationLalg() {
        String s = SPUtils.getInstance().getString(customerTempLocationLatg, "");
        if (TextUtils.isEmpty(s)) {
            s = SPUtils.getInstance().getString(tempLocationLatg, "");
        }
        if (!TextUtils.isEmpty(s)) {
            return s.split(",");
        }
        return null;
    }

    /**
     * Returns an empty string when nothing is saved or after clearCustomerWeatherInfo.
     */
    public static String getCustomerWeatherInfo() {
        return SPUtils.getInstance().getString(customTempLocationLocationWeatherInfo, "");
    }

    public static void saveCustomerWeatherInfo(String info) {
        SPUtils.getInstance().put(customTempLocationLocationWeatherInfo, info);
    }

    public static void clearCustomerWeatherInfo() {
        SPUtils.getInstance().put(customTempLocationLocationWeatherInfo, "");
    }

    /**
     * Also false while the address lock is off, because getLastLocationAddress then returns an
     * empty string.
     */
    public static boolean hasLastLocationAddress() {
        return !TextUtils.isEmpty(getLastLocationAddress());
    }

    public static String getBlankValue() {
        return "";
    }

    public static boolean hasAgreedPrivacyPolicy() {
        return SPUtils.getInstance().getBoolean(keyAgreePrivacyPolicy, false);
    }

    public static boolean isLoggedIn() {
        return SPUtils.getInstance().getBoolean("has_login", false);
    }

    /**
     * Returns null when no order is saved for the id or the stored JSON fails to parse; parse
     * errors are swallowed.
     */
    public static SortEditItem getSortEditItem(String id){
        String currentKey = getSortKey(id);
        String currentValue = SPUtils.getInstance().getString(currentKey);
        SortEditItem model = null;
        if(!TextUtils.isEmpty(currentValue)){
            try {
                model = JsonParser.fromJson(currentValue,SortEditItem.class);
            }catch (Exception e){}
        }
        return model;
    }

    /**
     * Same hashing scheme as getWatermarkKey but with another prefix, so a watermark's items and
     * its order live under separate keys.
     */
    private static String getSortKey(String sortId) {
        return HashUtils.hash(keyWatermarkSort + sortId);
    }

    /**
     * An absent or empty value yields a new CustomItem instead of null. Unlike getSortEditItem, a
     * parse failure here is not caught.
     */
    public static CustomItem getCustomItem(String watermarkId) {
        String key = getWatermarkKey(watermarkId);
        String value = SPUtils.getInstance().getString(key);
        CustomItem customItem;
        if (TextUtils.isEmpty(value)) {
            customItem = new CustomItem();
        } else {
            customItem = JsonParser.fromJson(value, CustomItem.class);
        }
        return customItem;
    }

    public static void clearTempLocationAddress() {
        saveTempLocationAddress("");
    }

    public static void clearCustomerLocation() {
        SPUtils.getInstance().put(customerTempLocationLatg, "");
    }

    /**
     * Resets only the user-set coordinates, the user-set weather and the temporary address. The
     * automatic coordinates, both altitudes and the last location address are kept.
     */
    public static void clearTempLocation() {
        clearCustomerLocation();
        clearCustomerWeatherInfo();
        clearTempLocationAddress();
    }

    public static void saveCustomerLocation(String lati, String lng) {
        // Adds a default hemisphere when the text names none, then stores longitude first to match
        // saveTempLocation. For example, ("31.2", "121.5°W") is stored as "121.5°W,31.2°N".
        if (!lati.contains("°N") && !lati.contains("°S")) {
            lati += "°N";
        }
        if (!lng.contains("°E") && !lng.contains("°W")) {
            lng += "°E";
        }
        String message = lng + "," + lati;
        SPUtils.getInstance().put(customerTempLocationLatg, message);
    }

    /**
     * getAltitude returns this value as stored whenever it is non-empty, ahead of the automatic
     * altitude.
     */
    public static void saveCustomAltitude(String altitude) {
        SPUtils.getInstance().put(customTempLocationLocationAltitude, String.valueOf(altitude));
    }

    public static String getCustomAltitude() {
        return SPUtils.getInstance().getString(customTempLocationLocationAltitude, "");
    }

    public static String getLastBrandLogoPath() {
        return SPUtils.getInstance().getString(keyLastBrandLogoPath);
    }

    public static void saveLastBrandLogoPath(String path) {
        SPUtils.getInstance().put(keyLastBrandLogoPath, path);
    }


    public static void saveWaterMarkName(String name) {
        SPUtils.getInstance().put(keyWaterMarkName, name);
    }

    public static void saveEditUserName(String name) {
        SPUtils.getInstance().put(keyEditUserName, name);
    }

    public static String getWaterMarkName() {
        return SPUtils.getInstance().getString(keyWaterMarkName);
    }

    /**
     * A null result is ignored. The literal key equals keyWaterMarkConfig, which
     * getWaterMarkConfig reads.
     */
    public static void saveWaterMarkConfig(WaterMarkResult resultModel) {
        if (resultModel != null) {
            String json = JsonParser.toJson(resultModel);
            SPUtils.getInstance().put("water_mark_config", json);
        }
    }

    /**
     * Read back by getWaterMarkTimeConfig.
     */
    public static void saveWaterMarkTimeConfig(WaterMarkTimeConfig config) {
        SPUtils.getInstance().put(keyWaterMarkTimeConfig, JsonParser.toJson(config));
    }

    /**
     * Replaces the whole saved order for the watermark and commits synchronously.
     */
    public static void saveSortItem(String watermarkId, SortEditItem sortEditItem) {
        String key = getSortKey(watermarkId);
        SPUtils.getInstance().put(key, JsonParser.toJson(sortEditItem), true);
    }

    /**
     * While locked, getLastLocationAddress and getLocationAddress expose the saved last address.
     * Unlocking hides it but keeps it stored.
     */
    public static void lockAddressState() {
        SPUtils.getInstance().put(keyAddressStateLocked, true);
    }

    public static void unlockAddressState() {
        SPUtils.getInstance().put(keyAddressStateLocked, false);
    }

    public static String getLastLocationAddress() {
        // An unset lock reads as false, so the saved address stays hidden until lockAddressState
        // is called.
        if (!SPUtils.getInstance().getBoolean(keyAddressStateLocked)) {
            return "";
        }
        return SPUtils.getInstance().getString(keySaveLastLocationAddr);
    }

    public static void saveLastLocationAddress(String Address) {
        SPUtils.getInstance().put(keySaveLastLocationAddr, Address);
    }

    public static void saveTempLocationAddress(String currentAddress) {
        SPUtils.getInstance().put(keyTempLocationAddr, currentAddress);
    }

    public static String getLastWatermarkPic() {
        return SPUtils.getInstance().getString(last_watermark_pic);
    }

    public static void saveLastWatermarkPic(String path) {
        SPUtils.getInstance().put(last_watermark_pic, path);
    }

    /**
     * Falls back in order: the last address if the lock is on and it is non-empty, then the
     * temporary address, then an empty string.
     */
    public static String getLocationAddress() {
        if (!TextUtils.isEmpty(AppPrefs.getLastLocationAddress())) {
            return AppPrefs.getLastLocationAddress();
        } else if (!TextUtils.isEmpty(SPUtils.getInstance().getString(keyTempLocationAddr))) {
            return SPUtils.getInstance().getString(keyTempLocationAddr);
        } else {
            return "";
        }
    }

    /**
     * Both time setters go through WaterMarkTimeUtils. This one passes true with the current time,
     * while saveTimestamp passes false with the caller's value.
     */
    public static void recordCurrentTime(String waterMarkKey) {
        WaterMarkTimeUtils.updateTimeConfig(waterMarkKey, true, System.currentTimeMillis());
    }

    public static void saveTimestamp(String waterMarkKey, long timestamp) {
        WaterMarkTimeUtils.updateTimeConfig(waterMarkKey, false, timestamp);
    }

    public static long getRecordedTime(String waterMarkKey) {
        return WaterMarkTimeUtils.getTimeForTag(waterMarkKey);
    }

    /**
     * The stored text must be AmapWeather JSON, as written raw by saveWeatherInfo. Missing data
     * gives null, and parse errors are not caught.
     */
    public static AmapWeather getWeatherInfo(String tag) {
        String value = SPUtils.getInstance().getString(getWeatherKey(tag));
        if(!TextUtils.isEmpty(value)){
            return JsonParser.fromJson(value,AmapWeather.class);
        }
        return null;
    }

    public static void saveWeatherInfo(String tag,String weather){
        String key = getWeatherKey(tag);
        SPUtils.getInstance().put(key, weather);
    }

    /**
     * Unlike the watermark keys, this key is a plain prefix plus the tag and is not hashed.
     */
    private static String getWeatherKey(String tag){
        return "weather-s-" + tag;
    }

    /**
     * The user-set altitude is returned as stored. Otherwise the automatic one gets the 米 unit
     * appended when missing, so "12.5" becomes "12.5米" while "12.5米" stays. An empty value is
     * returned unchanged.
     */
    public static String getAltitude() {
        if (!TextUtils.isEmpty(getCustomAltitude())) {
            return getCustomAltitude();
        } else {
            String altitude = SPUtils.getInstance().getString(tempLocationLocationAltitude);
            if (!TextUtils.isEmpty(altitude) && !altitude.endsWith("米")) {
                altitude += "米";
            }
            return altitude;
        }
    }

    public static String getTempCityCode() {
        return SPUtils.getInstance().getString(tempLocationLocationCitycode);
    }

    public static void saveTempCityCode(String citycode) {
        SPUtils.getInstance().put(tempLocationLocationCitycode, citycode);
    }

    public static void saveTempLocationAltitude(String altitude) {
        SPUtils.getInstance().put(tempLocationLocationAltitude, String.valueOf(altitude));
    }

    /**
     * Returns null when nothing is saved or parsing throws.
     */
    public static WaterMarkResult getWaterMarkConfig() {
        String data = SPUtils.getInstance().getString(keyWaterMarkConfig, "");
        if (!TextUtils.isEmpty(data)) {
            try {
                return JsonParser.fromJson(data, WaterMarkResult.class);
            } catch (Exception ex) {

            }
        }
        return null;
    }

    /**
     * Both values are rounded to 3 decimals with a dot separator and always marked °E and °N.
     * For example, (31.23456, 121.4737) gives "121.474°E,31.235°N".
     */
    public static void saveTempLocation(double lat, double lng) {
        // Locale.US fixes the dot as decimal separator whatever the device locale. A comma locale
        // would give "31,235", which would break the split(",") in getTempLocationLalg.
        String format1Str = String.format(Locale.US, "%.3f", lat);
        String format2Str = String.format(Locale.US, "%.3f", lng);
        SPUtils.getInstance().put(tempLocationLatg, format2Str + "°E" + "," + format1Str + "°N");
    }

    /**
     * Parses on every call. With nothing saved it returns a new default config rather than null.
     */
    public static WaterMarkTimeConfig getWaterMarkTimeConfig() {
        String value = SPUtils.getInstance().getString(keyWaterMarkTimeConfig);
        if (!TextUtils.isEmpty(value)) {
            return JsonParser.fromJson(value, WaterMarkTimeConfig.class);
        } else {
            return new WaterMarkTimeConfig();
        }
    }

    /**
     * Key names of saved data; changing a value leaves anything already saved under the old name
     * unread.
     */
    private static final String keyAgreePrivacyPolicy = "agreed_privacy_policy";
    private static final String keyLastBrandLogoPath = "last_brand_logo_path";
    private static final String tempLocationLatg = "temp_location_lalg";
    private static final String customerTempLocationLatg = "customer_temp_location_lalg";
    private static final String customTempLocationLocationAltitude = "custom_temp_location_altitude";
    private static final String customTempLocationLocationWeatherInfo = "customer_temp_weather_info";
    private static final String tempLocationLocationAltitude = "temp_location_altitude";
    private static final String tempLocationLocationCitycode = "temp_location_citycode";
    private static final String keyWaterMarkConfig = "water_mark_config";
    /**
     * These two prefixes are joined with a watermark id and hashed before use as keys.
     */
    private static final String keyWatermark = "water_mark_id_";
    private static final String keyWatermarkSort = "sort_id_";
    private static final String keyWaterMarkName = "water_mark_name";
    private static final String keyEditUserName = "edit_user_name";
    private static final String keyWaterMarkTimeConfig = "water_mark_time_config";
    private static final String keySaveLastLocationAddr = "last_location_address";
    private static final String keyTempLocationAddr = "temp_location_address";
    private static final String keyAddressStateLocked = "addr_state_locked";
    private static final String last_watermark_pic = "last_watermark_pic";
}
