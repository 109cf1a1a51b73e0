package com.huawei.ecterminalsdk.base;

/**
 * Video orientation settings.
 */
public class TsdkVideoOrient {
    @Override
    public String toString() {
        return "TsdkVideoOrient{}";
    }
}
