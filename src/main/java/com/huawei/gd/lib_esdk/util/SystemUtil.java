/*
 * Static helpers that report the device brand, model, OS version, Bluetooth name and language, and
 * compare the SDK level. On one brand and API level M or higher, two methods check app-op
 * permissions by calling AppOpsManager.checkOpNoThrow through reflection. NetworkUtil uses the
 * isSystemAbove* checks to choose between newer and legacy ConnectivityManager calls.
 */
package com.huawei.gd.lib_esdk.util;

import android.app.AppOpsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class SystemUtil {

    /**
     * Returns true on any device that fails the brand or M check, and queries the op only
     * otherwise. The query finds checkOpNoThrow by reflection and passes op code 10020 with this
     * app's uid and package. Only MODE_ALLOWED gives true, and any reflection failure gives false.
     */
    public static boolean canDisplayInLockScreen(Context context) {
        if (isSystemAboveM() && isMiui()) {
            AppOpsManager op = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = op.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
                int result = (Integer) method.invoke(op, 10020, android.os.Process.myUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    /**
     * Works like canDisplayInLockScreen, but passes op code 10021.
     */
    public static boolean canPopUpInBackground(Context context) {
        if (isSystemAboveM() && isMiui()) {
            AppOpsManager op = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = op.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
                int result = (Integer) method.invoke(op, 10021, android.os.Process.myUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    public static String getAppVersion() {
        // A fixed string, not read from the installed package.
        return "1.1.0";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Returns an empty string when the device has no Bluetooth adapter or the adapter's name is
     * null.
     */
    public static String getDeviceName() {
        String deviceName = "";
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            deviceName = bluetoothAdapter.getName();
            if (deviceName == null) {
                deviceName = "";
            }
        }
        return deviceName;
    }

    /**
     * Joins language and country with an underscore, e.g. zh_CN, and an empty country gives zh_.
     * From N on, the first entry of the default LocaleList is used.
     */
    public static String getLanguageType() {
        Locale locale;
        if (isSystemAboveN()) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return String.format("%s_%s", locale.getLanguage(), locale.getCountry());
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isChinese() {
        // True for any language type starting with zh, whatever its case.
        return getLanguageType().toLowerCase().startsWith("zh");
    }

    public static boolean isFlyme() {
        // The brand checks compare Build.BRAND with a fixed name, ignoring case.
        return getBrand().equalsIgnoreCase("meizu");
    }

    public static boolean isMiui() {
        return getBrand().equalsIgnoreCase("xiaomi");
    }

    public static boolean isSamsung() {
        return getBrand().equalsIgnoreCase("samsung");
    }

    public static boolean isSystemAboveK() {
        // Each isSystemAbove* check is true at the named API level and every later one, not only
        // strictly above it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isSystemAboveL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isSystemAboveM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isSystemAboveN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isSystemAboveO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isSystemAboveP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isSystemAboveQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
