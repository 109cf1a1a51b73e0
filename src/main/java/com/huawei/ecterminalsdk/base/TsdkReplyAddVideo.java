/*
 * Builds the reply to an add-video request; isAccept is an int flag rather than a boolean and is
 * stored with the call id unchecked.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_reply_add_video" (cmd 196618).
 */
public class TsdkReplyAddVideo implements TsdkCmdBase
{
    private int cmd = 196618;
    private String description = "tsdk_reply_add_video";
    private Param param;

    static class Param
    {
        private int isAccept;
        private int callId;
    }

    public TsdkReplyAddVideo(int isAccept, int callId)
    {
        param = new Param();
        param.isAccept = isAccept;
        param.callId = callId;
    }
}
