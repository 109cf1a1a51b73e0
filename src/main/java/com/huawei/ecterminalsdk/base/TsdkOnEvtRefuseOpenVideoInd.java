/*
 * Carries the call id of a refused open-video indication; toString routes callId through
 * TsdkLogHelper.sensitiveInfoFilter rather than printing it directly.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2010.
 */
public class TsdkOnEvtRefuseOpenVideoInd extends TsdkNotifyBase {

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
