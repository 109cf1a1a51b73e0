package com.huawei.ecterminalsdk.base;

/**
 * An attendee to watch.
 */
public class TsdkWatchAttendees {
    @Override
    public String toString() {
        return "TsdkWatchAttendees{}";
    }
}
