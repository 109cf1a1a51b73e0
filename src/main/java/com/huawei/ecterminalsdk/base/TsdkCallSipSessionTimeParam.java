/*
 * Placeholder with no fields; toString returns fixed text.
 */
package com.huawei.ecterminalsdk.base;

/**
 * SIP session timer settings.
 */
public class TsdkCallSipSessionTimeParam {
    @Override
    public String toString() {
        return "TsdkCallSipSessionTimeParam{}";
    }
}
