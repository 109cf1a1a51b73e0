/*
 * Carries a call id and an orientation type for an open-video request; toString filters callId
 * through TsdkLogHelper.sensitiveInfoFilter but prints orientType directly.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2009.
 */
public class TsdkOnEvtOpenVideoReq extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int callId;
        public int orientType;

        @Override
        public String toString() {
            return "{callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get()
                    + ", orientType=" + orientType
                    + "}";
        }
    }
}
