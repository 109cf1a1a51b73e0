/*
 * An argument type with no fields, so toString always prints empty braces.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Anonymous join parameters.
 */
public class TsdkConfAnonymousJoinParam {
    @Override
    public String toString() {
        return "TsdkConfAnonymousJoinParam{}";
    }
}
