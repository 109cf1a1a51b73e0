/*
 * Holds one snapshot of audio call statistics for both directions and derives a 1 to 5 network
 * quality level from them. The long constructor copies each raw statistic, and the setters can
 * overwrite any single value afterwards. getSendLevel and getRecvLevel pass their direction's
 * codec name, loss fraction, delay and jitter to computeLevel. computeLevel scores each metric
 * against codec-specific bands and weights the scores into one value. The result is also stored in
 * sendLevel or recvLevel, so those fields hold the last computed level rather than one kept in
 * step with the setters.
 */
package com.huawei.gd.lib_esdk.model;

public class EsdkCallAudioStreamInfo {


    /**
     * 对端到本端的丢包率
     */
    private float recvLossFraction;

    /**
     * 对端到本地的抖动，单位是ms
     */
    private float recvJitter;

    /**
     * 对端到本地的MOS(网络评价)最小值
     */
    private float recvMinMos;

    /**
     * 本端到对端的抖动的，单位是ms
     */
    private float sendJitter;

    /**
     * 本端到对端的网络丢包率
     */
    private float sendNetLossFraction;

    /**
     * 本地到对端的累计丢包
     */
    private int sendTotalLostPacket;

    /**
     * 本地到对端时延的，单位是ms
     */
    private float sendDelay;

    /**
     * 本地到对端的MOS(网络评价)最大值
     */
    private float sendMaxMos;

    /**
     * 对端到本地的累计丢包
     */
    private int recvTotalLostPacket;

    /**
     * 本地到对端的当前MOS(网络评价)
     */
    private float sendCurMos;

    /**
     * 本地到对端的MOS(网络评价)平均值
     */
    private float sendAverageMos;

    /**
     * 对端到本地的MOS(网络评价)平均值
     */
    private float recvAverageMos;

    /**
     * 对端到本地的当前MOS(网络评价)
     */
    private float recvCurMos;

    /**
     * 对端发往本地的网络丢包率
     */
    private float recvNetLossFraction;

    /**
     * 对端到本地的MOS(网络评价)最大值
     */
    private float recvMaxMos;

    /**
     * 接收的数据量，单位byte
     */
    private int recvBytes;

    /**
     * 是否是SRTP交互
     */
    private int isSrtp;

    /**
     * 编码协议
     */
    private String encodeProtocol;

    /**
     * 发送的码率，单位是kbps
     */
    private int sendBitRate;

    /**
     * 本地到对端的丢包率
     */
    private float sendLossFraction;

    /**
     * 本地到对端的MOS(网络评价)最小值
     */
    private float sendMinMos;

    /**
     * 解码协议
     */
    private String decodeProtocol;

    /**
     * 发送的数据量，单位byte
     */
    private int sendBytes;

    /**
     * 对端到本地时延的，单位是ms
     */
    private float recvDelay;

    /**
     * 接收的码率，单位是kbps
     */
    private int recvBitRate;

    /**
     * 发送网络质量
     */
    private int sendLevel;

    /**
     * 接收网络质量
     */
    private int recvLevel;

    /**
     * Leaves every number at zero and both protocol names null, so the protocols must be set
     * before either level getter runs, because computeLevel calls toLowerCase on the name.
     */
    public EsdkCallAudioStreamInfo() {
    }

