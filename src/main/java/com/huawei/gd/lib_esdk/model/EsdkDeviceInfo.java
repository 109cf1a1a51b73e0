/*
 * Describes one device entry as a list position, an id, a display name and a camera orientation
 * number, all stored without validation through the constructor or the setters.
 */
package com.huawei.gd.lib_esdk.model;

/**
 * esdk设备数据
 */
public class EsdkDeviceInfo {
    private int cameraOrient;
    private int deviceId;
    private String deviceName;
    private int index;

    public EsdkDeviceInfo() {
    }

    /**
     * Takes index first, unlike the field order, so callers must match this parameter order rather
     * than the declaration order.
     */
    public EsdkDeviceInfo(int index, int cameraOrient, int deviceId, String deviceName) {
        this.index = index;
        this.cameraOrient = cameraOrient;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    public int getCameraOrient() {
        return this.cameraOrient;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public int getIndex() {
        return this.index;
    }

    public void setCameraOrient(int cameraOrient) {
        this.cameraOrient = cameraOrient;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
