/*
 * Notification whose Param has no fields, so its toString always prints "{}".
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2035.
 */
public class TsdkonEvtReferNotify extends TsdkNotifyBase {

    public Param param;

    public static class Param {

        @Override
        public String toString() {
            return "{}";
        }
    }
}
