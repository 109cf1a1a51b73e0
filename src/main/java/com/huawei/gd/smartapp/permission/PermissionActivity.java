/*
 * Runs a runtime permission request for a caller and reports the result through a listener looked
 * up by key. PermissionManager starts it with a listener key and the permission list as extras. On
 * resume it either reports an immediate grant or asks the system. onRequestPermissionsResult
 * reports grant or denial, and onDestroy removes the listener. shouldCheckOnResume makes every
 * second resume skip the check, so the resume that follows the system dialog does not request
 * again.
 */
package com.huawei.gd.smartapp.permission;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

public class PermissionActivity extends AppCompatActivity {
    /**
     * listener key
     */
    private String listenerKey;
    /**
     * need apply permissions.
     */
    private String[] permissions;
    /**
     * Whether double request.
     */
    private boolean shouldCheckOnResume;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the first onResume, so the first resume always checks or requests.
        shouldCheckOnResume = true;
        Intent intent = getIntent();
        // Both extras are put by PermissionManager.startPermissionRequest under these same names.
        if (intent == null || !intent.hasExtra("listener_key") || !intent.hasExtra("apply_permissions")) {
            finish();
        }
        listenerKey = intent.getStringExtra("listener_key");
        permissions = intent.getStringArrayExtra("apply_permissions");
        /**
         * setStatusBar
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: first resume, flag true, not granted, so it requests and sets the flag false;
        // the resume after the dialog sees false and only sets it back to true.
        if (shouldCheckOnResume) {
            if (PermissionManager.isAllGranted(this, this.permissions)) {
                this.notifyGranted();
            } else {
                this.requestPermissions(this.permissions);
                shouldCheckOnResume = false;
            }
        } else {
            shouldCheckOnResume = true;
        }

    }

    @Override
    protected void onDestroy() {
        // Drops this request's entry from the static listener map so the map does not keep the
        // listener after the activity ends.
        PermissionManager.unregisterListener(listenerKey);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 10004 is the request code passed in requestPermissions; any other code is reported as a
        // denial.
        if (requestCode == 10004) {
            // Needs both an all-granted result array and a live check of the returned permissions;
            // an empty result array counts as denied.
            if (PermissionManager.allGranted(grantResults) && PermissionManager.hasPermissions(this, permissions)) {
                this.notifyGranted();
            } else {
                this.notifyDenied();
            }
        } else {
            this.notifyDenied();
        }
    }


    private void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, 10004);
    }

    /**
     * notify denied
     */
    private void notifyDenied() {
        PermissionListener listener = PermissionManager.getListener(listenerKey);
        // Without a registered listener nothing is reported and the activity is not finished here.
        if (listener != null) {
            listener.onPermissionDenied();
            finish();
        }
    }

    /**
     * notify granted
     */
    private void notifyGranted() {
        PermissionListener listener = PermissionManager.getListener(listenerKey);
        if (listener != null) {
            listener.onPermissionGranted();
            finish();
        }
    }
}
