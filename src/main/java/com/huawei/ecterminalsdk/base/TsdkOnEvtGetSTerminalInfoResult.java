/*
 * Reports the outcome of a soft-terminal info query as a result code, reason text and terminal
 * info. Param.toString renders them into one brace-delimited line.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtGetSTerminalInfoResult extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;
        public TsdkSoftTerminalInfo softTerminalInfo;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("result=");
            sb.append(result);
            // reasonDescription is quoted but not null-checked; StringBuilder appends a null
            // String as null, giving reasonDescription='null'.
            sb.append(", reasonDescription='");
            sb.append(reasonDescription);
            sb.append('\'');
            sb.append(", softTerminalInfo=");
            sb.append(softTerminalInfo == null ? "null" : softTerminalInfo.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
