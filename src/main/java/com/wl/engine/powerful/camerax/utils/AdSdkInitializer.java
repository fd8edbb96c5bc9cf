/*
 * Holds a single volatile flag. prepare clears it, initAds sets it and isInitialized reads it.
 * Because the flag is volatile, a write on one thread is seen by readers on other threads.
 */
package com.wl.engine.powerful.camerax.utils;

/**
 * Start of the ad SDKs. At application start (prepare) they are held back: no ad is asked for
 * before the user agrees to the privacy policy. initAds, run after the consent, lets them start.
 */
public final class AdSdkInitializer {

    private static volatile boolean initialized;

    private AdSdkInitializer() {
    }

    public static void prepare() {
        initialized = false;
    }

    public static void initAds() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
