package com.huawei.ecterminalsdk.base;

/**
 * Video control settings.
 */
public class TsdkVideoCtrlInfo {
    @Override
    public String toString() {
        return "TsdkVideoCtrlInfo{}";
    }
}
