/*
 * Maps the two screen orientations to codes 1 and 2, and toString prints the code.
 */
package com.huawei.gd.lib_esdk.model;

/**
 * esdk屏幕方向相关
 */
public enum EsdkScreenOrientation {
    PORTRAIT(1),
    LANDSCAPE(2);

    private int index;

    EsdkScreenOrientation(int i) {
        this.index = i;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String toString() {
        return String.valueOf(this.index);
    }

    /**
     * Declared without static, so it must be called on an existing constant. For example,
     * PORTRAIT.enumOf(2) returns LANDSCAPE, and any other code gives null.
     */
    public final EsdkScreenOrientation enumOf(int value) {
        EsdkScreenOrientation[] values = values();
        for (EsdkScreenOrientation term : values) {
            if (term.getIndex() == value) {
                return term;
            }
        }
        return null;
    }
}
