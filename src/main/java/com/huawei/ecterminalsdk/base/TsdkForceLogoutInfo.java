/*
 * Holds no fields, so its string form never changes.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Forced logout information.
 */
public class TsdkForceLogoutInfo {
    @Override
    public String toString() {
        return "TsdkForceLogoutInfo{}";
    }
}
