/*
 * Supplies the fixed channel name used when no other channel is configured.
 */
package com.wl.engine.powerful.camerax.utils;

public abstract class DefaultChannel {
    public static String getDefaultChannelName() {
        return "yingyongbao";
    }
}
