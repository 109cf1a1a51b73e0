/*
 * Carries a login-failure notification with account type, user id and failure details, as the
 * field comments describe. Param.toString renders all three on one line.
 */
package com.huawei.ecterminalsdk.base;

/**
 * SDK 登录通知实体
 */
public class TsdkOnEvtLoginFailed extends TsdkNotifyBase {

    public Param param;


    public static class Param {
        /* 业务账号类型 */
        public int serviceAccountType;
        /* 用户ID */
        public int userId;
        /* 登录失败信息 */
        public TsdkLoginFailedInfo loginFailedInfo;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("serviceAccountType=");
            sb.append(serviceAccountType);
            sb.append(", userId=");
            // userId goes through TsdkLogHelper.sensitiveInfoFilter before it is appended, while
            // serviceAccountType above prints raw.
            sb.append(TsdkLogHelper.sensitiveInfoFilter(userId).get());
            sb.append(", loginFailedInfo=");
            sb.append(loginFailedInfo == null ? "null" : loginFailedInfo.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
