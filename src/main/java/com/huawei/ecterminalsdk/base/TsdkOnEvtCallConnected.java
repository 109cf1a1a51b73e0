/*
 * Gson target for notification code 2006, passed to onEvtCallConnected. Param holds a callId and a
 * TsdkCallInfo. toString routes callId through TsdkLogHelper.sensitiveInfoFilter instead of
 * printing it raw, and writes "null" for a missing callInfo.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 呼叫已接通通知
 */

public class TsdkOnEvtCallConnected extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        /**
         * 应用层的呼叫的编号
         */
        public int callId;

        /**
         * 结构体，呼叫信息，参考TsdkCallInfo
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
