/*
 * Notification whose Param has no fields, so its toString always prints "{}".
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2036.
 */
public class TsdkonEvtAuditDir extends TsdkNotifyBase {

    public Param param;

    public static class Param {

        @Override
        public String toString() {
            return "{}";
        }
    }
}
