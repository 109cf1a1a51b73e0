/*
 * Maps SRTP settings to codes 0, 1 and 2 and back; toString yields the digit, not the constant
 * name.
 */
package com.huawei.gd.lib_esdk.model;

/**
 * esdk呼叫srtp模式
 */
public enum EsdkSrtpMode {
    DISABLE(0),
    OPTION(1),
    ENABLE(2);

    private int index;

    EsdkSrtpMode(int i) {
        this.index = i;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String toString() {
        return String.valueOf(this.index);
    }

    /**
     * Returns null for any code other than 0, 1 or 2, for example enumOf(5).
     */
    public static EsdkSrtpMode enumOf(int value) {
        EsdkSrtpMode[] values = values();
        for (EsdkSrtpMode term : values) {
            if (term.getIndex() == value) {
                return term;
            }
        }
        return null;
    }
}
