package com.huawei.ecterminalsdk.base;

/**
 * A booked conference attendee.
 */
public class TsdkBookConfAttendeeInfo {
    @Override
    public String toString() {
        return "TsdkBookConfAttendeeInfo{}";
    }
}
