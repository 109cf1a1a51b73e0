package com.huawei.ecterminalsdk.base;

/**
 * Video orientation settings.
 */
public class TsdkVideoOrient {
    /**
     * The screen orientation the camera captures for, stored as its index.
     */
    private int choice;

    public TsdkVideoOrient(TsdkVideoOrientation orientation) {
        this.choice = orientation.getIndex();
    }

    @Override
    public String toString() {
        return "TsdkVideoOrient{choice=" + choice + "}";
    }
}
