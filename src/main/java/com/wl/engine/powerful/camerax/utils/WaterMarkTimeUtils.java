/*
 * Keeps per-tag watermark time settings in memory and persists them through AppPrefs. Each tag
 * either follows the current clock or pins a stored time. loadTimeConfig must run first to restore
 * saved settings; until then every tag reads the current time. updateTimeConfig changes the
 * in-memory copy and writes it back.
 */
package com.wl.engine.powerful.camerax.utils;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.bean.WaterMarkTimeConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class WaterMarkTimeUtils {
    private static WaterMarkTimeConfig timeConfig;

    /**
     * The first entry whose tag matches decides the result. A match in current mode returns now;
     * otherwise it returns the stored time. A null tag, no config or no match also returns now.
     * For example, tag "a" with curMode false and time 1000 returns 1000.
     */
    public static long getTimeForTag(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str != null) {
            WaterMarkTimeConfig waterMarkTimeConfig = timeConfig;
            if (waterMarkTimeConfig != null && waterMarkTimeConfig.getConfig() != null) {
                List<WaterMarkTimeConfig.TimeConfig> config = timeConfig.getConfig();
                if (config != null && !config.isEmpty()) {
                    for (WaterMarkTimeConfig.TimeConfig next : config) {
                        if (str.equals(next.getTag())) {
                            if (next.isCurMode()) {
                                return currentTimeMillis;
                            }
                            return next.getTime();
                        }
                    }
                }
            }
        }
        return currentTimeMillis;
    }

    public static void loadTimeConfig() {
        timeConfig = AppPrefs.getWaterMarkTimeConfig();
    }

    /**
     * Replaces the in-memory config and persists the same object.
     */
    public static void saveTimeConfig(WaterMarkTimeConfig waterMarkTimeConfig) {
        timeConfig = waterMarkTimeConfig;
        AppPrefs.saveWaterMarkTimeConfig(waterMarkTimeConfig);
    }

    /**
     * Ignores an empty tag and creates the config and list if missing. Every entry with a matching
     * tag gets the new mode and time; if none matched, a new entry is appended. The whole config
     * is then saved.
     */
    public static void updateTimeConfig(String str, boolean z, long j) {
        if (!TextUtils.isEmpty(str)) {
            if (timeConfig == null) {
                timeConfig = new WaterMarkTimeConfig();
            }
            if (timeConfig.getConfig() == null) {
                timeConfig.setConfig(new ArrayList<>());
            }
            boolean z2 = false;
            for (WaterMarkTimeConfig.TimeConfig next : timeConfig.getConfig()) {
                if (next.getTag().equals(str)) {
                    next.setCurMode(z);
                    next.setTime(j);
                    z2 = true;
                }
            }
            if (!z2) {
                WaterMarkTimeConfig.TimeConfig timeConfig2 = new WaterMarkTimeConfig.TimeConfig();
                timeConfig2.setTag(str);
                timeConfig2.setCurMode(z);
                timeConfig2.setTime(j);
                timeConfig.getConfig().add(timeConfig2);
            }
            saveTimeConfig(timeConfig);
        }
    }
}
