/*
 * Holds the state of one call: identifiers, peer details, end reason, SSRC range, conference data
 * and media flags, all as mutable fields with plain setters. Flags such as isVideoCall and
 * isCaller are ints. callState is a TsdkCallState index that can be set either from the enum or
 * from a raw int.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 呼叫信息
 */
public class TsdkCallInfo {
    /**
     * Masked in toString through sensitiveInfoFilter.
     */
    private int callId; // 呼叫标识ID

    public int getCallId() {
        return callId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    /**
     * 呼叫状态
     *
     * @see TsdkCallState
     */
    private int callState;
    /**
     * SVC类型
     */
    private int svcType;
    /**
     * 是否是视频呼叫
     */
    private int isVideoCall;
    /**
     * 对端显示名
     */
    private String peerDisplayName;
    /**
     * 对端号码
     */
    private String peerNumber;
    /**
     * 是否自动应答
     */
    private int isAutoAnswer;
    /**
     * 呼叫结束原因码
     */
    private int reasonCode;
    /**
     * 呼叫结束原因描述
     */
    private String reasonDescription;
    /**
     * sip账户id
     */
    private int sipAccountId;
    /**
     * 是否为主叫
     */
    private int isCaller;
    /**
     * SSRC表起始
     */
    private int ssrcTableStart;
    /**
     * SSRC表终止
     */
    private int ssrcTableEnd;
    /**
     * 会议ID
     */
    private String confId;
    /**
     * 是否为SVC呼叫
     */
    private int isSvcCall;
    /**
     * 带宽
     */
    private int bandWidth;
    /**
     * 是否为会议焦点
     */
    private int isFocus;
    /**
     * 会议接入码
     */
    private String confPasscode;

    public int getBandWidth() {
        return bandWidth;
    }

    /**
     * Returns the stored TsdkCallState index, so compare it with getIndex() of a TsdkCallState
     * constant.
     */
    public int getCallState() {
        return callState;
    }

    public String getConfId() {
        return confId;
    }

    /**
     * Never printed by toString, unlike confId, which is printed filtered.
     */
    public String getConfPasscode() {
        return confPasscode;
    }

    public int getIsAutoAnswer() {
        return isAutoAnswer;
    }

    /**
     * An int rather than a boolean, and toString masks it through the int filter.
     */
    public int getIsCaller() {
        return isCaller;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public int getIsSvcCall() {
        return isSvcCall;
    }

    public int getIsVideoCall() {
        return isVideoCall;
    }

    public String getPeerDisplayName() {
        return peerDisplayName;
    }

    /**
     * Stored as given and filtered in toString.
     */
    public String getPeerNumber() {
        return peerNumber;
    }

    /**
     * Stored independently of reasonDescription; neither setter updates the other.
     */
    public int getReasonCode() {
        return reasonCode;
    }

    /**
     * Printed by toString without filtering.
     */
    public String getReasonDescription() {
        return reasonDescription;
    }

    /**
     * Masked in toString, like callId.
     */
    public int getSipAccountId() {
        return sipAccountId;
    }

    /**
     * Not checked against ssrcTableStart, and nothing here keeps the start at or below the end.
     */
    public int getSsrcTableEnd() {
        return ssrcTableEnd;
    }

    /**
     * Paired with ssrcTableEnd to give the SSRC range, and both are 0 until set.
     */
    public int getSsrcTableStart() {
        return ssrcTableStart;
    }

    /**
     * Kept separately from isSvcCall, and nothing here keeps the two in agreement.
     */
    public int getSvcType() {
        return svcType;
    }

    public void setBandWidth(int bandWidth) {
        this.bandWidth = bandWidth;
    }

    /**
     * The raw overload stores any int as it is, with no check that it matches a TsdkCallState
     * index.
     */
    public void setCallState(int callState) {
        this.callState = callState;
    }

    /**
     * The enum overload stores callState.getIndex(). A null argument resolves to this overload and
     * throws NullPointerException.
     */
    public void setCallState(TsdkCallState callState) {
        this.callState = callState.getIndex();
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setConfPasscode(String confPasscode) {
        this.confPasscode = confPasscode;
    }

    public void setIsAutoAnswer(int isAutoAnswer) {
        this.isAutoAnswer = isAutoAnswer;
    }

    public void setIsCaller(int isCaller) {
        this.isCaller = isCaller;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public void setIsSvcCall(int isSvcCall) {
        this.isSvcCall = isSvcCall;
    }

    public void setIsVideoCall(int isVideoCall) {
        this.isVideoCall = isVideoCall;
    }

    public void setPeerDisplayName(String peerDisplayName) {
        this.peerDisplayName = peerDisplayName;
    }

    public void setPeerNumber(String peerNumber) {
        this.peerNumber = peerNumber;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReasonDescription(String reasonDescription) {
        this.reasonDescription = reasonDescription;
    }

    public void setSipAccountId(int sipAccountId) {
        this.sipAccountId = sipAccountId;
    }

    public void setSsrcTableEnd(int ssrcTableEnd) {
        this.ssrcTableEnd = ssrcTableEnd;
    }

    public void setSsrcTableStart(int ssrcTableStart) {
        this.ssrcTableStart = ssrcTableStart;
    }

    public void setSvcType(int svcType) {
        this.svcType = svcType;
    }

    /**
     * Names, numbers, callId, sipAccountId, isCaller and confId pass through sensitiveInfoFilter.
     * reasonDescription and the other ints print as they are, and confPasscode is left out
     * entirely.
     */
    @Override
    public String toString() {
        return "TsdkCallInfo{" +
                "isVideoCall=" + isVideoCall +
                ", reasonDescription='" + reasonDescription + '\'' +
                ", peerDisplayName='" + TsdkLogHelper.sensitiveInfoFilter(peerDisplayName).get() + '\'' +
                ", callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get() +
                ", peerNumber='" + TsdkLogHelper.sensitiveInfoFilter(peerNumber).get() + '\'' +
                ", callState=" + callState +
                ", isAutoAnswer=" + isAutoAnswer +
                ", isFocus=" + isFocus +
                ", reasonCode=" + reasonCode +
                ", sipAccountId=" + TsdkLogHelper.sensitiveInfoFilter(sipAccountId).get() +
                ", isCaller=" + TsdkLogHelper.sensitiveInfoFilter(isCaller).get() +
                ", confId='" + TsdkLogHelper.sensitiveInfoFilter(confId).get() + '\'' +
                ", isSvcCall=" + isSvcCall +
                ", bandWidth=" + bandWidth +
                ", svcType=" + svcType +
                ", ssrcTableStart=" + ssrcTableStart +
                ", ssrcTableEnd=" + ssrcTableEnd +
                '}';
    }

}
