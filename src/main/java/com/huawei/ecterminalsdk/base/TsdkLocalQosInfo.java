package com.huawei.ecterminalsdk.base;

/**
 * 本端服务质量状况信息
 *
 */
public class TsdkLocalQosInfo {

    /**
     * 发送平均语音幅度
     */
    private long sendMeanSpeechLevel;

    /**
     * 接收时延抖动
     */
    private int jitterValue;

    /**
     * 接收字节数
     */
    private int recvBytes;

    /**
     * 呼叫ID
     */
    private int callId;

    /**
     * RTP丢包值
     */
    private int rtpLossValue;

    /**
     * 发送字节数
     */
    private long bytesSend;

    /**
     * 接收平均噪声
     */
    private long recvMeanNoiseLevel;

    /**
     * 发送时延抖动
     */
    private int sendJitterValue;

    /**
     * 返回音频的MOS值
     */
    private float mosValue;

    /**
     * 发送丢包值
     */
    private int sendLostValue;

    /**
     * 接收丢包值
     */
    private int lostValue;

    /**
     * 音频编码格式如g.7xx
     */
    private String audioCodec;

    /**
     * 时延
     */
    private int delayValue;

    /**
     * 发送平均噪声
     */
    private long sendMeanNoiseLevel;

    /**
     * 接收平均语音幅度
     */
    private long recvMeanSpeechLevel;

    /**
     * 发送MOS值
     */
    private float sendMosValue;

    /**
     * 网络丢包值
     */
    private int netLostValue;

    /**
     * Leaves every numeric field at zero and audioCodec at null until a setter fills them in.
     */
    public TsdkLocalQosInfo() {}

    /**
     * TsdkLocalQosInfo构造函数
     *
     * @param meanSpeechLevel long
     * @param jitterValue int
     * @param recvBytes int
     * @param callId int
     * @param rtpLossValue int
     * @param bytesSend long
     * @param meanNoiseLevel long
     * @param sendJitterValue int
     * @param mosValue float
     * @param sendLostValue int
     * @param lostValue int
     * @param audioCodec String
     * @param delayValue int
     * @param sendMeanNoiseLevel long
     * @param recvMeanSpeechLevel long
     * @param sendMosValue float
     * @param netLostValue int
     */
    public TsdkLocalQosInfo(long meanSpeechLevel, int jitterValue, int recvBytes,
            int callId, int rtpLossValue, long bytesSend, long meanNoiseLevel,
            int sendJitterValue, float mosValue, int sendLostValue, int lostValue,
            String audioCodec, int delayValue, long sendMeanNoiseLevel,
            long recvMeanSpeechLevel, float sendMosValue, int netLostValue) {
        // The constructor's meanSpeechLevel fills sendMeanSpeechLevel, and its meanNoiseLevel
        // fills recvMeanNoiseLevel. The send and receive level pairs share the type long, so
        // swapping two arguments still compiles and silently puts the values in the wrong fields.
        this.sendMeanSpeechLevel = meanSpeechLevel;
        this.jitterValue = jitterValue;
        // recvBytes is an int and bytesSend is a long, so the received byte count holds at most
        // 2147483647 while the sent count can go much higher.
        this.recvBytes = recvBytes;
        this.callId = callId;
        this.rtpLossValue = rtpLossValue;
        this.bytesSend = bytesSend;
        this.recvMeanNoiseLevel = meanNoiseLevel;
        this.sendJitterValue = sendJitterValue;
        // The two MOS values are floats, while every loss, jitter and delay value is an int. Any
        // fractional part a caller may have must be dropped before it is passed in.
        this.mosValue = mosValue;
        this.sendLostValue = sendLostValue;
        this.lostValue = lostValue;
        this.audioCodec = audioCodec;
        this.delayValue = delayValue;
        // sendMeanNoiseLevel and recvMeanSpeechLevel keep the same names as their parameters,
        // unlike the two level arguments near the start of the list.
        this.sendMeanNoiseLevel = sendMeanNoiseLevel;
        this.recvMeanSpeechLevel = recvMeanSpeechLevel;
        this.sendMosValue = sendMosValue;
        this.netLostValue = netLostValue;
    }

