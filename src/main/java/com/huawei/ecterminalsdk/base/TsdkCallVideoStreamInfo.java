/*
 * Read-only holder for one call's video or data stream statistics, with private fields, getters
 * only and no setters. Sizes come both as text (encoderSize, decoderSize) and as int width and
 * height. Byte counts are Strings here, unlike the int byte counts of TsdkCallAudioStreamInfo.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Video (or data) stream statistics of a call.
 */
public class TsdkCallVideoStreamInfo {
    private String decoderSize;
    private String encodeName;
    private float sendDelay;
    /**
     * recvBytes and sendBytes are Strings, so a caller must parse them before doing arithmetic and
     * may find them null.
     */
    private String recvBytes;
    private float sendLossFraction;
    private float recvJitter;
    /**
     * Profiles and sizes are free text, one for each direction.
     */
    private String encoderProfile;
    private String encoderSize;
    private String decodeName;
    /**
     * Frame rates and bit rates are ints, while loss, jitter and delay are floats.
     */
    private int sendFrameRate;
    private float recvLossFraction;
    private int sendBitRate;
    private String sendBytes;
    /**
     * height and width are separate ints next to the text sizes, and nothing in this class keeps
     * the two forms in step.
     */
    private int height;
    private int recvFrameRate;
    /**
     * isSrtp is an int flag, not a boolean.
     */
    private int isSrtp;
    private float recvDelay;
    private float sendJitter;
    private int recvBitRate;
    private String decoderProfile;
    private int width;

    /**
     * Getters return their fields unchanged.
     */
    public String getDecoderSize() {
        return decoderSize;
    }

    public String getEncodeName() {
        return encodeName;
    }

    public float getSendDelay() {
        return sendDelay;
    }

    public String getRecvBytes() {
        return recvBytes;
    }

    public float getSendLossFraction() {
        return sendLossFraction;
    }

    public float getRecvJitter() {
        return recvJitter;
    }

    public String getEncoderProfile() {
        return encoderProfile;
    }

    public String getEncoderSize() {
        return encoderSize;
    }

    public String getDecodeName() {
        return decodeName;
    }

    public int getSendFrameRate() {
        return sendFrameRate;
    }

    public float getRecvLossFraction() {
        return recvLossFraction;
    }

    public int getSendBitRate() {
        return sendBitRate;
    }

    public String getSendBytes() {
        return sendBytes;
    }

    public int getHeight() {
        return height;
    }

    public int getRecvFrameRate() {
        return recvFrameRate;
    }

    public int getIsSrtp() {
        return isSrtp;
    }

    public float getRecvDelay() {
        return recvDelay;
    }

    public float getSendJitter() {
        return sendJitter;
    }

    public int getRecvBitRate() {
        return recvBitRate;
    }

    public String getDecoderProfile() {
        return decoderProfile;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Prints all 21 fields in declaration order, so a new field has to be added here as well.
     */
    @Override
    public String toString() {
        return "TsdkCallVideoStreamInfo{decoderSize=" + decoderSize
                + ", encodeName=" + encodeName
                + ", sendDelay=" + sendDelay
                + ", recvBytes=" + recvBytes
                + ", sendLossFraction=" + sendLossFraction
                + ", recvJitter=" + recvJitter
                + ", encoderProfile=" + encoderProfile
                + ", encoderSize=" + encoderSize
                + ", decodeName=" + decodeName
                + ", sendFrameRate=" + sendFrameRate
                + ", recvLossFraction=" + recvLossFraction
                + ", sendBitRate=" + sendBitRate
                + ", sendBytes=" + sendBytes
                + ", height=" + height
                + ", recvFrameRate=" + recvFrameRate
                + ", isSrtp=" + isSrtp
                + ", recvDelay=" + recvDelay
                + ", sendJitter=" + sendJitter
                + ", recvBitRate=" + recvBitRate
                + ", decoderProfile=" + decoderProfile
                + ", width=" + width
                + "}";
    }
}