    /**
     * Parameter order differs from the field order and matches the order in which
     * EsdkCallStreamInfo reads the SDK getters. Many neighbouring parameters share the float type,
     * so the compiler cannot catch two swapped arguments and the order must be kept on both sides.
     */
    public EsdkCallAudioStreamInfo(float recvLossFraction,
                                   float recvJitter,
                                   float recvMinMos,
                                   float sendJitter,
                                   float sendNetLossFraction,
                                   int sendTotalLostPacket,
                                   float sendDelay,
                                   float sendMaxMos,
                                   int recvTotalLostPacket,
                                   float sendCurMos,
                                   float sendAverageMos,
                                   float recvAverageMos,
                                   float recvCurMos,
                                   float recvNetLossFraction,
                                   float recvMaxMos,
                                   int recvBytes,
                                   int isSrtp,
                                   String encodeProtocol,
                                   int sendBitRate,
                                   float sendLossFraction,
                                   float sendMinMos,
                                   String decodeProtocol,
                                   int sendBytes,
                                   float recvDelay,
                                   int recvBitRate) {
        this.recvLossFraction = recvLossFraction;
        this.recvJitter = recvJitter;
        this.recvMinMos = recvMinMos;
        this.sendJitter = sendJitter;
        this.sendNetLossFraction = sendNetLossFraction;
        this.sendTotalLostPacket = sendTotalLostPacket;
        this.sendDelay = sendDelay;
        this.sendMaxMos = sendMaxMos;
        this.recvTotalLostPacket = recvTotalLostPacket;
        this.sendCurMos = sendCurMos;
        this.sendAverageMos = sendAverageMos;
        this.recvAverageMos = recvAverageMos;
        this.recvCurMos = recvCurMos;
        this.recvNetLossFraction = recvNetLossFraction;
        this.recvMaxMos = recvMaxMos;
        this.recvBytes = recvBytes;
        this.isSrtp = isSrtp;
        this.encodeProtocol = encodeProtocol;
        this.sendBitRate = sendBitRate;
        this.sendLossFraction = sendLossFraction;
        this.sendMinMos = sendMinMos;
        this.decodeProtocol = decodeProtocol;
        this.sendBytes = sendBytes;
        this.recvDelay = recvDelay;
        this.recvBitRate = recvBitRate;
    }

    /**
     * 根据丢包率、时延和抖动计算网络质量等级(1~5)
     */
    private static int computeLevel(String codecMode, float packetLossRate, float deley, float jitter) {
        // Each if/else chain below ends in a plain else, so every coefficient is always assigned
        // and these zero starting values never reach the sum.
        float packetCoefficient = 0.0f;
        float deleyCoefficient = 0.0f;
        float jitterCoefficient = 0.0f;
        float networkPredictValue = 0.0f;

        // The codec name is matched case-insensitively for the substring opus. Opus gets wider
        // loss and jitter bands, and its best delay band reaches 150 ms instead of 100. A NaN
        // input fails every comparison and lands in the final else, scoring 1 for loss and 0.5 for
        // delay or jitter.
        if (codecMode.toLowerCase().contains("opus")) {

            // Opus loss bands: above 40 scores 0, below 20 scores 2, 20 to 30 inclusive scores
            // 1.5, and above 30 up to 40 scores 1.
            if (packetLossRate > 40) {
                packetCoefficient = 0f;
            } else if (packetLossRate < 20) {
                packetCoefficient = 2;
            } else if (packetLossRate >= 20 && packetLossRate <= 30) {
                packetCoefficient = 1.5f;
            } else {
                packetCoefficient = 1.0f;
            }

            // Opus delay bands: up to 150 scores 2, above 150 up to 300 scores 1, above 300 up to
            // 500 scores 0.5, and above 500 scores 0.
            if (deley > 500) {
                deleyCoefficient = 0;
            } else if (deley <= 150) {
                deleyCoefficient = 2;
            } else if (deley > 150 && deley <= 300) {
                deleyCoefficient = 1;
            } else {
                deleyCoefficient = 0.5f;
            }

            // Opus jitter bands: up to 50 scores 2, above 50 up to 70 scores 1, above 70 up to 200
            // scores 0.5, and above 200 scores 0.
            if (jitter > 200) {
                jitterCoefficient = 0;
            } else if (jitter <= 50) {
                jitterCoefficient = 2;
            } else if (jitter > 50 && jitter <= 70) {
                jitterCoefficient = 1;
            } else {
                jitterCoefficient = 0.5f;
            }
        } else {
            // Loss bands for other codecs: above 20 scores 0, below 10 scores 2, 10 to 15
            // inclusive scores 1.5, and above 15 up to 20 scores 1.
            if (packetLossRate > 20) {
                packetCoefficient = 0f;
            } else if (packetLossRate < 10) {
                packetCoefficient = 2;
            } else if (packetLossRate >= 10 && packetLossRate <= 15) {
                packetCoefficient = 1.5f;
            } else {
                packetCoefficient = 1.0f;
            }

            // Delay bands for other codecs: up to 100 scores 2, above 100 up to 300 scores 1,
            // above 300 up to 500 scores 0.5, and above 500 scores 0.
            if (deley > 500) {
                deleyCoefficient = 0;
            } else if (deley <= 100) {
                deleyCoefficient = 2;
            } else if (deley > 100 && deley <= 300) {
                deleyCoefficient = 1;
            } else {
                deleyCoefficient = 0.5f;
            }

            // Jitter bands for other codecs: up to 30 scores 2, above 30 up to 70 scores 1, above
            // 70 up to 200 scores 0.5, and above 200 scores 0.
            if (jitter > 200) {
                jitterCoefficient = 0;
            } else if (jitter <= 30) {
                jitterCoefficient = 2;
            } else if (jitter > 30 && jitter <= 70) {
                jitterCoefficient = 1;
            } else {
                jitterCoefficient = 0.5f;
            }
        }

        // Loss carries half the weight and delay and jitter a quarter each, so the sum ranges from
        // 0 to 2. Example: Opus with loss 25, delay 200 and jitter 60 gives 1.5*0.5 + 1*0.25 +
        // 1*0.25 = 1.25.
        networkPredictValue = packetCoefficient * 0.5f + deleyCoefficient * 0.25f + jitterCoefficient * 0.25f;

        // The sum maps to a level: below 0.7 gives 1, below 1.1 gives 2, below 1.45 gives 3, below
        // 1.75 gives 4, and anything else gives 5. The example 1.25 gives level 3, all-best scores
        // (2.0) give 5, and all-worst scores (0) give 1.
        return networkPredictValue < 0.7f ? 1 :
                networkPredictValue < 1.1f ? 2 :
                        networkPredictValue < 1.45f ? 3 :
                                networkPredictValue < 1.75f ? 4 : 5;
    }

