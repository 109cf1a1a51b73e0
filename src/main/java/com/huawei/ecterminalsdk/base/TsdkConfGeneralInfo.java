/*
 * A data type with no fields, so toString prints only empty braces.
 */
package com.huawei.ecterminalsdk.base;

/**
 * General conference information.
 */
public class TsdkConfGeneralInfo {
    @Override
    public String toString() {
        return "TsdkConfGeneralInfo{}";
    }
}
