package com.huawei.ecterminalsdk.base;

/**
 * The server to ask for the soft terminal download information.
 */
public class TsdkServerCfg {
    @Override
    public String toString() {
        return "TsdkServerCfg{}";
    }
}
