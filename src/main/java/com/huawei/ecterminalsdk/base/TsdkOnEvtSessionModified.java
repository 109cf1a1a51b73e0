/*
 * Carries a session-modified notice for a call: a callId and session details. Param.toString
 * filters callId through TsdkLogHelper.sensitiveInfoFilter and shows a null sessionInfo as null.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtSessionModified extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public int callId;
        public TsdkSessionModified sessionInfo;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("callId=");
            sb.append(TsdkLogHelper.sensitiveInfoFilter(callId).get());
            sb.append(", sessionInfo=");
            sb.append(sessionInfo == null ? "null" : sessionInfo.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
