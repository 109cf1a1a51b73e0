/*
 * Reports a join-conference outcome: join info, reason text, handle and result code.
 * Param.toString prints them in declaration order and null-checks only info; a null
 * reasonDescription still appears as 'null' through StringBuilder.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtJoinConfResult extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public TsdkJoinConfIndInfo info;
        public String reasonDescription;
        public int handle;
        public int result;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("info=");
            sb.append(info == null ? "null" : info.toString());
            sb.append(", reasonDescription='");
            sb.append(reasonDescription);
            sb.append('\'');
            sb.append(", handle=");
            sb.append(handle);
            sb.append(", result=");
            sb.append(result);
            sb.append('}');
            return sb.toString();
        }
    }
}
