/*
 * Wraps a single shared SharedPreferences handle, which open switches between a named file and the
 * app's default preferences. Strings and longs are written with commit, so each write blocks until
 * it is saved. Objects are stored as Base64 text of their Java serialization.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import com.wl.engine.powerful.camerax.BaseApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PrefsCache {
    private SharedPreferences prefs = null;
    /**
     * Name of the file behind prefs, or null when the default preferences are in use.
     */
    private static String currentName = null;
    /**
     * Created when the class loads, so open's double-checked creation acts only if this is null.
     */
    private static PrefsCache instance = new PrefsCache();

    private PrefsCache() {
        super();
    }

    public static PrefsCache open(String settingName) {
        if (ValueUtils.isNull(instance)) {
            synchronized (PrefsCache.class) {
                if (ValueUtils.isNull(instance)) {
                    instance = new PrefsCache();
                }
            }
        }

        boolean isChanged;
        // A missing handle, or an empty name with the default already active, forces a re-fetch.
        // Otherwise the names are compared through ValueUtils.equalsIgnoreOptions.
        if (ValueUtils.isNull(instance.prefs) || (ValueUtils.isEmpty(settingName) && ValueUtils.isEmpty(currentName))) {
            isChanged = true;
        } else {
            isChanged = !ValueUtils.equalsIgnoreOptions(settingName, currentName, true);
        }
        // The instance is shared, so switching files here also changes what any earlier holder of
        // it reads. Callers should call open right before each use.
        if (isChanged) {
            if (ValueUtils.isEmpty(settingName)) {
                instance.prefs = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApplication());
                currentName = null;
            } else {
                instance.prefs = BaseApp.getApplication().getSharedPreferences(settingName, Context.MODE_PRIVATE);
                currentName = settingName;
            }
        }
        return instance;
    }

    public long getLong(String key) {
        // A missing key reads as 0, and getString below gives an empty string.
        return prefs.getLong(key, 0);
    }

    /**
     * Decodes the Base64 text and deserializes it. A missing or empty value, or any decoding or
     * class failure, gives null.
     */
    public Object getObject(String key) {
        Object data = null;
        String dataBase64 = prefs.getString(key, null);
        if (ValueUtils.isNotEmpty(dataBase64)) {
            byte[] bytes = Base64.decode(dataBase64, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                data = ois.readObject();
            } catch (Exception exc) {
                // ignore
            }
        }
        return data;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getStringOr(String key, String defVal) {
        return prefs.getString(key, defVal);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Stores Base64 of the Java-serialized value, the form getObject decodes. A serialization
     * exception is ignored and the write still goes ahead.
     */
    public void putObject(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(value);

        } catch (Exception exc) {
            // ignore
        }

        editor.putString(key, new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)));
        editor.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
