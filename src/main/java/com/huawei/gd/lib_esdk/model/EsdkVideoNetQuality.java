/*
 * Pairs a call id with a network quality level number; both stay as given until a setter replaces
 * them, and no range is checked on the level.
 */
package com.huawei.gd.lib_esdk.model;

/**
 * esdk视频网络质量
 */
public class EsdkVideoNetQuality {
    private int callId;
    private int netLevel;

    public EsdkVideoNetQuality(int callId, int netLevel) {
        this.callId = callId;
        this.netLevel = netLevel;
    }

    public int getCallId() {
        return this.callId;
    }

    public int getNetLevel() {
        return this.netLevel;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setNetLevel(int netLevel) {
        this.netLevel = netLevel;
    }
}
