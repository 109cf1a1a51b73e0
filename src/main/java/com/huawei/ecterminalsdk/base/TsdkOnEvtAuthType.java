/*
 * A notification whose Param declares no fields, so toString prints empty braces.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2037.
 */
public class TsdkOnEvtAuthType extends TsdkNotifyBase {

    public Param param;

    public static class Param {

        @Override
        public String toString() {
            return "{}";
        }
    }
}
