/*
 * Gson target for notification code 2002, passed to onEvtCallIncoming. Param holds a callId, an
 * int maybeVideoCall flag and a TsdkCallInfo. toString filters callId through
 * TsdkLogHelper.sensitiveInfoFilter, prints maybeVideoCall as is, and writes "null" for a missing
 * callInfo.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 来电通知
 */

public class TsdkOnEvtCallIncoming extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        /**
         * 应用层的呼叫的编号
         */
        public int callId;

        /**
         * 呼叫是否可能是视频呼叫
         */
        public int maybeVideoCall;

        /**
         * 呼叫信息，参考TsdkCallInfo
         */
        public TsdkCallInfo callInfo;

        @Override
        public String toString() {
            return "{" +
                    "callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get() +
                    ", maybeVideoCall=" + maybeVideoCall +
                    ", callInfo=" + (callInfo == null ? "null" : callInfo.toString()) +
                    '}';
        }
    }
}
