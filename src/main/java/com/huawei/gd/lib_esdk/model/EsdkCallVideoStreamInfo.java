/*
 * Holds one snapshot of send and receive statistics for a call's video stream: codec names,
 * profiles and frame sizes for each direction, plus rates, delay, jitter, loss fractions and byte
 * totals. An object is filled either all at once through the 21-argument constructor or one field
 * at a time through the setters, and it is read back through the matching getters. No field is
 * checked or derived from another, so whatever is stored is returned unchanged.
 */
package com.huawei.gd.lib_esdk.model;

public class EsdkCallVideoStreamInfo {
    /**
     * Frame sizes and profiles for both directions are kept as text, so any parsing into width and
     * height is left to the caller; the separate width and height ints are set on their own and
     * are not kept in step with these strings.
     */
    private String decoderSize;
    private String encodeName;
    private float sendDelay;
    /**
     * Byte totals are strings rather than numbers, so summing or comparing them needs a parse
     * first; null here means the value was never set.
     */
    private String recvBytes;
    private float sendLossFraction;
    private float recvJitter;
    private String encoderProfile;
    private String encoderSize;
    private String decodeName;
    private int sendFrameRate;
    private float recvLossFraction;
    private int sendBitRate;
    private String sendBytes;
    private int height;
    private int recvFrameRate;
    /**
     * Kept as a raw int flag; this class attaches no meaning to particular values.
     */
    private int isSrtp;
    private float recvDelay;
    private float sendJitter;
    private int recvBitRate;
    private String decoderProfile;
    private int width;

    /**
     * Leaves every String field null and every number at zero until the setters run, so a reader
     * cannot tell an unset value from a real zero.
     */
    public EsdkCallVideoStreamInfo() {
    }

    /**
     * Arguments follow the field declaration order, which mixes ints and floats. Java widens an
     * int argument to a float parameter without complaint, so swapping sendFrameRate and
     * sendDelay, for example, still compiles. Check each position against this signature.
     */
    public EsdkCallVideoStreamInfo(String decoderSize, String encodeName, float sendDelay, String recvBytes, float sendLossFraction, float recvJitter, String encoderProfile, String encoderSize, String decodeName, int sendFrameRate, float recvLossFraction, int sendBitRate, String sendBytes, int height, int recvFrameRate, int isSrtp, float recvDelay, float sendJitter, int recvBitRate, String decoderProfile, int width) {
        this.decoderSize = decoderSize;
        this.encodeName = encodeName;
        this.sendDelay = sendDelay;
        this.recvBytes = recvBytes;
        this.sendLossFraction = sendLossFraction;
        this.recvJitter = recvJitter;
        this.encoderProfile = encoderProfile;
        this.encoderSize = encoderSize;
        this.decodeName = decodeName;
        this.sendFrameRate = sendFrameRate;
        this.recvLossFraction = recvLossFraction;
        this.sendBitRate = sendBitRate;
        this.sendBytes = sendBytes;
        this.height = height;
        this.recvFrameRate = recvFrameRate;
        this.isSrtp = isSrtp;
        this.recvDelay = recvDelay;
        this.sendJitter = sendJitter;
        this.recvBitRate = recvBitRate;
        this.decoderProfile = decoderProfile;
        this.width = width;
    }

    public String getDecodeName() {
        return this.decodeName;
    }

    public String getDecoderProfile() {
        return this.decoderProfile;
    }

    public String getDecoderSize() {
        return this.decoderSize;
    }

    public String getEncodeName() {
        return this.encodeName;
    }

    public String getEncoderProfile() {
        return this.encoderProfile;
    }

    public String getEncoderSize() {
        return this.encoderSize;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Returns the stored int as is; callers must compare it using the same encoding the producer
     * used.
     */
    public int getIsSrtp() {
        return this.isSrtp;
    }

    public int getRecvBitRate() {
        return this.recvBitRate;
    }

    public String getRecvBytes() {
        return this.recvBytes;
    }

    public float getRecvDelay() {
        return this.recvDelay;
    }

    public int getRecvFrameRate() {
        return this.recvFrameRate;
    }

    public float getRecvJitter() {
        return this.recvJitter;
    }

    public float getRecvLossFraction() {
        return this.recvLossFraction;
    }

    public int getSendBitRate() {
        return this.sendBitRate;
    }

    public String getSendBytes() {
        return this.sendBytes;
    }

    public float getSendDelay() {
        return this.sendDelay;
    }

    public int getSendFrameRate() {
        return this.sendFrameRate;
    }

    public float getSendJitter() {
        return this.sendJitter;
    }

    public float getSendLossFraction() {
        return this.sendLossFraction;
    }

    public int getWidth() {
        return this.width;
    }

    public void setDecodeName(String decodeName) {
        this.decodeName = decodeName;
    }

    public void setDecoderProfile(String decoderProfile) {
        this.decoderProfile = decoderProfile;
    }

    public void setDecoderSize(String decoderSize) {
        this.decoderSize = decoderSize;
    }

    public void setEncodeName(String encodeName) {
        this.encodeName = encodeName;
    }

    public void setEncoderProfile(String encoderProfile) {
        this.encoderProfile = encoderProfile;
    }

    public void setEncoderSize(String encoderSize) {
        this.encoderSize = encoderSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsSrtp(int isSrtp) {
        this.isSrtp = isSrtp;
    }

    public void setRecvBitRate(int recvBitRate) {
        this.recvBitRate = recvBitRate;
    }

    public void setRecvBytes(String recvBytes) {
        this.recvBytes = recvBytes;
    }

    public void setRecvDelay(float recvDelay) {
        this.recvDelay = recvDelay;
    }

    public void setRecvFrameRate(int recvFrameRate) {
        this.recvFrameRate = recvFrameRate;
    }

    public void setRecvJitter(float recvJitter) {
        this.recvJitter = recvJitter;
    }

    public void setRecvLossFraction(float recvLossFraction) {
        this.recvLossFraction = recvLossFraction;
    }

    public void setSendBitRate(int sendBitRate) {
        this.sendBitRate = sendBitRate;
    }

    public void setSendBytes(String sendBytes) {
        this.sendBytes = sendBytes;
    }

    public void setSendDelay(float sendDelay) {
        this.sendDelay = sendDelay;
    }

    public void setSendFrameRate(int sendFrameRate) {
        this.sendFrameRate = sendFrameRate;
    }

    public void setSendJitter(float sendJitter) {
        this.sendJitter = sendJitter;
    }

    public void setSendLossFraction(float sendLossFraction) {
        this.sendLossFraction = sendLossFraction;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
