/*
 * Carries a logout-success result: account type, user id and logout info. Param.toString prints
 * them in that order, filters userId through TsdkLogHelper.sensitiveInfoFilter and writes null for
 * an absent logoutInfo.
 */
package com.huawei.ecterminalsdk.base;

/**
 * SDK 用户登出服务器成功结果
 */
public class TsdkOnEvtLogoutSuccess extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        /* 业务账号类型 */
        public int serviceAccountType;
        /* 用户ID */
        public int userId;
        /* 登出成功信息 */
        public TsdkLogoutSuccessInfo logoutInfo;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("serviceAccountType=");
            sb.append(serviceAccountType);
            sb.append(", userId=");
            sb.append(TsdkLogHelper.sensitiveInfoFilter(userId).get());
            sb.append(", logoutInfo=");
            sb.append(logoutInfo == null ? "null" : logoutInfo.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
