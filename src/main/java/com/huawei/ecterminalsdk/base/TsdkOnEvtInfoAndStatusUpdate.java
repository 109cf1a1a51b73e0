/*
 * Carries a conference status update with its handle. Param.toString prints confStatus, or null
 * when it is absent, followed by the raw handle value.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtInfoAndStatusUpdate extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public TsdkConfStatusInfo confStatus;
        public int handle;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("confStatus=");
            sb.append(confStatus == null ? "null" : confStatus.toString());
            sb.append(", handle=");
            sb.append(handle);
            sb.append('}');
            return sb.toString();
        }
    }
}
