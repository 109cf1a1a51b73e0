/*
 * Carries a forced-logout notification with account type, logout info and user id. Param.toString
 * emits them in that order, filters only userId through TsdkLogHelper.sensitiveInfoFilter, and
 * prints a missing forceLogoutInfo as null.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtForceLogout extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int serviceAccountType;
        public TsdkForceLogoutInfo forceLogoutInfo;
        public int userId;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("serviceAccountType=");
            sb.append(serviceAccountType);
            sb.append(", forceLogoutInfo=");
            sb.append(forceLogoutInfo == null ? "null" : forceLogoutInfo.toString());
            sb.append(", userId=");
            sb.append(TsdkLogHelper.sensitiveInfoFilter(userId).get());
            sb.append('}');
            return sb.toString();
        }
    }
}
