/*
 * Pairs a call id with an audio network level as plain mutable ints, with no range check on either
 * value.
 */
package com.huawei.gd.lib_esdk.model;

public class EsdkAudioNetQuality {
    private int callId;
    private int netLevel;

    public EsdkAudioNetQuality(int callId, int netLevel) {
        this.callId = callId;
        this.netLevel = netLevel;
    }

    public int getCallId() {
        return callId;
    }

    public int getNetLevel() {
        return netLevel;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setNetLevel(int netLevel) {
        this.netLevel = netLevel;
    }
}
