package com.huawei.ecterminalsdk.base;

/**
 * A conference list query.
 */
public class TsdkQueryConfListReq {
    @Override
    public String toString() {
        return "TsdkQueryConfListReq{}";
    }
}
