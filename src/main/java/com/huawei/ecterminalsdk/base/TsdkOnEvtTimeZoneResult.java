/*
 * Reports a time-zone query as a zone list, a result code and reason text. Param.toString prints
 * only result and the quoted reasonDescription, so timeZoneInfoList never appears in its output.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtTimeZoneResult extends TsdkNotifyBase{
    public Param param;

    public static class Param {
        public TsdkTimeZoneInfoList timeZoneInfoList;
        public int result;
        public String reasonDescription;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("result=");
            sb.append(result);
            sb.append(", reasonDescription='");
            sb.append(reasonDescription);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
