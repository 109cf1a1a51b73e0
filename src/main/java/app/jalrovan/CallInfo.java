/*
 * Plain holder for one call's state and its channel statistics. All fields are public and mutable
 * with no checks, so each reader sees whatever the filling code wrote. Audio statistics nest as an
 * AudioStreamInfo, while video and data share the StreamInfo shape.
 */
package app.jalrovan;

import common.TupBool;

/**
 * Call state and channel statistics as the call-info and channel-info texts give them.
 */
public final class CallInfo {
    public int sipAccountId;
    public int callId;
    public int callType;
    public int callState;
    public String telNum;
    public String remoteUri;
    public String displayName;
    public int reasonCode;
    /**
     * isIn and isEndCall are TupBool, while the other flags in this class are plain ints.
     */
    public TupBool isIn;
    public int isPassiveEnd;
    public int alertType;
    public int isAccept;
    public int isTimeout;
    public int isInLocalConf;
    public int isInBridgeConf;
    public int completedElsewhere;
    public int isAutoAnswer;
    public int autoAnswerTime;
    public int cause;
    public String presetMsg;
    public int isPaging;
    public int haveSdp;
    public int isPaiHeader;
    public int uriType;
    public int isFwdCallForbidden;
    public int isFwdCall;
    public String fwdFromNum;
    public String fwdFromName;
    public String telNumTel;
    public String displayNameTel;
    public int isShareLine;
    public int scaLineId;
    public int bossLineId;
    public int isReplace;
    public int replaceId;
    public String bossNum;
    public int rmtCtrl;
    public int switchId;
    public int isFocus;
    public String serverConfType;
    public String serverConfId;
    public int orientType;
    public String localAddr;
    public String remoteAddr;
    public int enAudioSendMode;
    public int enVideoSendMode;
    public int enDataSendMode;
    public int confMediaType;
    public int enConfTopology;
    public int isRmtLyncTerminal;
    public TupBool isEndCall;
    public String localIp;
    public String remoteNum;
    public String localNum;
    public int ctValue;
    /**
     * The nested statistics objects stay null until something assigns them.
     */
    public AudioStreamInfo audioStreamInfo;
    public StreamInfo videoStreamInfo;
    public StreamInfo dataStreamInfo;
}
