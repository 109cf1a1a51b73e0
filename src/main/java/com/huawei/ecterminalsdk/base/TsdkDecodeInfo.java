/*
 * Pairs a call ID with a media type int. Both are exposed as public fields and also through
 * getters, setters and a two-argument constructor.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkDecodeInfo {
    /**
     * Public, so callers can write it directly without the setter. The no-argument constructor
     * leaves both fields at 0.
     */
    public int callid;

    public int mediatype;

    public TsdkDecodeInfo() {
    }

    public TsdkDecodeInfo(int callId, int mediaType) {
        this.callid = callId;
        this.mediatype = mediaType;
    }

    public int getCallid() {
        return this.callid;
    }

    public int getMediatype() {
        return this.mediatype;
    }

    public void setCallid(int callId) {
        this.callid = callId;
    }

    public void setMediatype(int mediaType) {
        this.mediatype = mediaType;
    }

    @Override
    public String toString() {
        // callid goes through TsdkLogHelper.sensitiveInfoFilter and its get(), while mediatype is
        // printed raw.
        return "TsdkDecodeInfo{"
                + "callid=" + TsdkLogHelper.sensitiveInfoFilter(this.callid).get()
                + ", mediatype=" + this.mediatype
                + '}';
    }
}
