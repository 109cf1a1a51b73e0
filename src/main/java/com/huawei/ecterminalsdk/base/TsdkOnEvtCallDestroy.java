/*
 * Gson target for notification code 2008, passed to onEvtCallDestroy. Param holds a callId and a
 * TsdkCallInfo. toString routes callId through TsdkLogHelper.sensitiveInfoFilter instead of
 * printing it raw, and writes "null" for a missing callInfo.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 释放电话资源
 */

public class TsdkOnEvtCallDestroy extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        /**
         * 应用层的呼叫的编号
         */
        public int callId;

        /**
         * 呼叫信息，参考TsdkCallInfo
         */
        public TsdkCallInfo callInfo;

        @Override
        public String toString() {
            return "{" +
                    "callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get() +
                    ", callInfo=" + (callInfo == null ? "null" : callInfo.toString()) +
                    '}';
        }
    }
}
