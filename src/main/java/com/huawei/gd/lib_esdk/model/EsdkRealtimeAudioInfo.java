/*
 * Mutable holder for live audio statistics: bit rate, delay, jitter, lost packets, two loss
 * percentages and a protocol number. There is no constructor with arguments, so an instance starts
 * with every value at zero and is filled through the setters.
 */
package com.huawei.gd.lib_esdk.model;

/**
 * esdk实时音频相关数据
 */
public class EsdkRealtimeAudioInfo {
    private int bitRate;
    private int delay;
    private int jitter;
    private int lostPackets;
    /**
     * lostPer and netLostPer are separate whole-number fields; nothing here derives one from the
     * other or from lostPackets.
     */
    private int lostPer;
    private int netLostPer;
    private int protocol;

    public int getBitRate() {
        return this.bitRate;
    }

    public int getDelay() {
        return this.delay;
    }

    public int getJitter() {
        return this.jitter;
    }

    public int getLostPackets() {
        return this.lostPackets;
    }

    public int getLostPer() {
        return this.lostPer;
    }

    public int getNetLostPer() {
        return this.netLostPer;
    }

    public int getProtocol() {
        return this.protocol;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setJitter(int jitter) {
        this.jitter = jitter;
    }

    public void setLostPackets(int lostPackets) {
        this.lostPackets = lostPackets;
    }

    public void setLostPer(int lostPer) {
        this.lostPer = lostPer;
    }

    public void setNetLostPer(int netLostPer) {
        this.netLostPer = netLostPer;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }
}
