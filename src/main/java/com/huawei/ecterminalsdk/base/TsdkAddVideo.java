/*
 * Builds the add-video command, whose Param carries only the call id that the constructor sets.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_add_video" (cmd 196616).
 */
public class TsdkAddVideo implements TsdkCmdBase
{
    private int cmd = 196616;
    private String description = "tsdk_add_video";
    private Param param;

    static class Param
    {
        private int callId;
    }

    public TsdkAddVideo(int callId)
    {
        param = new Param();
        param.callId = callId;
    }
}
