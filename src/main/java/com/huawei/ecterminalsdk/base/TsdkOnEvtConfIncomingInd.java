/*
 * Carries an incoming-conference notification as a public Param holder. Its toString builds a
 * brace-delimited log line that routes callId through TsdkLogHelper.sensitiveInfoFilter and prints
 * handle and the nested info directly.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtConfIncomingInd extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public int callId;
        public TsdkConfIncomingInfo confIncomingInfo;
        public int handle;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("callId=");
            sb.append(TsdkLogHelper.sensitiveInfoFilter(callId).get());
            sb.append(", confIncomingInfo=");
            // A null confIncomingInfo prints as the literal null instead of throwing.
            sb.append(confIncomingInfo == null ? "null" : confIncomingInfo.toString());
            sb.append(", handle=");
            sb.append(handle);
            sb.append('}');
            return sb.toString();
        }
    }
}
