/*
 * Offers an init entry point that takes a Context and does nothing.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;

public abstract class NoopInitializer {
    public static void init(Context ctx) {
        // no-op stub
    }
}
