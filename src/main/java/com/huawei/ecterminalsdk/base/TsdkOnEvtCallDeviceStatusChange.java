/*
 * Carries one changeRouteChannel int in a public Param. Unlike the call-id notifications, toString
 * prints it without filtering.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2038.
 */
public class TsdkOnEvtCallDeviceStatusChange extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int changeRouteChannel;

        @Override
        public String toString() {
            return "{changeRouteChannel=" + changeRouteChannel
                    + "}";
        }
    }
}
