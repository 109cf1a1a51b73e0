/*
 * Gives one shared wrapper around the private "esdk_config" SharedPreferences. Getters fall back
 * to false or "" when a key is missing, and writes go through apply(). The holder class delays
 * creation until the first getInstance(), and that call needs ContextUtil.init to have run,
 * because the constructor reads its context.
 */
package com.huawei.gd.lib_esdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigUtil {
    private SharedPreferences preferences;

    private ConfigUtil() {
        // In a new instance preferences is always null here, and the holder makes a single
        // instance, so the file is opened once per process.
        if (preferences == null) {
            preferences = ContextUtil.getContext().getSharedPreferences("esdk_config",
                    Context.MODE_PRIVATE);
        }
    }

    public static ConfigUtil getInstance() {
        return ConfigUtilHolder.instance;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes to disk asynchronously, but a get straight afterwards already sees the
        // new value in memory.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private static final class ConfigUtilHolder {
        private static final ConfigUtil instance = new ConfigUtil();
    }
}
