/*
 * Shared string keys and code values for call states, SDK connection results and video calls.
 */
package com.huawei.gd.smartapp.model;

public class Constant {
    /**
     * Holds the literal key "uuid", not a generated identifier.
     */
    public static final String UUID = "uuid";

    /**
     * Call runnable execute state.
     */
    public static final String MAKING_CALL = "1";
    public static final String CANCEL_CALL = "2";
    public static final String NO_ANSWER = "3";
    public static final String CALL_REFUSED = "4";
    public static final String CALL_FAILED = "5";
    public static final String QUEUING = "6";
    public static final String CALL_SUCCESS = "7";

    /**
     * SDK connect result callback
     */
    public static final String CONNECT_SUCCESS = "2";
    /**
     * CONNECT_FAILED is "1" and CONNECT_SUCCESS is "2", the same strings as MAKING_CALL and
     * CANCEL_CALL, so a value can only be read against the set it came from.
     */
    public static final String CONNECT_FAILED = "1";

    // 视频呼叫状态包括：呼出，主叫同意呼入，连接成功
    public static final String VIDEO_CALL_STATE = "video_call_state";
    /**
     * Video call states are ints 0 to 2, unlike the string codes above.
     */
    public static final int VIDEO_CALL_OUT = 0;
    public static final int VIDEO_CALL_IN = 1;
    public static final int VIDEO_CALL_CONNECTED = 2;

    public static final String QUERY_INFO_CALL_ID = "query_info_call_id";

    /** 是否是无等待音播放视频呼叫*/
    public static final String VIDEO_CALL_STATE_WITHOUT_WAITING = "video_call_state_without_waiting";

    /** 音视频通话通知栏显示*/
    public static final int PHONE_CALL_IN_PROGRESS_ID = 256;

    /** 选择视频的请求码*/
    public static final int MEDIA_CHOOSER_REQUEST_CODE = 2736;
}