    /**
     * Getter method
     *
     * @return the decodeProtocol
     */
    public String getDecodeProtocol() {
        return decodeProtocol;
    }

    /**
     * Getter method
     *
     * @return the encodeProtocol
     */
    public String getEncodeProtocol() {
        return encodeProtocol;
    }

    /**
     * Getter method
     *
     * @return the isSrtp
     */
    public int getIsSrtp() {
        return isSrtp;
    }

    /**
     * Getter method
     *
     * @return the recvAverageMos
     */
    public float getRecvAverageMos() {
        return recvAverageMos;
    }

    /**
     * Getter method
     *
     * @return the recvBitRate
     */
    public int getRecvBitRate() {
        return recvBitRate;
    }

    /**
     * Getter method
     *
     * @return the recvBytes
     */
    public int getRecvBytes() {
        return recvBytes;
    }

    /**
     * Getter method
     *
     * @return the recvCurMos
     */
    public float getRecvCurMos() {
        return recvCurMos;
    }

    /**
     * Getter method
     *
     * @return the recvDelay
     */
    public float getRecvDelay() {
        return recvDelay;
    }

    /**
     * Getter method
     *
     * @return the recvJitter
     */
    public float getRecvJitter() {
        return recvJitter;
    }

    /**
     * Getter method
     *
     * @return the recvLossFraction
     */
    public float getRecvLossFraction() {
        return recvLossFraction;
    }

    /**
     * Getter method
     *
     * @return the recvMaxMos
     */
    public float getRecvMaxMos() {
        return recvMaxMos;
    }

    /**
     * Getter method
     *
     * @return the recvMinMos
     */
    public float getRecvMinMos() {
        return recvMinMos;
    }

    /**
     * Getter method
     *
     * @return the recvNetLossFraction
     */
    public float getRecvNetLossFraction() {
        return recvNetLossFraction;
    }

    /**
     * Getter method
     *
     * @return the recvTotalLostPacket
     */
    public int getRecvTotalLostPacket() {
        return recvTotalLostPacket;
    }

    /**
     * Getter method
     *
     * @return the sendAverageMos
     */
    public float getSendAverageMos() {
        return sendAverageMos;
    }

    /**
     * Getter method
     *
     * @return the sendBitRate
     */
    public int getSendBitRate() {
        return sendBitRate;
    }

    /**
     * Getter method
     *
     * @return the sendBytes
     */
    public int getSendBytes() {
        return sendBytes;
    }

    /**
     * Getter method
     *
     * @return the sendCurMos
     */
    public float getSendCurMos() {
        return sendCurMos;
    }

    /**
     * Getter method
     *
     * @return the sendDelay
     */
    public float getSendDelay() {
        return sendDelay;
    }

    /**
     * Getter method
     *
     * @return the sendJitter
     */
    public float getSendJitter() {
        return sendJitter;
    }

    public float getSendLossFraction() {
        return sendLossFraction;
    }

    public float getSendMaxMos() {
        return sendMaxMos;
    }

