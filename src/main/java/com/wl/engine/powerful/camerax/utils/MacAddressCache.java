/*
 * Holds the MAC address that DeviceInfo looks up, shared across the process. An empty string means
 * no lookup has succeeded yet.
 */
package com.wl.engine.powerful.camerax.utils;

public abstract class MacAddressCache {
    public static String macAddress = "";
}
