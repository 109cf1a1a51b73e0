/*
 * Describes one media device as listed in TsdkGetDevices responses: its list index, camera
 * orientation, id and name. All four are read-only through getters.
 */
package com.huawei.ecterminalsdk.base;

/**
 * A media device.
 */
public class TsdkDeviceInfo {
    /**
     * The device's position in its list, held apart from deviceId.
     */
    private int index;
    private int cameraOrient;
    private int deviceId;
    private String deviceName;

    public int getIndex() {
        return index;
    }

    public int getCameraOrient() {
        return cameraOrient;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public String toString() {
        return "TsdkDeviceInfo{index=" + index
                + ", cameraOrient=" + cameraOrient
                + ", deviceId=" + deviceId
                + ", deviceName=" + deviceName
                + "}";
    }
}
