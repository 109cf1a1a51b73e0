package com.huawei.ecterminalsdk.base;

/**
 * The result of a conference operation.
 */
public class TsdkConfOperationResult {
    @Override
    public String toString() {
        return "TsdkConfOperationResult{}";
    }
}
