/*
 * Reports the outcome of starting a call: call id, result code and reason text. toString filters
 * the call id through TsdkLogHelper but prints result and reason as received.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2001.
 */
public class TsdkOnEvtCallStartResult extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int callId;
        public int result;
        public String reasonDescription;

        @Override
        public String toString() {
            return "{callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get()
                    + ", result=" + result
                    + ", reasonDescription=" + reasonDescription
                    + "}";
        }
    }
}
