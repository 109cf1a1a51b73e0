/*
 * Builds the video-control command: a fixed command number and name, and a parameter block that
 * the constructor fills with the control settings and the call id they act on.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_video_control" (cmd 196622).
 */
public class TsdkVideoControl implements TsdkCmdBase
{
    private int cmd = 196622;
    private String description = "tsdk_video_control";
    private Param param;

    static class Param
    {
        private TsdkVideoCtrlInfo ctrlInfo;
        private int callId;
    }

    public TsdkVideoControl(TsdkVideoCtrlInfo ctrlInfo, int callId)
    {
        param = new Param();
        param.ctrlInfo = ctrlInfo;
        param.callId = callId;
    }
}
