/*
 * Gson target for notification code 2007, passed to onEvtCallEnded. Param holds a callId and a
 * TsdkCallInfo. toString filters callId through TsdkLogHelper.sensitiveInfoFilter and prints
 * "null" for a missing callInfo rather than throwing.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 呼叫结束通知
 */

public class TsdkOnEvtCallEnded extends TsdkNotifyBase {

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
