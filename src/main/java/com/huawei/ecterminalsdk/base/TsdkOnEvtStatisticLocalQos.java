/*
 * Wraps local QoS statistics in a single-field Param whose toString prints qosInfo, or null when
 * it is unset.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtStatisticLocalQos extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public TsdkLocalQosInfo qosInfo;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("qosInfo=");
            sb.append(qosInfo == null ? "null" : qosInfo.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
