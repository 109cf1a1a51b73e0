/*
 * Holds the decode-success payload, a callId and decode info. Param.toString produces a
 * brace-wrapped line and filters callId through TsdkLogHelper.sensitiveInfoFilter.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtDecodeSuccess extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public int callId;
        public TsdkDecodeInfo decodeinfo;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("callId=");
            sb.append(TsdkLogHelper.sensitiveInfoFilter(callId).get());
            sb.append(", decodeinfo=");
            // A null decodeinfo is written as null, so building the log line never dereferences
            // it.
            sb.append(decodeinfo == null ? "null" : decodeinfo.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
