/*
 * Opens the app's legal, contact and tutorial web pages in WebActivity, each with a localized
 * title. It also holds the process-wide Context that DeviceInfo and the database calls here depend
 * on. The page URLs switch between a default set and an fcam set, based on the static
 * EnvFlags.fcamVariant flag. Tutorial pages come from the loaded ConfigBean and are skipped when
 * absent. initSdks resets stored consent, login and trial state and empties three Room tables.
 */
package com.wl.engine.powerful.camerax.utils;

import app.res.EnvFlags;
import app.res.StringRes;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.ConfigBean;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.modules.activity.WebActivity;

import addr.dao.CollectAddrDao;
import addr.dao.HistoryAddrDao;
import addr.dao.LocalWaterMarkDao;

public abstract class AgreementLinks {
    /**
     * Stays null until setAppContext is called, so getWebTitle, clearDatabaseTables and the
     * DeviceInfo methods that call getAppContext all depend on that call coming first.
     */
    private static Context appContext;

    /**
     * Does nothing when no config has been loaded or its tutorial URL is empty; there is no
     * fallback page.
     */
    public static void openAiWaterMarkTutorial(Activity activity) {
        ConfigBean config = AppConfig.getConfig();
        if (config != null && !TextUtils.isEmpty(config.getAiWaterMarkTutorial())) {
            WebActivity.start(activity, activity.getString(StringRes.aiWaterMarkTutorialTitle), config.getAiWaterMarkTutorial());
        }
    }

    public static void openPrivacyPolicy(Context context) {
        WebActivity.start(context, context.getString(StringRes.privacyPolicyTitle), getPrivacyUrl());
    }

    public static void openServiceAgreement(Context context) {
        WebActivity.start(context, context.getString(StringRes.serviceAgreementTitle), getServiceAgreementUrl());
    }

    public static void openUserProtocol(Context context) {
        WebActivity.start(context, context.getString(StringRes.userProtocolTitle), getUserProtocolUrl());
    }

    /**
     * Unlike the tutorial openers, this always opens a page. It uses the configured contact URL
     * when present and otherwise the fixed chat URL written inline.
     */
    public static void openContactService(Activity activity) {
        ConfigBean config = AppConfig.getConfig();
        WebActivity.start(activity, activity.getString(StringRes.contactServiceTitle), (config != null && !TextUtils.isEmpty(config.getContactService())) ? config.getContactService() : "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
    }

    /**
     * Deletes every row from the history-address, local-watermark and collected-address tables.
     * All three DAOs come from the single database instance built on the stored app context.
     */
    private static void clearDatabaseTables() {
        HistoryAddrDao historyAddrDao = BaseRoomDatabase.getInstance(getAppContext()).getHistoryAddrDao();
        LocalWaterMarkDao localWaterMarkDao = BaseRoomDatabase.getInstance(getAppContext()).getLocalWaterMarkDao();
        CollectAddrDao collectAddrDao = BaseRoomDatabase.getInstance(getAppContext()).getCollectAddrDao();
        historyAddrDao.deleteAll();
        localWaterMarkDao.deleteAll();
        collectAddrDao.deleteAll();
    }

    /**
     * Picks the fcam or default title string; it throws if appContext was never set.
     */
    public static String getWebTitle() {
        return isFcamVariant() ? appContext.getString(StringRes.fcamWebTitle) : appContext.getString(StringRes.webTitle);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Like the other two URL getters, this keeps the same host and file name and only adds the
     * fcam path segment for that variant.
     */
    private static String getPrivacyUrl() {
        return isFcamVariant() ? "https://docs.example/fcam/yinsi.html" : "https://docs.example/yinsi.html";
    }

    private static String getServiceAgreementUrl() {
        return isFcamVariant() ? "https://docs.example/fcam/fuwuxieyi.html" : "https://docs.example/fuwuxieyi.html";
    }

    /**
     * Reads the target SDK declared in the given context's application info, not the device's API
     * level.
     */
    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    private static String getUserProtocolUrl() {
        return isFcamVariant() ? "https://docs.example/fcam/UserProtocol.html" : "https://docs.example/UserProtocol.html";
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static boolean isFcamVariant() {
        return EnvFlags.fcamVariant;
    }

    /**
     * True only when the fcam variant flag is on and AppStatus reports audit mode; either one
     * alone gives false.
     */
    public static boolean isFcamFeatureEnabled() {
        return isFcamVariant() && AppStatus.isAuditMode();
    }

    /**
     * Like the other tutorial openers, this returns silently when the config or its URL is
     * missing.
     */
    public static void openMfyWaterMarkTutorial(Activity activity) {
        ConfigBean config = AppConfig.getConfig();
        if (config == null || TextUtils.isEmpty(config.getMfyWaterMarkTutorial())) {
            return;
        }
        WebActivity.start(activity, activity.getString(StringRes.mfyWaterMarkTutorialTitle), config.getMfyWaterMarkTutorial());
    }

    public static void openPicConcatTutorial(Activity activity) {
        ConfigBean config = AppConfig.getConfig();
        if (config == null || TextUtils.isEmpty(config.getPicConcatTutorial())) {
            return;
        }
        WebActivity.start(activity, activity.getString(StringRes.picConcatTutorialTitle), config.getPicConcatTutorial());
    }

    public static void openPicEditTutorial(Activity activity) {
        ConfigBean config = AppConfig.getConfig();
        if (config == null || TextUtils.isEmpty(config.getPicEditTutorial())) {
            return;
        }
        WebActivity.start(activity, activity.getString(StringRes.picEditTutorialTitle), config.getPicEditTutorial());
    }

    /**
     * Clears the stored privacy-agreement, login and free-trial preferences, then wipes the three
     * database tables. The table wipe needs setAppContext to have run first.
     */
    public static void initSdks() {
        AppPrefs.clearPrivacyAgreement();
        AppPrefs.clearLogin();
        AppPrefs.clearFreeTrial();
        clearDatabaseTables();
    }
}
