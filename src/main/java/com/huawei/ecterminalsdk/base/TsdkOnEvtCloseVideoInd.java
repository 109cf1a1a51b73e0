/*
 * Holds one call id in a public Param, which toString prints only after passing it through
 * TsdkLogHelper.sensitiveInfoFilter.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2011.
 */
public class TsdkOnEvtCloseVideoInd extends TsdkNotifyBase {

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
