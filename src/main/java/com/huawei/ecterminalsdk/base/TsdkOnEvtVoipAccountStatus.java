/*
 * Carries a VoIP account status change for a user. Param.toString prints voipAccountInfo or null,
 * then userId filtered through TsdkLogHelper.sensitiveInfoFilter.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 注册模块，终端状态更改
 */
public class TsdkOnEvtVoipAccountStatus extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public TsdkVoipAccountInfo voipAccountInfo;
        /**
         * userId is the only field that passes through the filter.
         */
        public int userId;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("voipAccountInfo=");
            sb.append(voipAccountInfo == null ? "null" : voipAccountInfo.toString());
            sb.append(", userId=");
            sb.append(TsdkLogHelper.sensitiveInfoFilter(userId).get());
            sb.append('}');
            return sb.toString();
        }
    }
}
