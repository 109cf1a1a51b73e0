/*
 * Pairs a call id with a media type number; the fields are public and are also reached through
 * getters and setters, so both paths change the same values.
 */
package com.huawei.gd.lib_esdk.model;

/**
 * esdk解码数据
 */
public class EsdkDecodeInfo {

    /**
     * 呼叫id
     */
    public int callId;
    /**
     * 媒体类型
     */
    public int mediaType;

    public EsdkDecodeInfo() {

    }

    public EsdkDecodeInfo(int callId, int mediaType) {
        this.callId = callId;
        this.mediaType = mediaType;
    }

    public int getCallId() {
        return callId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        // For callId 3 and mediaType 1 this yields EsdkDecodeInfo{callId=3, mediaType=1}.
        return "EsdkDecodeInfo{" + "callId=" + callId + ", mediaType=" + mediaType + '}';
    }
}
