/*
 * Holds the state of one call as plain mutable fields. Each field is set and read through its own
 * accessor, with no check, conversion or synchronization. Most flags and codes are ints rather
 * than booleans, so whatever number arrives is stored unchanged; only caller and normalCall are
 * booleans. A fresh instance has every int at 0, both booleans false and every String,
 * MediaSendMode and ConfTopologyType reference null, so a getter returns 0, false or null for
 * anything never set. An instance shared between threads needs outside synchronization for writes
 * to be seen.
 */
package mimenia;

import common.ConfTopologyType;
import common.MediaSendMode;

/**
 * One call as JalroVanManager keeps it in callMap. TupParser.paserCallInfo fills the notified
 * fields from the call-info tags; the manager adds the caller side, the numbers and the values of
 * the single-purpose notifications (start result, video size, codec names, click-to-dial).
 */
public class JalroVan {
    /**
     * The two-argument constructor sets this together with callType; the no-argument constructor
     * leaves it 0 until setCallId is called.
     */
    private int callId;
    private int sipAccountID;
    private int callType;
    /**
     * Each setCallState overwrites the value and no transition order is enforced, so whichever
     * setter call runs last decides the state.
     */
    private int callState;
    /**
     * String fields start as null and are stored by reference. Because String is immutable, the
     * caller cannot change a stored value afterwards.
     */
    private String telNumber;
    private String fromDisplayName;
    private int reasonCode;
    /**
     * The flags from isIn down to isFocus are ints and are not limited to 0 and 1. For a stored
     * value of 2, getIsIn() == 1 is false while getIsIn() != 0 is true, so readers should test the
     * same way.
     */
    private int isIn;
    private int isPassiveEnd;
    private int alertType;
    private int isAccept;
    private int isTimeout;
    private int isInLocalConf;
    private int isInBridgeConf;
    private int completedElsewhere;
    private int isAutoAnswer;
    /**
     * No unit or range is applied here; the field holds exactly what setAutoAnswerTime received.
     */
    private int autoAnswerTime;
    private int cause;
    private String presetMsg;
    private int isPaging;
    private int haveSDP;
    /**
     * The field is named paiHeader, but its accessors are getPAIHeader and setPAIHeader. JavaBeans
     * introspection therefore names the property PAIHeader, not paiHeader.
     */
    private int paiHeader;
    private int uriType;
    private int havePEM;
    private int isFwdCallForbidden;
    private int isFwdCall;
    private String fwdFromNum;
    private String fwdFromName;
    private String telNumTel;
    private String displayNameTel;
    private int isShareLine;
    /**
     * scaLineId, bossLineId, replaceId and switchId default to 0, so an id that was never set
     * cannot be told apart from a received 0.
     */
    private int scaLineId;
    private int bossLineId;
    private int isReplace;
    private int replaceId;
    private String bossNum;
    private int rmtCtrl;
    private int switchId;
    private int isFocus;
    private String serverConfType;
    private String serverConfID;
    private int orientType;
    private String localAddr;
    private String remoteAddr;
    private int reinvieType;
    /**
     * The three send modes stay null until they are set. Calling a method on one before then
     * throws a NullPointerException.
     */
    private MediaSendMode audioSendMode;
    private MediaSendMode videoSendMode;
    private MediaSendMode dataSendMode;
    private String remoteURI;
    private int confMediaType;
    private ConfTopologyType confTopology;
    private String confSubject;
    private int isRmtHangup;
    private String rmtEndCallReason;
    private String audioCodecName;
    private String audioDecodecName;
    /**
     * Defaults to false, so a new instance reads as not the caller until setCaller(true) is
     * called.
     */
    private boolean caller;
    private int ctdCallId;
    private String ctdCalleeNum;
    private String ctdCallerNum;
    private int event;
    private String fromNumber;
    private int isviedo;
    private int mediaType;
    private int modifyVideoResult;
    private boolean normalCall;
    private int operation;
    private int renderHanle;
    private int startCallResult;
    private String toNumber;
    private String videoCodecName;
    private String videoDecodecName;
    /**
     * videoWidth, videoHeight and videoType are written by separate setters. Between those calls,
     * the fields can hold values from two different updates.
     */
    private int videoHeight;
    private int videoType;
    private int videoWidth;
    /**
     * Leaves every field at its default, for callers that fill in the call through setters.
     */
    public JalroVan() {
    }

    /**
     * callType is 0 for an audio call and 1 for a video call, as given to the native start.
     */
    public JalroVan(int callId, int callType) {
        // Only these two fields are set here. The account, state, flags and numbers stay 0 or null
        // until their setters run.
        this.callId = callId;
        this.callType = callType;
    }

