/*
 * Read-only holder for one call's audio statistics: private fields with getters, and no setters or
 * constructor arguments, so this class offers no way to change a value. The figures come in send
 * and receive pairs: loss fractions, network loss fractions, jitter, delay, bit rates, byte counts
 * and four MOS readings each.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Audio stream statistics of a call.
 */
public class TsdkCallAudioStreamInfo {
    /**
     * Floats start at 0.0, and ints and Strings start at 0 and null, which a reader cannot tell
     * apart from a real zero or an absent value.
     */
    private float recvLossFraction;
    private float recvJitter;
    /**
     * MOS is kept four ways per direction, as minimum, maximum, current and average, each in its
     * own field.
     */
    private float recvMinMos;
    private float sendJitter;
    private float sendNetLossFraction;
    /**
     * Lost packet totals are ints, unlike the float fractions next to them.
     */
    private int sendTotalLostPacket;
    private float sendDelay;
    private float sendMaxMos;
    private int recvTotalLostPacket;
    private float sendCurMos;
    private float sendAverageMos;
    private float recvAverageMos;
    private float recvCurMos;
    private float recvNetLossFraction;
    private float recvMaxMos;
    /**
     * Byte counts are ints, so a total above 2,147,483,647 cannot be held in these fields.
     */
    private int recvBytes;
    /**
     * SRTP use is an int flag, not a boolean.
     */
    private int isSrtp;
    /**
     * Codec names are Strings, one for each direction.
     */
    private String encodeProtocol;
    private int sendBitRate;
    private float sendLossFraction;
    private float sendMinMos;
    private String decodeProtocol;
    private int sendBytes;
    private float recvDelay;
    private int recvBitRate;

    /**
     * Each getter returns its field with no conversion.
     */
    public float getRecvLossFraction() {
        return recvLossFraction;
    }

    public float getRecvJitter() {
        return recvJitter;
    }

    public float getRecvMinMos() {
        return recvMinMos;
    }

    public float getSendJitter() {
        return sendJitter;
    }

    public float getSendNetLossFraction() {
        return sendNetLossFraction;
    }

    public int getSendTotalLostPacket() {
        return sendTotalLostPacket;
    }

    public float getSendDelay() {
        return sendDelay;
    }

    public float getSendMaxMos() {
        return sendMaxMos;
    }

    public int getRecvTotalLostPacket() {
        return recvTotalLostPacket;
    }

    public float getSendCurMos() {
        return sendCurMos;
    }

    public float getSendAverageMos() {
        return sendAverageMos;
    }

    public float getRecvAverageMos() {
        return recvAverageMos;
    }

    public float getRecvCurMos() {
        return recvCurMos;
    }

    public float getRecvNetLossFraction() {
        return recvNetLossFraction;
    }

    public float getRecvMaxMos() {
        return recvMaxMos;
    }

    public int getRecvBytes() {
        return recvBytes;
    }

    public int getIsSrtp() {
        return isSrtp;
    }

    public String getEncodeProtocol() {
        return encodeProtocol;
    }

    public int getSendBitRate() {
        return sendBitRate;
    }

    public float getSendLossFraction() {
        return sendLossFraction;
    }

    public float getSendMinMos() {
        return sendMinMos;
    }

    public String getDecodeProtocol() {
        return decodeProtocol;
    }

    public int getSendBytes() {
        return sendBytes;
    }

    public float getRecvDelay() {
        return recvDelay;
    }

    public int getRecvBitRate() {
        return recvBitRate;
    }

    /**
     * Lists all 25 fields in declaration order, so a new field has to be added here as well.
     */
    @Override
    public String toString() {
        return "TsdkCallAudioStreamInfo{recvLossFraction=" + recvLossFraction
                + ", recvJitter=" + recvJitter
                + ", recvMinMos=" + recvMinMos
                + ", sendJitter=" + sendJitter
                + ", sendNetLossFraction=" + sendNetLossFraction
                + ", sendTotalLostPacket=" + sendTotalLostPacket
                + ", sendDelay=" + sendDelay
                + ", sendMaxMos=" + sendMaxMos
                + ", recvTotalLostPacket=" + recvTotalLostPacket
                + ", sendCurMos=" + sendCurMos
                + ", sendAverageMos=" + sendAverageMos
                + ", recvAverageMos=" + recvAverageMos
                + ", recvCurMos=" + recvCurMos
                + ", recvNetLossFraction=" + recvNetLossFraction
                + ", recvMaxMos=" + recvMaxMos
                + ", recvBytes=" + recvBytes
                + ", isSrtp=" + isSrtp
                + ", encodeProtocol=" + encodeProtocol
                + ", sendBitRate=" + sendBitRate
                + ", sendLossFraction=" + sendLossFraction
                + ", sendMinMos=" + sendMinMos
                + ", decodeProtocol=" + decodeProtocol
                + ", sendBytes=" + sendBytes
                + ", recvDelay=" + recvDelay
                + ", recvBitRate=" + recvBitRate
                + "}";
    }
}
