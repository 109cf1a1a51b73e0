package com.huawei.ecterminalsdk.models.common.util;

/**
 * Loads the SDK's native libraries.
 */
public class LocSystem {
    private static final String TAG = "LocSystem";

    /**
     * Loads the named library. A library that fails to load is logged, not thrown, so that the
     * remaining libraries still load.
     */
    public static void loadLibrary(String libName) {
        try {
            System.loadLibrary(libName);
        } catch (UnsatisfiedLinkError | SecurityException e) {
            TsdkLogUtil.eLog(TAG, "loadLibrary failed:" + libName + "," + e.getMessage());
        }
    }
}
