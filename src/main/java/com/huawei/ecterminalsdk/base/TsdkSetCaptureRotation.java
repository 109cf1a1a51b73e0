/*
 * Builds the set-capture-rotation command from a call id, a camera index and a rotation value, all
 * plain ints stored without range checks.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_capture_rotation" (cmd 196623).
 */
public class TsdkSetCaptureRotation implements TsdkCmdBase
{
    private int cmd = 196623;
    private String description = "tsdk_set_capture_rotation";
    private Param param;

    static class Param
    {
        private int callId;
        private int cameraIndex;
        private int rotation;
    }

    public TsdkSetCaptureRotation(int callId, int cameraIndex, int rotation)
    {
        param = new Param();
        param.callId = callId;
        param.cameraIndex = cameraIndex;
        param.rotation = rotation;
    }
}
