/*
 * Carries one integer watch policy in the notification payload; toString prints it inside braces.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 3051.
 */
public class TsdkOnEvtSvcWatchPolicyInd extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int policy;

        @Override
        public String toString() {
            return "{policy=" + policy
                    + "}";
        }
    }
}
