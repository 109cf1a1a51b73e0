/*
 * Carries a video view refresh notice for a call. Param.toString filters callId through
 * TsdkLogHelper.sensitiveInfoFilter and prints refreshInfo, or null when it is absent.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtRefreshViewInd extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public int callId;
        public TsdkVideoViewRefresh refreshInfo;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("callId=");
            sb.append(TsdkLogHelper.sensitiveInfoFilter(callId).get());
            sb.append(", refreshInfo=");
            sb.append(refreshInfo == null ? "null" : refreshInfo.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
