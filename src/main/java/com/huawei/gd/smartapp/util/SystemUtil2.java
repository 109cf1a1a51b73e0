/*
 * Static checks on the running device: Android version thresholds, brand matching through
 * DeviceUtils, overlay permission state and request, and whether named services are running.
 */
package com.huawei.gd.smartapp.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

public class SystemUtil2 {

	public static boolean isMarshmallowOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	public static boolean isOreoOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}

	/**
	 * Brand tests ignore case but compare the whole string, so "XIAOMI" matches while a brand that
	 * only starts with the word does not.
	 */
	public static boolean isMeizu() {
		return DeviceUtils.getDeviceBrand().equalsIgnoreCase("meizu");
	}

	public static boolean isXiaomi() {
		return DeviceUtils.getDeviceBrand().equalsIgnoreCase("xiaomi");
	}

	public static boolean isSamsung() {
		return  DeviceUtils.getDeviceBrand().equalsIgnoreCase("samsung");
	}

	/**
	 * Below Android 6, overlays need no runtime grant, so the result is true. On Android 6 and 7,
	 * Settings.canDrawOverlays decides. From Android 8, the app-op mode for this uid and package
	 * must be MODE_ALLOWED, and a null AppOpsManager yields false.
	 */
	public static boolean canDrawOverlays(Context context) {
		boolean result = false;
		if (isMarshmallowOrLater()) {
			if (isOreoOrLater()) {
				AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
				if (appOpsManager != null) {
					result = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
				}
			} else {
				result = Settings.canDrawOverlays(context);
			}
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Looks at up to 100 running services and matches when a class name contains any given name as
	 * a substring. With no names given, or no services running, the result is false.
	 */
	public static boolean isServiceRunning(Context context, String... serviceNames) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> infoList = manager.getRunningServices(100);
		for (ActivityManager.RunningServiceInfo serviceInfo : infoList) {
			String className = serviceInfo.service.getClassName();
			if (serviceNames.length <= 0) {
				return false;
			}
			for (String name : serviceNames) {
				if (className.contains(name)) {
					return true;
				}
			}
		}
		return false;
	}

	public static void requestOverlayPermission(Context context) {
		Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
		intent.setData(Uri.parse("package:" + context.getPackageName()));
		// The settings screen opens only if some activity can handle the intent; otherwise nothing
		// happens.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		}
	}

}
