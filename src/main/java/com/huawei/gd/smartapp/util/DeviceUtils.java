package com.huawei.gd.smartapp.util;

import android.os.Build;

import com.huawei.gd.lib_esdk.util.SystemUtil;

/**
 * Device brand and system version checks, built on SystemUtil2 and lib_esdk's SystemUtil.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceBrand() {
        return SystemUtil.getBrand();
    }

    public static boolean isMarshmallowOrLater() {
        return SystemUtil2.isMarshmallowOrLater();
    }

    public static boolean isXiaomi() {
        return SystemUtil2.isXiaomi();
    }

    public static boolean isLollipopOrLater() {
        return SystemUtil.isSystemAboveL();
    }

    /**
     * True where ScreenUtil.setStatusBarDarkMode has an effect: Android 6 or later, or MIUI and
     * Meizu through their own flags.
     */
    public static boolean canChangeStatusBarFontColor() {
        return isMarshmallowOrLater() || isXiaomi() || SystemUtil2.isMeizu();
    }

    /**
     * From Android 7 file:// Uris may not leave the app, so a FileProvider Uri is needed.
     */
    public static boolean needsFileProvider() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Window.setStatusBarColor exists from Android 5.
     */
    public static boolean needsStatusBarColor() {
        return isLollipopOrLater();
    }
}
