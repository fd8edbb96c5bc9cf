/*
 * Static getters over AppConfig's stored user and config. When no user is stored, the user getters
 * return 0 or "", so callers need no null checks. The mode getters read AppConfig.getConfig()
 * directly and compare flags against 1.
 */
package com.wl.engine.powerful.camerax.utils;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.UserBean;

/**
 * The account and mode state that the screens gate on, read from the stored user (user/info) and
 * the stored server config (config/configinfo).
 */
public abstract class AppStatus {

    /** 1 when the stored user is VIP and the VIP has not expired (etm 0 = no end), else 0. */
    public static int getVipLevel() {
        UserBean user = AppConfig.getUser();
        if (user == null || user.getIsVip() != 1) {
            return 0;
        }
        // etm is compared with currentTimeMillis, so it is in milliseconds. E.g. isVip 1 with etm
        // 0 gives 1; an etm earlier than now gives 0.
        return user.getEtm() == 0 || user.getEtm() > System.currentTimeMillis() ? 1 : 0;
    }

    public static boolean isAuditMode() {
        return AppConfig.getConfig().getAuditMode() == 1;
    }

    public static boolean isForcePayMode() {
        return AppConfig.getConfig().getForcePayMode() == 1;
    }

    /** True when the config asks for an SMS login and this device has not logged in yet. */
    public static boolean isSmsLogin() {
        // E.g. smsLogin 1 on a device already logged in gives false.
        return AppConfig.getConfig().getSmsLogin() == 1 && !AppPrefs.isLoggedIn();
    }

    public static int getFreeTimeNoLimit2() {
        // Returned as configured, unlike getFreeTime2, which is clamped.
        return AppConfig.getConfig().getFreeTimeNoLimit2();
    }

    public static int getFreeTime2() {
        // A negative configured value counts as 0, e.g. -5 gives 0.
        return Math.max(0, AppConfig.getConfig().getFreeTime2());
    }

    /** The stored user's id, "" before the first user/info. */
    public static String getUserId() {
        UserBean user = AppConfig.getUser();
        return user == null || user.getId() == null ? "" : user.getId();
    }

    /** The stored user's name, else "". */
    public static String getDisplayName() {
        UserBean user = AppConfig.getUser();
        return user == null || TextUtils.isEmpty(user.getName()) ? "" : user.getName();
    }
}
