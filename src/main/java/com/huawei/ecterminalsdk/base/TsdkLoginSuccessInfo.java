/*
 * Has no fields, so toString gives a fixed empty form.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Login success information.
 */
public class TsdkLoginSuccessInfo {
    @Override
    public String toString() {
        return "TsdkLoginSuccessInfo{}";
    }
}
