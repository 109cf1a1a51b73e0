/*
 * Holds one call's stream info in separate audio, video, data and SVC-video slots, each set and
 * read through plain accessors with no checks. toString builds a log line from the audio and video
 * entries plus only the first SVC entry, which getListZeroInfo picks.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

public class TsdkCallStreamInfo {
    private TsdkCallAudioStreamInfo audioStreamInfo;
    private TsdkCallVideoStreamInfo dataStreamInfo;
    /**
     * May be null or empty; the setter stores the caller's own list reference and the getter hands
     * that same reference back.
     */
    private ArrayList<TsdkCallVideoStreamInfo> svcVideoStreamInfo;
    private TsdkCallVideoStreamInfo videoStreamInfo;

    /**
     * Returns a marker string for a null list, an empty list and a null first element, so toString
     * never dereferences a missing entry; a list of three entries still shows only index 0.
     */
    private String getListZeroInfo() {
        if (this.svcVideoStreamInfo == null) {
            return "null";
        } else if (this.svcVideoStreamInfo.size() <= 0) {
            return "EMPTY";
        } else {
            return this.svcVideoStreamInfo.get(0) != null ? this.svcVideoStreamInfo.get(0).toString() : "zero index is null";
        }
    }

    public TsdkCallAudioStreamInfo getAudioStreamInfo() {
        return this.audioStreamInfo;
    }

    public TsdkCallVideoStreamInfo getDataStreamInfo() {
        return this.dataStreamInfo;
    }

    public ArrayList<TsdkCallVideoStreamInfo> getSvcVideoStreamInfo() {
        return this.svcVideoStreamInfo;
    }

    public TsdkCallVideoStreamInfo getVideoStreamInfo() {
        return this.videoStreamInfo;
    }

    public void setAudioStreamInfo(TsdkCallAudioStreamInfo audioStreamInfo) {
        this.audioStreamInfo = audioStreamInfo;
    }

    public void setDataStreamInfo(TsdkCallVideoStreamInfo dataStreamInfo) {
        this.dataStreamInfo = dataStreamInfo;
    }

    public void setSvcVideoStreamInfo(ArrayList<TsdkCallVideoStreamInfo> svcVideoStreamInfo) {
        this.svcVideoStreamInfo = svcVideoStreamInfo;
    }

    public void setVideoStreamInfo(TsdkCallVideoStreamInfo videoStreamInfo) {
        this.videoStreamInfo = videoStreamInfo;
    }

    public String toString() {
        return "TsdkCallStreamInfo{audioStreamInfo=" +
                (this.audioStreamInfo == null ? "null" : this.audioStreamInfo.toString()) +
                ", videoStreamInfo=" + (this.videoStreamInfo == null ? "null" : this.videoStreamInfo.toString()) +
                ", svcVideoStreamInfo=" + this.getListZeroInfo() +
                '}';
    }
}
