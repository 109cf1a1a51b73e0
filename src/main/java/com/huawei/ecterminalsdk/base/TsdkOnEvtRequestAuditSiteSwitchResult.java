/*
 * The Param of this notification declares no fields, so toString always returns {}.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 3047.
 */
public class TsdkOnEvtRequestAuditSiteSwitchResult extends TsdkNotifyBase {

    public Param param;

    public static class Param {

        @Override
        public String toString() {
            return "{}";
        }
    }
}
