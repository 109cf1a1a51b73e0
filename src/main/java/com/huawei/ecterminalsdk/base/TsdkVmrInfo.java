package com.huawei.ecterminalsdk.base;

/**
 * A virtual meeting room.
 */
public class TsdkVmrInfo {
    @Override
    public String toString() {
        return "TsdkVmrInfo{}";
    }
}
