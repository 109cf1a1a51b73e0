/*
 * Carries one call id. toString passes it through TsdkLogHelper.sensitiveInfoFilter before
 * printing instead of showing it directly.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2031.
 */
public class TsdkOnEvtAuxDataRecving extends TsdkNotifyBase {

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
