/*
 * Carries the parameters of a modified call session: call id, local and remote addresses,
 * bandwidth, a send mode for each media type, orientation, reinvite type and SVC label data. Only
 * the default constructor exists, so every int starts at 0 and every reference at null until a
 * setter runs. Send modes are accepted as TsdkMediaSendMode but kept as int indexes, whereas
 * orientType and reinviteType stay as enum references; toString reflects that split.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

public class TsdkSessionModified
{
    /**
     * audioSendMode, dataSendMode and videoSendMode hold TsdkMediaSendMode indexes, and their
     * getters return the int, not the enum.
     */
    private int audioSendMode;
    private int bandWidth;
    private int callId;
    private int dataSendMode;
    /**
     * isFouces, isLowBwSwitchToAudio and isSvcCall are plain ints, and their setters store any
     * value given without a range check.
     */
    private int isFouces;
    private int isLowBwSwitchToAudio;
    private int isSvcCall;
    private String localAddr;
    private TsdkVideoOrientation orientType;
    private TsdkReinviteType reinviteType;
    private String remoteAddr;
    /**
     * Stored independently of svcLableSsrc. No code here keeps it equal to the list's size.
     */
    private int svcLableCount;
    /**
     * The setter and getter pass the list reference straight through, so later changes made
     * through either reference are visible to both sides.
     */
    private ArrayList<TsdkLableSsrcData> svcLableSsrc;
    private int svcType;
    private int videoSendMode;

    public int getAudioSendMode()
    {
        return audioSendMode;
    }

    public int getBandWidth()
    {
        return bandWidth;
    }

    public int getCallId()
    {
        return callId;
    }

    public int getDataSendMode()
    {
        return dataSendMode;
    }

    public int getIsFouces()
    {
        return isFouces;
    }

    public int getIsLowBwSwitchToAudio()
    {
        return isLowBwSwitchToAudio;
    }

    public int getIsSvcCall()
    {
        return isSvcCall;
    }

    public String getLocalAddr()
    {
        return localAddr;
    }

    public TsdkVideoOrientation getOrientType()
    {
        return orientType;
    }

    public TsdkReinviteType getReinviteType()
    {
        return reinviteType;
    }

    public String getRemoteAddr()
    {
        return remoteAddr;
    }

    public int getSvcLableCount()
    {
        return svcLableCount;
    }

    public ArrayList<TsdkLableSsrcData> getSvcLableSsrc()
    {
        return svcLableSsrc;
    }

    public int getSvcType()
    {
        return svcType;
    }

    public int getVideoSendMode()
    {
        return videoSendMode;
    }

    /**
     * Calls getIndex on the argument, so a null send mode throws NullPointerException.
     * setDataSendMode and setVideoSendMode behave the same way.
     */
    public void setAudioSendMode(TsdkMediaSendMode audioSendMode)
    {
        this.audioSendMode = audioSendMode.getIndex();
    }

    public void setBandWidth(int bandWidth)
    {
        this.bandWidth = bandWidth;
    }

    public void setCallId(int callId)
    {
        this.callId = callId;
    }

    public void setDataSendMode(TsdkMediaSendMode dataSendMode)
    {
        this.dataSendMode = dataSendMode.getIndex();
    }

    public void setIsFouces(int isFouces)
    {
        this.isFouces = isFouces;
    }

    public void setIsLowBwSwitchToAudio(int isLowBwSwitchToAudio)
    {
        this.isLowBwSwitchToAudio = isLowBwSwitchToAudio;
    }

    public void setIsSvcCall(int isSvcCall)
    {
        this.isSvcCall = isSvcCall;
    }

    public void setLocalAddr(String localAddr)
    {
        this.localAddr = localAddr;
    }

    /**
     * Unlike the send modes, the orientation is kept as the enum itself and may be null.
     */
    public void setOrientType(TsdkVideoOrientation orientType)
    {
        this.orientType = orientType;
    }

    public void setReinviteType(TsdkReinviteType reinviteType)
    {
        this.reinviteType = reinviteType;
    }

    public void setRemoteAddr(String remoteAddr)
    {
        this.remoteAddr = remoteAddr;
    }

    public void setSvcLableCount(int svcLableCount)
    {
        this.svcLableCount = svcLableCount;
    }

    public void setSvcLableSsrc(ArrayList<TsdkLableSsrcData> svcLableSsrc)
    {
        this.svcLableSsrc = svcLableSsrc;
    }

    public void setSvcType(int svcType)
    {
        this.svcType = svcType;
    }

    public void setVideoSendMode(TsdkMediaSendMode videoSendMode)
    {
        this.videoSendMode = videoSendMode.getIndex();
    }

    @Override
    public String toString()
    {
        // callId, localAddr and remoteAddr go through TsdkLogHelper.sensitiveInfoFilter. The enum
        // fields print their index, or null when unset, and the label list is rendered by
        // TsdkLogHelper.listMakeUp.
        return "TsdkSessionModified{" +
                "callId=" + (TsdkLogHelper.sensitiveInfoFilter(callId).get()) +
                ", isFouces=" + isFouces +
                ", orientType=" + (orientType == null ? "null" : orientType.getIndex()) +
                ", localAddr='" + (TsdkLogHelper.sensitiveInfoFilter(localAddr).get()) + '\'' +
                ", remoteAddr='" + (TsdkLogHelper.sensitiveInfoFilter(remoteAddr).get()) + '\'' +
                ", reinviteType=" + (reinviteType == null ? "null" : reinviteType.getIndex()) +
                ", audioSendMode=" + audioSendMode +
                ", videoSendMode=" + videoSendMode +
                ", dataSendMode=" + dataSendMode +
                ", isLowBwSwitchToAudio=" + isLowBwSwitchToAudio +
                ", isSvcCall=" + isSvcCall +
                ", svcLableCount=" + svcLableCount +
                ", bandWidth=" + bandWidth +
                ", svcType=" + svcType +
                ", svcLableSsrc=" + TsdkLogHelper.listMakeUp(svcLableSsrc) +
                '}';
    }
}
