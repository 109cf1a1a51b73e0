/*
 * Delivers conference parameters for a user. Param.toString lists confParam, printing null when it
 * is absent, then userId passed through TsdkLogHelper.sensitiveInfoFilter.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtGetConfParamInd extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public TsdkConfParam confParam;
        public int userId;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("confParam=");
            sb.append(confParam == null ? "null" : confParam.toString());
            sb.append(", userId=");
            sb.append(TsdkLogHelper.sensitiveInfoFilter(userId).get());
            sb.append('}');
            return sb.toString();
        }
    }
}
