/*
 * Installs MultiDex before anything else, then loads config.properties from assets into AppConfig
 * and stores a device identifier on first launch. The application also keeps a static reference to
 * itself, so code without a Context can reach it through getAppContext, which returns null until
 * onCreate has run.
 */
package com.huawei.gd.smartapp.main;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.huawei.gd.smartapp.AppConfig;
import com.huawei.gd.smartapp.base.BaseApplication;
import com.huawei.gd.smartapp.call.ConfigPreferences;

import java.io.IOException;
import java.util.UUID;

public class AcApplication extends BaseApplication {

    private static Context instance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the other steps, so anything they call that needs getAppContext already
        // finds it.
        instance = this;

        loadConfigProperties();
        initUuid();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before classes from the secondary dex files are loaded.
        MultiDex.install(this);
    }

    private void loadConfigProperties() {
        try {
            // A missing or unreadable file only prints the stack trace, and AppConfig is left
            // without these values.
            AppConfig.load(getResources().getAssets().open("config.properties"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initUuid() {
        if (TextUtils.isEmpty(ConfigPreferences.getInstance(this).getString("uuid"))) {
            // Made of the millisecond timestamp digits followed directly by the 36 characters of a
            // random UUID. It is written only when no value is stored yet, so later launches keep
            // the first one.
            String uuid = System.currentTimeMillis() + UUID.randomUUID().toString();
            ConfigPreferences.getInstance(this).putString("uuid", uuid);
        }
    }

    public static Context getAppContext() {
        return instance;
    }
}
