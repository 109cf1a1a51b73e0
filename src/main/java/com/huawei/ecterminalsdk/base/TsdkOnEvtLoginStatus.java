/*
 * Reports a user's online status as two integers, userId and onlineStatus, which toString prints
 * together inside braces.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 1021.
 */
public class TsdkOnEvtLoginStatus extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int userId;
        public int onlineStatus;

        @Override
        public String toString() {
            return "{userId=" + userId
                    + ", onlineStatus=" + onlineStatus
                    + "}";
        }
    }
}
