/*
 * Keeps permission listeners in a static map keyed by random UUID strings and offers permission
 * checks. startPermissionRequest registers the listener, then starts PermissionActivity with the
 * key and permissions. The activity reads the listener back with getListener and removes it with
 * unregisterListener in onDestroy. The three map methods are static synchronized, so they share
 * one lock on the class. openAppSettings opens this app's system details screen.
 */
package com.huawei.gd.smartapp.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.PermissionChecker;
import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PermissionManager {

    /**
     * listeners by listener key.
     */
    private static ArrayMap<String, PermissionListener> listeners = new ArrayMap<String, PermissionListener>();

    public PermissionManager() {

    }

    /**
     * True only if the array is non-empty and every entry is 0, the value of
     * PackageManager.PERMISSION_GRANTED. Example: {0, 0} gives true; {0, -1} stops at -1 and gives
     * false; {} gives false.
     */
    static boolean allGranted(int... grantResult) {
        boolean granted = false;
        if (grantResult.length != 0) {
            int[] grantArr = grantResult;
            int len = grantResult.length;

            for (int i = 0; i < len; ++i) {
                int result = grantArr[i];
                if (result != 0) {
                    return granted;
                }
            }

            granted = true;
        }

        return granted;
    }

    /**
     * Same rule against the app's current state: an empty list gives false, and the loop returns
     * false at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        boolean granted = false;
        if (permissions.length != 0) {
            String[] permissionsarr = permissions;
            int len = permissions.length;

            for (int i = 0; i < len; ++i) {
                String per = permissionsarr[i];
                if (PermissionChecker
                        .checkSelfPermission(context, per) != PackageManager.PERMISSION_GRANTED) {
                    return granted;
                }
            }

            granted = true;
        }

        return granted;
    }

    /**
     * whether granted all permissions given.
     */
    public static boolean isAllGranted(Context context, String... permissions) {
        boolean granted = false;
        if (permissions != null && permissions.length != 0) {
            List<String> unGranted = new ArrayList<>(permissions.length);

            for (String per : permissions) {
                if (PermissionChecker.checkSelfPermission(context, per)
                        != PackageManager.PERMISSION_GRANTED) {
                    unGranted.add(per);
                }
            }

            if (unGranted.size() <= 0) {
                granted = true;
            }
        }

        return granted;
    }

    /**
     * start request permissions.
     */
    public static void startPermissionRequest(Context context, String[] permissions, PermissionListener listener) {
        // With null permissions or a null listener nothing is registered or started.
        if (permissions != null && listener != null) {
            //create listener key
            String key = UUID.randomUUID().toString();
            registerListener(key, listener);
            //create intent and put key & permissions
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.putExtra("listener_key", key);
            intent.putExtra("apply_permissions", permissions);
            // Needed because the context passed in may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //start activity.
            context.startActivity(intent);
        }
    }

    /**
     * register listener
     *
     * @param key Listener key
     */
    private static synchronized void registerListener(String key, PermissionListener listener) {
        // A null listener is ignored, and an existing key keeps its first listener.
        if (listener != null && !listeners.containsKey(key)) {
            listeners.put(key, listener);
        }

    }

    static synchronized PermissionListener getListener(String key) {
        // Returns null for an unknown or already removed key.
        return listeners.containsKey(key) ? listeners.get(key) : null;
    }

    /**
     * unregister listener
     */
    static synchronized void unregisterListener(String key) {
        if (listeners.containsKey(key)) {
            listeners.remove(key);
        }

    }

    /**
     * open App Setting.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI makes the settings screen open on this app's own details page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // An Activity context can start the screen in its own task; any other context needs
        // NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
