/*
 * Gson target for notification code 3001, passed to onEvtBookConfResult. Param carries the booked
 * conference's TsdkConfBaseInfo, an error code and its description. toString prints "null" for a
 * missing confBaseInfo instead of throwing, and param stays null when the JSON has no param
 * member.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 预约会议结果回调的结构体。
 */

public class TsdkOnEvtBookConfResult extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        /**
         * 结构，会议信息，参考TsdkConfBaseInfo
         */
        public TsdkConfBaseInfo confBaseInfo;

        /**
         * 用于描述错误的说明
         */
        public String reasonDescription;

        /**
         * 错误码
         */
        public int result;

        @Override
        public String toString() {
            return "{" +
                    "confBaseInfo=" + (confBaseInfo == null ? "null" : confBaseInfo.toString()) +
                    ", reasonDescription='" + reasonDescription + '\'' +
                    ", result=" + result +
                    '}';
        }
    }
}
