/*
 * Stores strings in the app-private "ac_config" preferences file through one shared instance;
 * missing keys read as "" and writes are saved asynchronously by apply.
 */
package com.huawei.gd.smartapp.call;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPreferences {

    private SharedPreferences preferences;
    private static Context appContext;

    private ConfigPreferences() {
        if (preferences == null) {
            preferences = appContext.getSharedPreferences("ac_config", Context.MODE_PRIVATE);
        }
    }

    /**
     * A context must be passed before the first getInstance returns, since the constructor opens
     * the file from it when the holder class initializes.
     */
    public static ConfigPreferences getInstance(Context context) {
        appContext = context;
        return ConfigPreferencesHolder.instance;
    }

    private static final class ConfigPreferencesHolder {
        private static final ConfigPreferences instance = new ConfigPreferences();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
