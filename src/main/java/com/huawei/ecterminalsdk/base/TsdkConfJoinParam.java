/*
 * Passed to TsdkJoinConference; it declares no fields and prints empty braces.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Join parameters.
 */
public class TsdkConfJoinParam {
    @Override
    public String toString() {
        return "TsdkConfJoinParam{}";
    }
}
