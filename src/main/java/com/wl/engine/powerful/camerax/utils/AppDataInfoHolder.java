/*
 * Lazily creates one shared AppDataInfoBean on first access and returns it after that; the
 * synchronized getter keeps racing first calls from creating two.
 */
package com.wl.engine.powerful.camerax.utils;

import com.wl.engine.powerful.camerax.bean.AppDataInfoBean;

public abstract class AppDataInfoHolder {
    private static AppDataInfoBean appDataInfo;

    public static synchronized AppDataInfoBean getAppDataInfo() {
        if (appDataInfo == null) {
            appDataInfo = new AppDataInfoBean();
        }
        return appDataInfo;
    }
}
