/*
 * Describes the codec used for one call: call id, codec name, media type and codec type. The media
 * type is accepted as a TsdkMediaType but is stored as its int index, so getMediaType returns a
 * number rather than the enum.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSessionCodec
{
    private int callId;
    private String codecName;
    private int mediaType;
    private int codecType;

    public TsdkSessionCodec()
    {

    }
    /**
     * getIndex() is called on mediaType, so a null mediaType throws NullPointerException.
     * setMediaType has the same rule.
     */
    public TsdkSessionCodec(int callId, String codecName, TsdkMediaType mediaType, int codecType)
    {
        this.callId = callId;
        this.codecName = codecName;
        this.mediaType = mediaType.getIndex();
        this.codecType = codecType;
    }
    
    public int getCallId()
    {
        return callId;
    }

    public String getCodecName()
    {
        return codecName;
    }

    public int getCodecType()
    {
        return codecType;
    }

    public int getMediaType()
    {
        return mediaType;
    }

    public void setCallId(int callId)
    {
        this.callId = callId;
    }

    public void setCodecName(String codecName)
    {
        this.codecName = codecName;
    }

    public void setCodecType(int codecType)
    {
        this.codecType = codecType;
    }

    public void setMediaType(TsdkMediaType mediaType)
    {
        this.mediaType = mediaType.getIndex();
    }

    @Override
    public String toString()
    {
        // Only callId goes through TsdkLogHelper.sensitiveInfoFilter. The other fields print as
        // stored, and mediaType shows as its index.
        return "TsdkSessionCodec{" +
                "callId=" + (TsdkLogHelper.sensitiveInfoFilter(callId).get()) +
                ", codecName='" + codecName + '\'' +
                ", mediaType=" + mediaType +
                ", codecType=" + codecType +
                '}';
    }
}
