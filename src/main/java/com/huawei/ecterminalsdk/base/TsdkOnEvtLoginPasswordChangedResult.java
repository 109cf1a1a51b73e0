/*
 * Reports a password-change result: reason code, description, user id and failure info.
 * Param.toString prints all four in field order, quotes the description and filters userId through
 * TsdkLogHelper.sensitiveInfoFilter.
 */
package com.huawei.ecterminalsdk.base;

/**
 * SDK 用户修改密码结果通知实体
 */
public class TsdkOnEvtLoginPasswordChangedResult extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        /* 原因码 */
        public int reasonCode ;
        /* 描述 */
        public String reasonDescription;
        /* 用户ID */
        public int userId;
        /* 失败信息 */
        public TsdkFailedInfo failedInfo;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("reasonCode=");
            sb.append(reasonCode);
            // The description is wrapped in single quotes, so an empty string shows as '' and a
            // null one as 'null'.
            sb.append(", reasonDescription='");
            sb.append(reasonDescription);
            sb.append('\'');
            sb.append(", userId=");
            sb.append(TsdkLogHelper.sensitiveInfoFilter(userId).get());
            sb.append(", failedInfo=");
            sb.append(failedInfo == null ? "null" : failedInfo.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
