/*
 * Maps device kinds to the fixed int codes 0 to 3; toString returns the code as text, and enumOf
 * turns a code back into a constant.
 */
package com.huawei.gd.lib_esdk.model;

/**
 * esdk设备类型
 */
public enum EsdkDeviceType {
    MIC(0),
    SPEAKER(1),
    CAMERA(2),
    BUTT(3);

    private int index;

    EsdkDeviceType(int i) {
        this.index = i;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String toString() {
        return String.valueOf(this.index);
    }

    public static EsdkDeviceType enumOf(int value) {
        EsdkDeviceType[] values = values();
        for (EsdkDeviceType term : values) {
            if (term.getIndex() == value) {
                return term;
            }
        }
        // Unknown codes such as 7 yield null, so callers must check the result before using it.
        return null;
    }
}
