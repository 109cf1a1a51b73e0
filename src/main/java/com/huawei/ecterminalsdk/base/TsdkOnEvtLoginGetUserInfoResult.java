/*
 * Returns the result of fetching user info after login as a reason code, user id and user info
 * parameters. Param.toString joins them into one brace-delimited line.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtLoginGetUserInfoResult extends TsdkNotifyBase {
    public Param param;


    public static class Param {
        /* 原因码 */
        public int reasonCode;
        /* 用户ID */
        public int userId;
        /* 用户信息参数 */
        public TsdkUserInfoParam userInfoParam;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("reasonCode=");
            sb.append(reasonCode);
            sb.append(", userId=");
            sb.append(userId);
            sb.append(", userInfoParam=");
            // A missing userInfoParam prints as null rather than throwing.
            sb.append(userInfoParam == null ? "null" : userInfoParam.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
