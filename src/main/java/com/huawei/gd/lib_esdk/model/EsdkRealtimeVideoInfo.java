/*
 * Mutable holder for live video statistics: bit rate, delay, frame rate, H.264 profile number,
 * frame width and height, jitter, lost packets, a loss percentage and a protocol number. Only the
 * implicit no-argument constructor exists, so every field starts at zero and callers set each
 * value they need. A zero can therefore also mean the value was never set.
 */
package com.huawei.gd.lib_esdk.model;

/**
 * esdk实时视频相关数据
 */
public class EsdkRealtimeVideoInfo {
    private int bitRate;
    private int delay;
    private int frameRate;
    /**
     * Holds the profile as a bare int; this class does no mapping to profile names.
     */
    private int h264Profile;
    private int height;
    private int jitter;
    private int lostPackets;
    private int lostPer;
    private int protocol;
    /**
     * Width and height are independent fields; nothing keeps their ratio or checks them for zero.
     */
    private int width;


    public int getBitRate() {
        return bitRate;
    }

    public int getDelay() {
        return delay;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getH264Profile() {
        return h264Profile;
    }

    public int getHeight() {
        return height;
    }

    public int getJitter() {
        return jitter;
    }

    public int getLostPackets() {
        return lostPackets;
    }

    public int getLostPer() {
        return lostPer;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getWidth() {
        return width;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setH264Profile(int h264Profile) {
        this.h264Profile = h264Profile;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
