/*
 * Enumerates the media devices, microphone (0), speaker (1) and camera (2), plus a final constant
 * at 3, and converts each to and from its int index.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 设备类型。
 */
public enum TsdkDeviceType {
    /**
     * Mic
     */
    TSDK_E_DEVICE_MIC(0),

    /**
     * 扬声器Speaker
     */
    TSDK_E_DEVICE_SPEAKER(1),

    /**
     * 摄像头
     */
    TSDK_E_DEVICE_CAMERA(2),

    /**
     * 无效值
     */
    TSDK_E_DEVICE_BUTT(3);

    private int index;

    TsdkDeviceType(int i) {
        this.index = i;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Returns null when value matches no index. enumOf(2) gives TSDK_E_DEVICE_CAMERA.
     */
    public static TsdkDeviceType enumOf(int value) {
        for (TsdkDeviceType deviceType : values()) {
            if (deviceType.index == value) {
                return deviceType;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.index);
    }
}
