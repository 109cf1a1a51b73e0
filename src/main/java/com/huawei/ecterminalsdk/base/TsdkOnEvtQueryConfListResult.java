/*
 * Reports a conference-list query as the list info, reason text and result code. Param.toString
 * prints the list or null first, then the quoted reason and the raw result.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtQueryConfListResult extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public TsdkConfListInfo confInfoList;
        public String reasonDescription;
        public int result;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("confInfoList=");
            sb.append(confInfoList == null ? "null" : confInfoList.toString());
            sb.append(", reasonDescription='");
            sb.append(reasonDescription);
            sb.append('\'');
            sb.append(", result=");
            sb.append(result);
            sb.append('}');
            return sb.toString();
        }
    }
}
