/*
 * Holds one call id in a public Param. toString prints it only through
 * TsdkLogHelper.sensitiveInfoFilter.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2029.
 */
public class TsdkOnEvtAuxSending extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int callId;

        @Override
        public String toString() {
            return "{callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get()
                    + "}";
        }
    }
}