    public int getCallId() {
        return callId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public int getSipAccountID() {
        return sipAccountID;
    }

    public void setSipAccountID(int sipAccountID) {
        this.sipAccountID = sipAccountID;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    /**
     * Returns the last stored state, or 0 before any setCallState.
     */
    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getFromDisplayName() {
        return fromDisplayName;
    }

    public void setFromDisplayName(String fromDisplayName) {
        this.fromDisplayName = fromDisplayName;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * Returns the raw int, so any nonzero value other than 1 comes back as it was stored.
     */
    public int getIsIn() {
        return isIn;
    }

    public void setIsIn(int isIn) {
        this.isIn = isIn;
    }

    public int getIsPassiveEnd() {
        return isPassiveEnd;
    }

    public void setIsPassiveEnd(int isPassiveEnd) {
        this.isPassiveEnd = isPassiveEnd;
    }

    public int getAlertType() {
        return alertType;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public int getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(int isAccept) {
        this.isAccept = isAccept;
    }

    public int getIsTimeout() {
        return isTimeout;
    }

    public void setIsTimeout(int isTimeout) {
        this.isTimeout = isTimeout;
    }

    public int getIsInLocalConf() {
        return isInLocalConf;
    }

    public void setIsInLocalConf(int isInLocalConf) {
        this.isInLocalConf = isInLocalConf;
    }

    public int getIsInBridgeConf() {
        return isInBridgeConf;
    }

    public void setIsInBridgeConf(int isInBridgeConf) {
        this.isInBridgeConf = isInBridgeConf;
    }

    public int getCompletedElsewhere() {
        return completedElsewhere;
    }

    public void setCompletedElsewhere(int completedElsewhere) {
        this.completedElsewhere = completedElsewhere;
    }

    public int getIsAutoAnswer() {
        return isAutoAnswer;
    }

    public void setIsAutoAnswer(int isAutoAnswer) {
        this.isAutoAnswer = isAutoAnswer;
    }

    public int getAutoAnswerTime() {
        return autoAnswerTime;
    }

    public void setAutoAnswerTime(int autoAnswerTime) {
        this.autoAnswerTime = autoAnswerTime;
    }

    public int getCause() {
        return cause;
    }

    public void setCause(int cause) {
        this.cause = cause;
    }

    public String getPresetMsg() {
        return presetMsg;
    }

    public void setPresetMsg(String presetMsg) {
        this.presetMsg = presetMsg;
    }

    public int getIsPaging() {
        return isPaging;
    }

    public void setIsPaging(int isPaging) {
        this.isPaging = isPaging;
    }

    public int getHaveSDP() {
        return haveSDP;
    }

    public void setHaveSDP(int haveSDP) {
        this.haveSDP = haveSDP;
    }

    /**
     * Returns 0 both when setPAIHeader was never called and when 0 was stored.
     */
    public int getPAIHeader() {
        return paiHeader;
    }

    public void setPAIHeader(int paiHeader) {
        this.paiHeader = paiHeader;
    }

    public int getUriType() {
        return uriType;
    }

    public void setUriType(int uriType) {
        this.uriType = uriType;
    }

    public int getHavePEM() {
        return havePEM;
    }

    public void setHavePEM(int havePEM) {
        this.havePEM = havePEM;
    }

    public int getIsFwdCallForbidden() {
        return isFwdCallForbidden;
    }

    public void setIsFwdCallForbidden(int isFwdCallForbidden) {
        this.isFwdCallForbidden = isFwdCallForbidden;
    }

    public int getIsFwdCall() {
        return isFwdCall;
    }

    public void setIsFwdCall(int isFwdCall) {
        this.isFwdCall = isFwdCall;
    }

    public String getFwdFromNum() {
        return fwdFromNum;
    }

    public void setFwdFromNum(String fwdFromNum) {
        this.fwdFromNum = fwdFromNum;
    }

    public String getFwdFromName() {
        return fwdFromName;
    }

    public void setFwdFromName(String fwdFromName) {
        this.fwdFromName = fwdFromName;
    }

    public String getTelNumTel() {
        return telNumTel;
    }

    public void setTelNumTel(String telNumTel) {
        this.telNumTel = telNumTel;
    }

    public String getDisplayNameTel() {
        return displayNameTel;
    }

    public void setDisplayNameTel(String displayNameTel) {
        this.displayNameTel = displayNameTel;
    }

    public int getIsShareLine() {
        return isShareLine;
    }

    public void setIsShareLine(int isShareLine) {
        this.isShareLine = isShareLine;
    }

    public int getScaLineId() {
        return scaLineId;
    }

    public void setScaLineId(int scaLineId) {
        this.scaLineId = scaLineId;
    }

    public int getBossLineId() {
        return bossLineId;
    }

    public void setBossLineId(int bossLineId) {
        this.bossLineId = bossLineId;
    }

    public int getIsReplace() {
        return isReplace;
    }

    public void setIsReplace(int isReplace) {
        this.isReplace = isReplace;
    }

    public int getReplaceId() {
        return replaceId;
    }

    public void setReplaceId(int replaceId) {
        this.replaceId = replaceId;
    }

    public String getBossNum() {
        return bossNum;
    }

    public void setBossNum(String bossNum) {
        this.bossNum = bossNum;
    }

    public int getRmtCtrl() {
        return rmtCtrl;
    }

    public void setRmtCtrl(int rmtCtrl) {
        this.rmtCtrl = rmtCtrl;
    }

    public int getSwitchId() {
        return switchId;
    }

    public void setSwitchId(int switchId) {
        this.switchId = switchId;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public String getServerConfType() {
        return serverConfType;
    }

    public void setServerConfType(String serverConfType) {
        this.serverConfType = serverConfType;
    }

    public String getServerConfID() {
        return serverConfID;
    }

    public void setServerConfID(String serverConfID) {
        this.serverConfID = serverConfID;
    }

    public int getOrientType() {
        return orientType;
    }

    public void setOrientType(int orientType) {
        this.orientType = orientType;
    }

    public String getLocalAddr() {
        return localAddr;
    }

    public void setLocalAddr(String localAddr) {
        this.localAddr = localAddr;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
    }

    public int getReinvieType() {
        return reinvieType;
    }

    public void setReinvieType(int reinvieType) {
        this.reinvieType = reinvieType;
    }

    /**
     * Returns the stored reference, or null if setAudioSendMode was never called.
     */
    public MediaSendMode getAudioSendMode() {
        return audioSendMode;
    }

    public void setAudioSendMode(MediaSendMode audioSendMode) {
        this.audioSendMode = audioSendMode;
    }

    public MediaSendMode getVideoSendMode() {
        return videoSendMode;
    }

    public void setVideoSendMode(MediaSendMode videoSendMode) {
        this.videoSendMode = videoSendMode;
    }

    public MediaSendMode getDataSendMode() {
        return dataSendMode;
    }

    public void setDataSendMode(MediaSendMode dataSendMode) {
        this.dataSendMode = dataSendMode;
    }

    public void setRemoteURI(String remoteURI) {
        this.remoteURI = remoteURI;
    }

    public int getConfMediaType() {
        return confMediaType;
    }

    public void setConfMediaType(int confMediaType) {
        this.confMediaType = confMediaType;
    }

    public void setConfTopology(ConfTopologyType confTopology) {
        this.confTopology = confTopology;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    public int getIsRmtHangup() {
        return isRmtHangup;
    }

    public void setIsRmtHangup(int isRmtHangup) {
        this.isRmtHangup = isRmtHangup;
    }

    public String getRmtEndCallReason() {
        return rmtEndCallReason;
    }

    public void setRmtEndCallReason(String rmtEndCallReason) {
        this.rmtEndCallReason = rmtEndCallReason;
    }

    public void setAudioCodecName(String audioCodecName) {
        this.audioCodecName = audioCodecName;
    }

    public void setAudioDecodecName(String audioDecodecName) {
        this.audioDecodecName = audioDecodecName;
    }

    /**
     * JavaBeans introspection reads this is-prefixed getter as the boolean property caller.
     */
    public boolean isCaller() {
        return caller;
    }

    public void setCaller(boolean caller) {
        this.caller = caller;
    }

    public void setCtdCallId(int ctdCallId) {
        this.ctdCallId = ctdCallId;
    }

    public void setCtdCalleeNum(String ctdCalleeNum) {
        this.ctdCalleeNum = ctdCalleeNum;
    }

    public void setCtdCallerNum(String ctdCallerNum) {
        this.ctdCallerNum = ctdCallerNum;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    /**
     * fromNumber, toNumber and telNumber are separate fields, and setting one leaves the others
     * unchanged.
     */
    public String getFromNumber() {
        return fromNumber;
    }

    public void setFromNumber(String fromNumber) {
        this.fromNumber = fromNumber;
    }

    public void setIsviedo(int isviedo) {
        this.isviedo = isviedo;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setModifyVideoResult(int modifyVideoResult) {
        this.modifyVideoResult = modifyVideoResult;
    }

    public void setNormalCall(boolean normalCall) {
        this.normalCall = normalCall;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setRenderHanle(int renderHanle) {
        this.renderHanle = renderHanle;
    }

    public void setStartCallResult(int startCallResult) {
        this.startCallResult = startCallResult;
    }

    public String getToNumber() {
        return toNumber;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

    public void setVideoCodecName(String videoCodecName) {
        this.videoCodecName = videoCodecName;
    }

    public void setVideoDecodecName(String videoDecodecName) {
        this.videoDecodecName = videoDecodecName;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * Writes only the width; the height keeps its last value until setVideoHeight is called.
     */
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }
}
