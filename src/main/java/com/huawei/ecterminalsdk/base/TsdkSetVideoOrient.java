/*
 * Builds the set-video-orientation command from a call id, orientation and camera index; unlike
 * the enum-taking commands, the TsdkVideoOrient object is stored as is, not reduced to an index.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_video_orient" (cmd 196625).
 */
public class TsdkSetVideoOrient implements TsdkCmdBase
{
    private int cmd = 196625;
    private String description = "tsdk_set_video_orient";
    private Param param;

    static class Param
    {
        private int callId;
        private TsdkVideoOrient orient;
        private int cameraIndex;
    }

    public TsdkSetVideoOrient(int callId, TsdkVideoOrient orient, int cameraIndex)
    {
        param = new Param();
        param.callId = callId;
        param.orient = orient;
        param.cameraIndex = cameraIndex;
    }
}
