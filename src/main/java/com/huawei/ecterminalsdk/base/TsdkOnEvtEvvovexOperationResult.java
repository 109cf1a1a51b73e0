/*
 * Wraps a conference operation result and its handle in a Param whose toString prints both. Only
 * resultInfo is null-checked, and neither field passes through a filter.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkOnEvtEvvovexOperationResult extends TsdkNotifyBase {
    public Param param;

    public static class Param {
        public TsdkConfOperationResult resultInfo;
        public int handle;

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("resultInfo=");
            sb.append(resultInfo == null ? "null" : resultInfo.toString());
            sb.append(", handle=");
            sb.append(handle);
            sb.append('}');
            return sb.toString();
        }
    }
}
