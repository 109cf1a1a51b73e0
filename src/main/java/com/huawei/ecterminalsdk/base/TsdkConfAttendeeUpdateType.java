/*
 * Int codes for the kind of attendee list update: none, full list, add, change and delete as 0 to
 * 4 in that order, with 5 as the closing constant.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkConfAttendeeUpdateType {
    TSDK_E_CONF_ATTENDEE_UPDATE_NULL(0),
    TSDK_E_CONF_ATTENDEE_UPDATE_ALL(1),
    TSDK_E_CONF_ATTENDEE_UPDATE_ADD(2),
    TSDK_E_CONF_ATTENDEE_UPDATE_CHANGED(3),
    TSDK_E_CONF_ATTENDEE_UPDATE_DEL(4),
    TSDK_E_CONF_ATTENDEE_UPDATE_BUTT(5);

    private int index;

    private TsdkConfAttendeeUpdateType(int idx) {
        this.index = idx;
    }

    /**
     * Looks the code up by stored index; enumOf(2) gives TSDK_E_CONF_ATTENDEE_UPDATE_ADD, and an
     * unknown code such as 9 gives null.
     */
    public static TsdkConfAttendeeUpdateType enumOf(int i) {
        TsdkConfAttendeeUpdateType[] all = values();
        int length = all.length;

        for(int pos = 0; pos < length; ++pos) {
            TsdkConfAttendeeUpdateType c = all[pos];
            if (c.index == i) {
                return c;
            }
        }

        return null;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String toString() {
        return String.valueOf(this.index);
    }
}
