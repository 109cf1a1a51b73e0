package com.huawei.gd.lib_esdk.call;

/**
 * Call states and the call events that EsdkEventDispatcher hands to CallManager.callListener.
 */
public class CallConstant {
    /**
     * Media state of a connected call, kept in Session.status.
     */
    public enum CallStatus {
        /**
         * 音频通话中
         */
        AUDIO_CALLING,

        /**
         * 视频通话中
         */
        VIDEO_CALLING
    }

    /**
     * CallDispatcher switches on these.
     */
    public enum CallEvent {
        CALL_COMING,
        CALL_GOING,
        CALL_CONNECTED,
        CALL_ENDED,
        CALL_ENDED_FAILED,
        RTP_CREATED,
        OPEN_VIDEO,
        CLOSE_VIDEO,
        RECEIVED_REMOTE_ADD_VIDEO_REQUEST,
        REMOTE_REFUSE_ADD_VIDEO_SREQUEST,
        ADD_LOCAL_VIEW,
        DEL_LOCAL_VIEW,
        PLAY_RING_BACK_TONE,
        AUX_SENDING,
        AUX_DATA_RECVING,
        AUX_DATA_STOPPED,
        AUX_SHARE_FAILED,
        AUX_DECODE_SUCCESS,
        AUDIO_NET_QUALITY_RESULT,
        VIDEO_NET_QUALITY_RESULT
    }
}
