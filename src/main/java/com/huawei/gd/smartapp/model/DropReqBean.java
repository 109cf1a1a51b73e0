/*
 * Request data that names a call by id, an operation type and a device id, with an optional state
 * and end time; every field is a string with its own setter.
 */
package com.huawei.gd.smartapp.model;

public class DropReqBean {

    private String callId;
    private String oprType;
    private String state;
    private String endTime;
    private String deviceId;

    public DropReqBean(String callId, String oprType, String state, String endTime, String deviceId) {
        this.callId = callId;
        this.oprType = oprType;
        this.state = state;
        this.endTime = endTime;
        this.deviceId = deviceId;
    }

    /**
     * Leaves state and endTime null, so a request built this way carries only callId, oprType and
     * deviceId unless the setters fill in the rest later.
     */
    public DropReqBean(String callId, String oprType, String deviceId) {
        this.callId = callId;
        this.oprType = oprType;
        this.deviceId = deviceId;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getOprType() {
        return oprType;
    }

    public void setOprType(String oprType) {
        this.oprType = oprType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
