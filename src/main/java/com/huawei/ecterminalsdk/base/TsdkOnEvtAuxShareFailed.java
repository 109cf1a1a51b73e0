/*
 * Pairs a call id with an errorType int. toString filters the call id through TsdkLogHelper but
 * prints errorType as is.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2030.
 */
public class TsdkOnEvtAuxShareFailed extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int callId;
        public int errorType;

        @Override
        public String toString() {
            return "{callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get()
                    + ", errorType=" + errorType
                    + "}";
        }
    }
}
