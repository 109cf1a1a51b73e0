/*
 * Holds the local SIP port, which the constructor sets and toString prints.
 */
package com.huawei.ecterminalsdk.base;

/**
 * The local SIP port.
 */
public class TsdkSipParam {
    private int sipPort;

    public TsdkSipParam(int sipPort) {
        this.sipPort = sipPort;
    }

    @Override
    public String toString() {
        return "TsdkSipParam{sipPort=" + sipPort
                + "}";
    }
}
