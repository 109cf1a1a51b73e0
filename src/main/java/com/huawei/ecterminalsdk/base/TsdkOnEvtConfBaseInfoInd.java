/*
 * Gson target for notification code 3042, passed to onEvtConfBaseInfoInd. Param holds the
 * conference's TsdkConfBaseInfo and an int confHandle. toString prints confHandle unfiltered and
 * writes "null" for a missing confBaseInfo instead of throwing.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 会议的基本信息变化通知
 */

public class TsdkOnEvtConfBaseInfoInd extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        /**
         * 结构，会议信息，参考TsdkConfBaseInfo
         */
        public TsdkConfBaseInfo confBaseInfo;

        /**
         * 会议句柄
         */
        public int confHandle;

        @Override
        public String toString() {
            return "{" +
                    "confBaseInfo=" + (confBaseInfo == null ? "null" : confBaseInfo.toString()) +
                    ", confHandle=" + confHandle +
                    '}';
        }
    }
}
