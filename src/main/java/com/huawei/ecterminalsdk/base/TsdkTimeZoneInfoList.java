package com.huawei.ecterminalsdk.base;

/**
 * A time zone list.
 */
public class TsdkTimeZoneInfoList {
    @Override
    public String toString() {
        return "TsdkTimeZoneInfoList{}";
    }
}
