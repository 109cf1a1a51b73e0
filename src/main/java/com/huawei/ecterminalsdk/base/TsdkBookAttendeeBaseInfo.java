/*
 * Placeholder with no fields whose toString returns fixed text.
 */
package com.huawei.ecterminalsdk.base;

/**
 * A booked attendee.
 */
public class TsdkBookAttendeeBaseInfo {
    @Override
    public String toString() {
        return "TsdkBookAttendeeBaseInfo{}";
    }
}
