package com.huawei.gd.lib_esdk.call;

import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.gd.lib_esdk.util.LogUtil;

/**
 * One call as CallManager tracks it: the SDK's call and its media state. sessionId is the call
 * id, the key under which CallManager keeps it.
 */
public class Session {
    public static final String TAG = Session.class.getSimpleName();

    public TsdkCall tsdkCall;

    public int sessionId;

    /**
     * Null until the call connects.
     */
    public CallConstant.CallStatus status;

    public Session(TsdkCall tsdkCall) {
        this.tsdkCall = tsdkCall;
        this.sessionId = tsdkCall.getCallInfo().getCallId();
    }

    /**
     * Gives the call its video windows, before video is asked for or accepted.
     */
    public void prepareVideoWindow() {
        VideoManager videoManager = VideoManager.getInstance();
        videoManager.openVideo(sessionId, videoManager.cameraIndex);
    }

    public boolean rejectAddVideo() {
        int result = tsdkCall.replyAddVideo(false);
        if (result != 0) {
            LogUtil.e(TAG, "replyAddVideo(reject) return failed, result = " + result);
        }
        return result == 0;
    }

    /**
     * Answers the peer's request for video without asking the user: a call that already shows
     * video on a device that supports it keeps it, any other is refused.
     */
    public void handleAddVideoRequest() {
        if (CallManager.isVideoCallSupported() && status == CallConstant.CallStatus.VIDEO_CALLING) {
            prepareVideoWindow();
            int result = tsdkCall.replyAddVideo(true);
            if (result != 0) {
                LogUtil.e(TAG, "replyAddVideo(accept) return failed, result = " + result);
            }
        } else {
            rejectAddVideo();
        }
    }
}
