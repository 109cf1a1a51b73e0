package com.huawei.ecterminalsdk.base;

/**
 * Soft terminal download information.
 */
public class TsdkSoftTerminalInfo {
    @Override
    public String toString() {
        return "TsdkSoftTerminalInfo{}";
    }
}
