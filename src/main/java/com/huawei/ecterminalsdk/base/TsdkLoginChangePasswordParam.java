package com.huawei.ecterminalsdk.base;

/**
 * Change-password parameters, passed through to the native side.
 */
public class TsdkLoginChangePasswordParam {
    @Override
    public String toString() {
        return "TsdkLoginChangePasswordParam{}";
    }
}
