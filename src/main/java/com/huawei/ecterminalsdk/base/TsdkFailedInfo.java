/*
 * A failure record with no fields; toString prints only the class name.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Failure information.
 */
public class TsdkFailedInfo {
    @Override
    public String toString() {
        return "TsdkFailedInfo{}";
    }
}
