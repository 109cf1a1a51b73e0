/*
 * Carries a hand-up notification as a handle plus an attendee, and the class declares no
 * superclass. Param.toString prints the handle, then the attendee or null.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtHandUpInd {
    public Param param;

    public static class Param {
        public int handle;
        public TsdkNotifyHandUpAttendee handUpAttendee;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("handle=");
            sb.append(handle);
            sb.append(", handUpAttendee=");
            sb.append(handUpAttendee == null ? "null" : handUpAttendee.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
