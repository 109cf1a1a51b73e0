/*
 * Builds the accept-call command: the constructor puts the call id and the int video flag into a
 * new Param, and every instance has the same fixed cmd and description.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_accept_call" (cmd 196611).
 */
public class TsdkAcceptCall implements TsdkCmdBase
{
    private int cmd = 196611;
    private String description = "tsdk_accept_call";
    private Param param;

    static class Param
    {
        private int callId;
        private int isVideo;
    }

    public TsdkAcceptCall(int callId, int isVideo)
    {
        param = new Param();
        param.callId = callId;
        param.isVideo = isVideo;
    }
}
