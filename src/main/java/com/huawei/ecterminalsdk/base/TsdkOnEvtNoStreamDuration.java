/*
 * Carries one integer duration in the notification payload; toString prints it inside braces.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2034.
 */
public class TsdkOnEvtNoStreamDuration extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int duration;

        @Override
        public String toString() {
            return "{duration=" + duration
                    + "}";
        }
    }
}
