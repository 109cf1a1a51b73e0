/*
 * Notification payload for a first-login password change, holding a reason code, its description
 * and a user id; toString prints all three, and a null description appears as the text null.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 1019.
 */
public class TsdkOnEvtFirstLoginPasswordChange extends TsdkNotifyBase {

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
