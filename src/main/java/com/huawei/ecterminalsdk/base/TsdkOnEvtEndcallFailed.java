/*
 * Carries the call id and result code of a failed end-call notification; toString passes callId
 * through TsdkLogHelper.sensitiveInfoFilter instead of printing it directly.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2022.
 */
public class TsdkOnEvtEndcallFailed extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int callId;
        public int result;

        @Override
        public String toString() {
            return "{callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get()
                    + ", result=" + result
                    + "}";
        }
    }
}
