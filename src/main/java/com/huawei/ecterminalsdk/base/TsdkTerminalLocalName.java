package com.huawei.ecterminalsdk.base;

/**
 * The terminal's local name.
 */
public class TsdkTerminalLocalName {
    @Override
    public String toString() {
        return "TsdkTerminalLocalName{}";
    }
}
