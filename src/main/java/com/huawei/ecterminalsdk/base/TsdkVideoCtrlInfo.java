package com.huawei.ecterminalsdk.base;

/**
 * Video control settings.
 */
public class TsdkVideoCtrlInfo {
    /**
     * The part of the call's video acted on: 1 is the camera's capture.
     */
    private int objectType;

    /**
     * What is done to it: 1 opens, 2 closes.
     */
    private int operation;

    public TsdkVideoCtrlInfo(int objectType, int operation) {
        this.objectType = objectType;
        this.operation = operation;
    }

    @Override
    public String toString() {
        return "TsdkVideoCtrlInfo{objectType=" + objectType + ", operation=" + operation + "}";
    }
}
