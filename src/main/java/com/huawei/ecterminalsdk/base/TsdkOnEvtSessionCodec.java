/*
 * Carries session codec info for a call. Param.toString filters callId through
 * TsdkLogHelper.sensitiveInfoFilter and prints codecInfo, or null.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtSessionCodec extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public int callId;
        /**
         * Stays null until it is assigned, and toString tolerates that.
         */
        public TsdkSessionCodec codecInfo;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("callId=");
            sb.append(TsdkLogHelper.sensitiveInfoFilter(callId).get());
            sb.append(", codecInfo=");
            sb.append(codecInfo == null ? "null" : codecInfo.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
