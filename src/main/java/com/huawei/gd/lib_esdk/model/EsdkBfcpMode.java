/*
 * Maps BFCP transport modes to codes 1, 2 and 4. enumOf searches linearly and returns null for any
 * other code, such as 3.
 */
package com.huawei.gd.lib_esdk.model;

public enum EsdkBfcpMode {

    /**
     * UDP
     */
    UDP(1),

    /**
     * TCP
     */
    TCP(2),

    /**
     * TLS
     */
    TLS(4);

    private int index;

    EsdkBfcpMode(int index) {
        this.index = index;
    }

    public static EsdkBfcpMode enumOf(int index) {
        for (EsdkBfcpMode item : values()) {
            if (item.index == index) {
                return item;
            }
        }
        return null;
    }

    public final int getIndex() {
        return index;
    }
}
