/*
 * A type with no fields whose toString always returns empty braces.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Logout success information.
 */
public class TsdkLogoutSuccessInfo {
    @Override
    public String toString() {
        return "TsdkLogoutSuccessInfo{}";
    }
}