    public float getSendMinMos() {
        return sendMinMos;
    }

    public float getSendNetLossFraction() {
        return sendNetLossFraction;
    }

    public int getSendTotalLostPacket() {
        return sendTotalLostPacket;
    }

    /**
     * A null decode protocol makes the next getRecvLevel call throw NullPointerException inside
     * computeLevel.
     */
    public void setDecodeProtocol(String decodeProtocol) {
        this.decodeProtocol = decodeProtocol;
    }

    /**
     * A null encode protocol makes the next getSendLevel call throw NullPointerException inside
     * computeLevel.
     */
    public void setEncodeProtocol(String encodeProtocol) {
        this.encodeProtocol = encodeProtocol;
    }

    public void setIsSrtp(int isSrtp) {
        this.isSrtp = isSrtp;
    }

    public void setRecvAverageMos(float recvAverageMos) {
        this.recvAverageMos = recvAverageMos;
    }

    public void setRecvBitRate(int recvBitRate) {
        this.recvBitRate = recvBitRate;
    }

    public void setRecvBytes(int recvBytes) {
        this.recvBytes = recvBytes;
    }

    public void setRecvCurMos(float recvCurMos) {
        this.recvCurMos = recvCurMos;
    }

    public void setRecvDelay(float recvDelay) {
        this.recvDelay = recvDelay;
    }

    public void setRecvJitter(float recvJitter) {
        this.recvJitter = recvJitter;
    }

    /**
     * Together with recvDelay, recvJitter and decodeProtocol, this value is what getRecvLevel
     * scores, so changing it changes the next computed receive level.
     */
    public void setRecvLossFraction(float recvLossFraction) {
        this.recvLossFraction = recvLossFraction;
    }

    public void setRecvMaxMos(float recvMaxMos) {
        this.recvMaxMos = recvMaxMos;
    }

    public void setRecvMinMos(float recvMinMos) {
        this.recvMinMos = recvMinMos;
    }

    public void setRecvNetLossFraction(float recvNetLossFraction) {
        this.recvNetLossFraction = recvNetLossFraction;
    }

    public void setRecvTotalLostPacket(int recvTotalLostPacket) {
        this.recvTotalLostPacket = recvTotalLostPacket;
    }

    public void setSendAverageMos(float sendAverageMos) {
        this.sendAverageMos = sendAverageMos;
    }

    public void setSendBitRate(int sendBitRate) {
        this.sendBitRate = sendBitRate;
    }

    public void setSendBytes(int sendBytes) {
        this.sendBytes = sendBytes;
    }

    public void setSendCurMos(float sendCurMos) {
        this.sendCurMos = sendCurMos;
    }

    public void setSendDelay(float sendDelay) {
        this.sendDelay = sendDelay;
    }

    public void setSendJitter(float sendJitter) {
        this.sendJitter = sendJitter;
    }

    /**
     * Together with sendDelay, sendJitter and encodeProtocol, this value is what getSendLevel
     * scores, so changing it changes the next computed send level.
     */
    public void setSendLossFraction(float sendLossFraction) {
        this.sendLossFraction = sendLossFraction;
    }

    public void setSendMaxMos(float sendMaxMos) {
        this.sendMaxMos = sendMaxMos;
    }

    public void setSendMinMos(float sendMinMos) {
        this.sendMinMos = sendMinMos;
    }

    public void setSendNetLossFraction(float sendNetLossFraction) {
        this.sendNetLossFraction = sendNetLossFraction;
    }

    public void setSendTotalLostPacket(int sendTotalLostPacket) {
        this.sendTotalLostPacket = sendTotalLostPacket;
    }

    /**
     * Recomputes on every call from the encode protocol and the send-direction loss fraction,
     * delay and jitter, rather than returning a cached value.
     */
    public int getSendLevel() {
        // Writing sendLevel here means a read-only-looking getter changes the object's state.
        sendLevel = computeLevel(encodeProtocol, sendLossFraction, sendDelay, sendJitter);
        return sendLevel;
    }

    /**
     * Mirrors getSendLevel for the receive direction, using decodeProtocol with recvLossFraction,
     * recvDelay and recvJitter, and stores the result in recvLevel.
     */
    public int getRecvLevel() {
        recvLevel = computeLevel(decodeProtocol, recvLossFraction, recvDelay, recvJitter);
        return recvLevel;
    }
}
