/*
 * Describes a failed logout with a reason code, its description and the user id; toString prints
 * all three, and a null description appears as the text null.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 1007.
 */
public class TsdkOnEvtLogoutFailed extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int reasonCode;
        public String reasonDescription;
        public int userId;

        @Override
        public String toString() {
            return "{reasonCode=" + reasonCode
                    + ", reasonDescription=" + reasonDescription
                    + ", userId=" + userId
                    + "}";
        }
    }
}
