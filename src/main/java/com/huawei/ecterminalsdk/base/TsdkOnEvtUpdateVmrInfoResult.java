/*
 * Carries the result code and description of a VMR info update; toString prints both, and a null
 * description appears as the text null.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 3052.
 */
public class TsdkOnEvtUpdateVmrInfoResult extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;

        @Override
        public String toString() {
            return "{result=" + result
                    + ", reasonDescription=" + reasonDescription
                    + "}";
        }
    }
}
