/*
 * Maps SIP transport kinds to codes, with UDP as 0, TLS as 1 and TCP as 2; toString gives the code
 * as text, so TLS prints 1.
 */
package com.huawei.gd.lib_esdk.model;

/**
 * esdk呼叫传输模式
 */
public enum EsdkSipTransportMode {
    UDP(0),
    TLS(1),
    TCP(2);

    private int index;

    EsdkSipTransportMode(int i) {
        this.index = i;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String toString() {
        return String.valueOf(this.index);
    }

    /**
     * Scans the three constants in order; a code outside 0 to 2 returns null.
     */
    public static EsdkSipTransportMode enumOf(int value) {
        EsdkSipTransportMode[] values = values();
        for (EsdkSipTransportMode term : values) {
            if (term.getIndex() == value) {
                return term;
            }
        }
        return null;
    }
}
