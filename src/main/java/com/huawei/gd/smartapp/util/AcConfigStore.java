/*
 * Singleton over the private SharedPreferences file "ACConfig" for boolean settings. It is created
 * on the first getInstance call, using the context that AcApplication stores in its onCreate.
 */
package com.huawei.gd.smartapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.gd.smartapp.main.AcApplication;

/**
 * 配置信息本地存储
 */

public class AcConfigStore {
    private SharedPreferences prefs;

    private AcConfigStore() {
        // AcApplication.onCreate must have run first; before that getAppContext returns null and
        // this constructor throws.
        prefs = AcApplication.getAppContext().getSharedPreferences("ACConfig", Context.MODE_PRIVATE);
    }

    private static final class SingletonHolder {
        private static final AcConfigStore INSTANCE = new AcConfigStore();
    }

    public static AcConfigStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once, so getBoolean sees it immediately, and writes
        // to disk in the background.
        prefs.edit().putBoolean(key, value).apply();
    }
}
