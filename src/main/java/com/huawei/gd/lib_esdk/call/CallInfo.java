package com.huawei.gd.lib_esdk.call;

import com.huawei.ecterminalsdk.base.TsdkCallInfo;

import java.io.Serializable;

/**
 * The call's details as the UI sees them, copied from the SDK's TsdkCallInfo. Serializable, so
 * it travels in Intent extras.
 */
public class CallInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int callID;

    private boolean isVideoCall;

    private Boolean maybeVideoCall;

    private String peerNumber;

    private String peerDisplayName;

    private int reasonCode;

    public CallInfo(TsdkCallInfo info) {
        callID = info.getCallId();
        isVideoCall = info.getIsVideoCall() == 1;
        peerNumber = info.getPeerNumber();
        peerDisplayName = info.getPeerDisplayName();
        reasonCode = info.getReasonCode();
    }

    public int getCallID() {
        return callID;
    }

    public boolean isVideoCall() {
        return isVideoCall;
    }

    /**
     * The SDK's hint, given with an incoming call, that the call may carry video.
     */
    public void setMaybeVideoCall(Boolean maybeVideoCall) {
        this.maybeVideoCall = maybeVideoCall;
    }

    public String getPeerNumber() {
        return peerNumber;
    }

    public String getPeerDisplayName() {
        return peerDisplayName;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    @Override
    public String toString() {
        return "CallInfo{" +
                "callID=" + callID +
                ", isVideoCall=" + isVideoCall +
                ", maybeVideoCall=" + maybeVideoCall +
                ", peerNumber='" + peerNumber + '\'' +
                ", peerDisplayName='" + peerDisplayName + '\'' +
                ", reasonCode=" + reasonCode +
                '}';
    }
}