    /**
     * getAudioCodec
     * @return audioCodec
     */
    public String getAudioCodec() {
        // Returns null on an object made by the no-arg constructor until setAudioCodec is called,
        // and callers that print or compare the codec must allow for that.
        return audioCodec;
    }

    /**
     * getBytesSend
     * @return bytesSend
     */
    public long getBytesSend() {
        return bytesSend;
    }

    /**
     * getCallId
     * @return callId
     */
    public int getCallId() {
        return callId;
    }

    /**
     * getDelayValue
     * @return delayValue
     */
    public int getDelayValue() {
        return delayValue;
    }

    /**
     * getJitterValue
     * @return jitterValue
     */
    public int getJitterValue() {
        return jitterValue;
    }

    /**
     * getLostValue
     * @return lostValue
     */
    public int getLostValue() {
        return lostValue;
    }

    /**
     * getMosValue
     * @return mosValue
     */
    public float getMosValue() {
        return mosValue;
    }

    /**
     * getNetLostValue
     * @return netLostValue
     */
    public int getNetLostValue() {
        return netLostValue;
    }

    /**
     * getRecvBytes
     * @return recvBytes
     */
    public int getRecvBytes() {
        return recvBytes;
    }

    /**
     * getRecvMeanNoiseLevel
     * @return recvMeanNoiseLevel
     */
    public long getRecvMeanNoiseLevel() {
        // This is the field the constructor fills from its meanNoiseLevel argument.
        return recvMeanNoiseLevel;
    }

    /**
     * getRecvMeanSpeechLevel
     * @return recvMeanSpeechLevel
     */
    public long getRecvMeanSpeechLevel() {
        return recvMeanSpeechLevel;
    }

    /**
     * getRtpLossValue
     * @return rtpLossValue
     */
    public int getRtpLossValue() {
        return rtpLossValue;
    }

    /**
     * getSendJitterValue
     * @return sendJitterValue
     */
    public int getSendJitterValue() {
        return sendJitterValue;
    }

    /**
     * getSendLostValue
     * @return sendLostValue
     */
    public int getSendLostValue() {
        return sendLostValue;
    }

    /**
     * getSendMeanNoiseLevel
     * @return sendMeanNoiseLevel
     */
    public long getSendMeanNoiseLevel() {
        return sendMeanNoiseLevel;
    }

    /**
     * getSendMeanSpeechLevel
     * @return sendMeanSpeechLevel
     */
    public long getSendMeanSpeechLevel() {
        // This is the field the constructor fills from its meanSpeechLevel argument.
        return sendMeanSpeechLevel;
    }

    /**
     * getSendMosValue
     * @return sendMosValue
     */
    public float getSendMosValue() {
        return sendMosValue;
    }

    /**
     * setAudioCodec
     * @param audioCodec 音频编码格式如g.7xx
     */
    public void setAudioCodec(String audioCodec) {
        this.audioCodec = audioCodec;
    }

    /**
     * setBytesSend
     * @param bytesSend 发送字节数
     */
    public void setBytesSend(long bytesSend) {
        this.bytesSend = bytesSend;
    }

    /**
     * setCallId
     * @param callId 呼叫ID
     */
    public void setCallId(int callId) {
        this.callId = callId;
    }

    /**
     * setDelayValue
     * @param delayValue 时延
     */
    public void setDelayValue(int delayValue) {
        this.delayValue = delayValue;
    }

    /**
     * setJitterValue
     * @param jitterValue 接收时延抖动
     */
    public void setJitterValue(int jitterValue) {
        this.jitterValue = jitterValue;
    }

    /**
     * setLostValue
     * @param lostValue 接收丢包值
     */
    public void setLostValue(int lostValue) {
        this.lostValue = lostValue;
    }

