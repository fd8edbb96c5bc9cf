/*
 * Looks up a string resource by id through the application context held by BaseApp.
 */
package com.wl.engine.powerful.camerax.utils;

import com.wl.engine.powerful.camerax.BaseApp;

/**
 * 本地资源 字符串获取工具类
 */

public abstract class ResourceUtils {

    public static String getResourceString(int rsid) {
        return BaseApp.getApplication().getString(rsid);
    }
}
