/*
 * Singleton string store over the private SharedPreferences file "config", obtained from
 * BaseApplication on first use; missing keys read as an empty string.
 */
package com.huawei.gd.smartapp.util;

import android.content.SharedPreferences;

import com.huawei.gd.smartapp.base.BaseApplication;

/**
 * 配置信息本地存储
 */

public class ConfigStore {
    private static SharedPreferences prefs;

    private ConfigStore() {
        prefs = BaseApplication.getInstance().getSharedPreferences("config", android.content.Context.MODE_PRIVATE);
    }

    private static final class SingletonHolder {
        private static final ConfigStore INSTANCE = new ConfigStore();
    }

    public static ConfigStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void putString(String key, String value) {
        // apply makes the value visible to getString at once and persists it in the background.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
