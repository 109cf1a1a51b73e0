/*
 * Runs one crash upload per service instance on the IntentService worker thread, taking the target
 * URL from the "upload_url" extra and passing it to CrashReporter.
 */
package com.huawei.gd.smartapp.crash;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

/**
 * 崩溃信息上报服务
 *
 */
public class CrashUploadService extends IntentService {
    /**
     * Reset in onCreate. Once set, later intents delivered to the same running instance are
     * ignored until the service is destroyed and created again.
     */
    private boolean uploadStarted;

    public CrashUploadService() {
        super("CrashUploadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        uploadStarted = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        if (!uploadStarted && intent.hasExtra("upload_url")) {
            String uploadUrl = intent.getStringExtra("upload_url");
            uploadStarted = true;
            CrashReporter.getInstance().uploadCrashes(this, uploadUrl);
        }
    }

}
