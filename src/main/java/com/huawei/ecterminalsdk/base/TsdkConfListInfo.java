/*
 * A data type without fields; its toString returns a fixed string.
 */
package com.huawei.ecterminalsdk.base;

/**
 * A conference list.
 */
public class TsdkConfListInfo {
    @Override
    public String toString() {
        return "TsdkConfListInfo{}";
    }
}
