/*
 * Carries a successful-login notification. Param.toString prints the account type, then the
 * success info or null, then userId filtered through TsdkLogHelper.sensitiveInfoFilter, all in one
 * brace-wrapped line.
 */
package com.huawei.ecterminalsdk.base;

/**
 * SDK 用户成功登录通知实体
 */
public class TsdkOnEvtLoginSuccess extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        /* 业务账号类型 */
        public int serviceAccountType;
        /* 登录成功信息 */
        public TsdkLoginSuccessInfo loginSuccessInfo;
        /* 用户ID */
        public int userId;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("serviceAccountType=");
            // serviceAccountType is appended as a plain int with no filtering.
            sb.append(serviceAccountType);
            sb.append(", loginSuccessInfo=");
            sb.append(loginSuccessInfo == null ? "null" : loginSuccessInfo.toString());
            sb.append(", userId=");
            sb.append(TsdkLogHelper.sensitiveInfoFilter(userId).get());
            sb.append('}');
            return sb.toString();
        }
    }
}
