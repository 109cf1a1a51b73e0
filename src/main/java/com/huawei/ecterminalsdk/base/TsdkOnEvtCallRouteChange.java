/*
 * Reports a route int beside a call id. toString filters only the call id through TsdkLogHelper.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2014.
 */
public class TsdkOnEvtCallRouteChange extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int callId;
        public int route;

        @Override
        public String toString() {
            return "{callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get()
                    + ", route=" + route
                    + "}";
        }
    }
}
