/*
 * Collects call statistics in private fields: a float ratio and scale, a run of numbered ints and
 * text slots, a count, and a block of QoS values with IP and version strings. Each field is filled
 * by a matching setter that stores its argument unchanged. The class declares no getter, toString
 * or validation, so setter order does not matter and a later call overwrites an earlier one.
 * Because it is not a TupBaseObject, it prints with Object's default toString.
 */
package app.jalrovan;

public final class CallStateText {
    private float ratio;
    private int first;
    /**
     * The numbered ints and text slots interleave in declaration order (first, textOne, scale,
     * second, textTwo, and so on). The int setters follow the ordinal names, while the text slots
     * are set by setText, setTextTwo, setTextThree, setTextFour and setTextAlt.
     */
    private String textOne;
    private float scale;
    private int second;
    private String textTwo;
    private int third;
    private String textThree;
    private int fourth;
    private String textFour;
    private int fifth;
    private String text;
    private int sixth;
    private int seventh;
    private int eighth;
    private int ninth;
    private int tenth;
    private int eleventh;
    private int twelfth;
    private int thirteenth;
    private int fourteenth;
    private int fifteenth;
    private int sixteenth;
    private int seventeenth;
    private int eighteenth;
    private int nineteenth;
    private int twentieth;
    /**
     * A plain int, not derived from or checked against any other field.
     */
    private int count;
    // Detailed QoS values of msgType 20, under their tag names.
    private int maxContinueLoss5s;
    /**
     * maxContinueLoss5s and maxContinueLoss are separate values, each with its own setter; neither
     * is computed from the other.
     */
    private int maxContinueLoss;
    private int abnormityTime;
    private int ulNetLostValue;
    private int ulRtpLossValue;
    private int ulSpeechLevel;
    private int ulNoiseLevel;
    /**
     * Byte totals are held in int, so a caller with a larger count must narrow it first, and a
     * negative value is stored as is.
     */
    private int ulBytesRecv;
    /**
     * Stored as given; this class does not compute it from ulBytesRecv or any packet count.
     */
    private int uiAvgBytesRecvPerPkt;
    private int ulSendLostValue;
    private int ulSendJitterValue;
    private int ulSendSpeechLevel;
    private int ulSendNoiseLevel;
    private int ulBytesSend;
    private int uiAvgBytesSendPerPkt;
    /**
     * An int, not a boolean; any value the caller passes is kept.
     */
    private int bCallEndNotify;
    private int uiActiveTime;
    /**
     * localIp, remoteIp, hmeVersion and acConfIndex are stored without parsing or format checks.
     */
    private String localIp;
    private String remoteIp;
    private String hmeVersion;
    private String acConfIndex;

    /**
     * Stored as given, so NaN or infinite floats pass through unchecked; the same holds for
     * setScale.
     */
    public final void setRatio(float value) {
        ratio = value;
    }
    
    public final void setFirst(int value) {
        first = value;
    }

    /**
     * Writes textOne, not the field named text, which only setTextAlt writes; keep the pair
     * straight when renaming either one.
     */
    public final void setText(String value) {
        textOne = value;
    }
    
    public final void setScale(float value) {
        scale = value;
    }
    
    public final void setSecond(int value) {
        second = value;
    }
    
    public final void setTextTwo(String value) {
        textTwo = value;
    }
    
    public final void setThird(int value) {
        third = value;
    }
    
    public final void setTextThree(String value) {
        textThree = value;
    }
    
    public final void setFourth(int value) {
        fourth = value;
    }
    
    public final void setTextFour(String value) {
        textFour = value;
    }
    
    public final void setFifth(int value) {
        fifth = value;
    }
    
    public final void setTextAlt(String value) {
        text = value;
    }
    
    public final void setSixth(int value) {
        sixth = value;
    }
    
    public final void setSeventh(int value) {
        seventh = value;
    }
    
    public final void setEighth(int value) {
        eighth = value;
    }
    
    public final void setNinth(int value) {
        ninth = value;
    }
    
    public final void setTenth(int value) {
        tenth = value;
    }

    public final void setEleventh(int value) {
        eleventh = value;
    }
    
    public final void setTwelfth(int value) {
        twelfth = value;
    }
    
    public final void setThirteenth(int value) {
        thirteenth = value;
    }
    
    public final void setFourteenth(int value) {
        fourteenth = value;
    }
    
    public final void setFifteenth(int value) {
        fifteenth = value;
    }
    
    public final void setSixteenth(int value) {
        sixteenth = value;
    }
    
    public final void setSeventeenth(int value) {
        seventeenth = value;
    }
    
    public final void setEighteenth(int value) {
        eighteenth = value;
    }

    public final void setNineteenth(int value) {
        nineteenth = value;
    }

    public final void setTwentieth(int value) {
        twentieth = value;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final void setMaxContinueLoss5s(int value) {
        maxContinueLoss5s = value;
    }

    public final void setMaxContinueLoss(int value) {
        maxContinueLoss = value;
    }

    public final void setAbnormityTime(int value) {
        abnormityTime = value;
    }

    public final void setUlNetLostValue(int value) {
        ulNetLostValue = value;
    }

    public final void setUlRtpLossValue(int value) {
        ulRtpLossValue = value;
    }

    public final void setUlSpeechLevel(int value) {
        ulSpeechLevel = value;
    }

    public final void setUlNoiseLevel(int value) {
        ulNoiseLevel = value;
    }

    public final void setUlBytesRecv(int value) {
        ulBytesRecv = value;
    }

    public final void setUiAvgBytesRecvPerPkt(int value) {
        uiAvgBytesRecvPerPkt = value;
    }

    public final void setUlSendLostValue(int value) {
        ulSendLostValue = value;
    }

    public final void setUlSendJitterValue(int value) {
        ulSendJitterValue = value;
    }

    public final void setUlSendSpeechLevel(int value) {
        ulSendSpeechLevel = value;
    }

    public final void setUlSendNoiseLevel(int value) {
        ulSendNoiseLevel = value;
    }

    public final void setUlBytesSend(int value) {
        ulBytesSend = value;
    }

    public final void setUiAvgBytesSendPerPkt(int value) {
        uiAvgBytesSendPerPkt = value;
    }

    public final void setBCallEndNotify(int value) {
        bCallEndNotify = value;
    }

    public final void setUiActiveTime(int value) {
        uiActiveTime = value;
    }

    public final void setLocalIp(String value) {
        localIp = value;
    }

    public final void setRemoteIp(String value) {
        remoteIp = value;
    }

    public final void setHmeVersion(String value) {
        hmeVersion = value;
    }

    public final void setAcConfIndex(String value) {
        acConfIndex = value;
    }
}
