/*
 * Holds a VMR list query outcome: a result code, reason text and a TsdkVmrInfo stored in the field
 * named tokenInfo. Param.toString prints all three in declaration order.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtGetVmrListResult extends TsdkNotifyBase{

    public Param param;

    public static class Param  {
        public int result;
        public String reasonDescription;
        public TsdkVmrInfo tokenInfo;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("result=");
            sb.append(result);
            sb.append(", reasonDescription='");
            sb.append(reasonDescription);
            sb.append('\'');
            sb.append(", tokenInfo=");
            // A null tokenInfo prints as null.
            sb.append(tokenInfo == null ? "null" : tokenInfo.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
