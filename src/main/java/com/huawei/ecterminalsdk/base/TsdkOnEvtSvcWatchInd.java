/*
 * Carries an SVC watch notification as a handle and watch info. Param.toString prints the raw
 * handle, then svcWatchInfo, writing null when it is absent.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtSvcWatchInd extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public int handle;
        public TsdkSvcWatchInfo svcWatchInfo;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("handle=");
            sb.append(handle);
            sb.append(", svcWatchInfo=");
            sb.append(svcWatchInfo == null ? "null" : svcWatchInfo.toString());
            sb.append('}');
            return sb.toString();
        }
    }
}
