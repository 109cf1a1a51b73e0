/*
 * Placeholder with no fields; toString always returns the fixed text shown.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Attendees to add.
 */
public class TsdkAddAttendeesInfo {
    @Override
    public String toString() {
        return "TsdkAddAttendeesInfo{}";
    }
}
