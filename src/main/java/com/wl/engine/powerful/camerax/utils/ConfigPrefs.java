/*
 * Reads and writes int values in a private "config" SharedPreferences file. The file handle is
 * cached from whichever Context arrives first.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class ConfigPrefs {
    private static SharedPreferences prefs;

    public static int getInt(Context context, String name, int defaultValue) {
        // Lazily opens the file once; later calls reuse it and ignore the context they pass.
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }

        return prefs.getInt(name, defaultValue);
    }

    public static void putInt(Context context, String name, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // apply() updates memory at once and writes to disk asynchronously, so a following getInt
        // already sees the value.
        prefs.edit().putInt(name, value).apply();
    }

}
