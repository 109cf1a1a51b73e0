package com.huawei.gd.smartapp.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps a local copy of each crash report before it is uploaded, one file per report in the app's
 * files/crash directory.
 */
public class CrashLogStore {

    private static volatile CrashLogStore instance;

    private final File dir;

    private CrashLogStore(Context context) {
        dir = new File(context.getFilesDir(), "crash");
    }

    public static CrashLogStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CrashLogStore.class) {
                if (instance == null) {
                    instance = new CrashLogStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void save(String json) {
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, "crash_" + System.currentTimeMillis() + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("CrashLogStore", "save failed", e);
        }
    }
}
