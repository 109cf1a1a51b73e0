/*
 * Reports a failed conference-right request with the conference handle, a result code and a
 * description; toString prints all three, and a null description appears as the text null.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 3009.
 */
public class TsdkOnEvtRequestConfRightFailed extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int handle;
        public int result;
        public String reasonDescription;

        @Override
        public String toString() {
            return "{handle=" + handle
                    + ", result=" + result
                    + ", reasonDescription=" + reasonDescription
                    + "}";
        }
    }
}
