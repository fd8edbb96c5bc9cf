/*
 * Reports the distribution channel name by passing straight through to DefaultChannel.
 */
package com.wl.engine.powerful.camerax.utils;

public abstract class ChannelUtils {
    public static String getChannelName() {
        return DefaultChannel.getDefaultChannelName();
    }
}
