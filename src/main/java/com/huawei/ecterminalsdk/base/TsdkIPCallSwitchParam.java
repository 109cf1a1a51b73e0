/*
 * Holds the IP call switch value given to the constructor. It cannot be changed afterward and is
 * shown only through toString.
 */
package com.huawei.ecterminalsdk.base;

/**
 * The IP call switch (1 on).
 */
public class TsdkIPCallSwitchParam {
    private int ipCallSwitch;

    public TsdkIPCallSwitchParam(int ipCallSwitch) {
        this.ipCallSwitch = ipCallSwitch;
    }

    @Override
    public String toString() {
        return "TsdkIPCallSwitchParam{ipCallSwitch=" + ipCallSwitch
                + "}";
    }
}