    /**
     * setMosValue
     * @param mosValue 返回音频的MOS值
     */
    public void setMosValue(float mosValue) {
        this.mosValue = mosValue;
    }

    /**
     * setNetLostValue
     * @param netLostValue 网络丢包值
     */
    public void setNetLostValue(int netLostValue) {
        this.netLostValue = netLostValue;
    }

    /**
     * setRecvBytes
     * @param recvBytes 接收字节数
     */
    public void setRecvBytes(int recvBytes) {
        this.recvBytes = recvBytes;
    }

    /**
     * setRecvMeanNoiseLevel
     * @param recvMeanNoiseLevel 接收平均噪声
     */
    public void setRecvMeanNoiseLevel(long recvMeanNoiseLevel) {
        this.recvMeanNoiseLevel = recvMeanNoiseLevel;
    }

    /**
     * setRecvMeanSpeechLevel
     * @param recvMeanSpeechLevel 接收平均语音幅度
     */
    public void setRecvMeanSpeechLevel(long recvMeanSpeechLevel) {
        this.recvMeanSpeechLevel = recvMeanSpeechLevel;
    }

    /**
     * setRtpLossValue
     * @param rtpLossValue RTP丢包值
     */
    public void setRtpLossValue(int rtpLossValue) {
        this.rtpLossValue = rtpLossValue;
    }

    /**
     * setSendJitterValue
     * @param sendJitterValue 发送时延抖动
     */
    public void setSendJitterValue(int sendJitterValue) {
        this.sendJitterValue = sendJitterValue;
    }

    /**
     * setSendLostValue
     * @param sendLostValue 发送丢包值
     */
    public void setSendLostValue(int sendLostValue) {
        this.sendLostValue = sendLostValue;
    }

    /**
     * setSendMeanNoiseLevel
     * @param sendMeanNoiseLevel 发送平均噪声
     */
    public void setSendMeanNoiseLevel(long sendMeanNoiseLevel) {
        this.sendMeanNoiseLevel = sendMeanNoiseLevel;
    }

    /**
     * setSendMeanSpeechLevel
     * @param sendMeanSpeechLevel 发送平均语音幅度
     */
    public void setSendMeanSpeechLevel(long sendMeanSpeechLevel) {
        this.sendMeanSpeechLevel = sendMeanSpeechLevel;
    }

    /**
     * setSendMosValue
     * @param sendMosValue 发送MOS值
     */
    public void setSendMosValue(float sendMosValue) {
        this.sendMosValue = sendMosValue;
    }

    /**
     * toString
     * @return TsdkLocalQosInfo
     */
    public String toString() {
        // Only callId is masked through sensitiveInfoFilter. For example, call id 12345 is logged
        // as "5_1***5", and an id of 7 is logged as "1_***". Every other field is printed as it
        // is, and a null codec shows as 'null' inside the quotes.
        return "TsdkLocalQosInfo{" +
                "sendMeanSpeechLevel=" + sendMeanSpeechLevel +
                ", jitterValue=" + jitterValue +
                ", recvBytes=" + recvBytes +
                ", callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get() +
                ", rtpLossValue=" + rtpLossValue +
                ", bytesSend=" + bytesSend +
                ", recvMeanNoiseLevel=" + recvMeanNoiseLevel +
                ", sendJitterValue=" + sendJitterValue +
                ", mosValue=" + mosValue +
                ", sendLostValue=" + sendLostValue +
                ", lostValue=" + lostValue +
                ", audioCodec='" + audioCodec + '\'' +
                ", delayValue=" + delayValue +
                ", sendMeanNoiseLevel=" + sendMeanNoiseLevel +
                ", recvMeanSpeechLevel=" + recvMeanSpeechLevel +
                ", sendMosValue=" + sendMosValue +
                ", netLostValue=" + netLostValue +
                '}';
    }
}
