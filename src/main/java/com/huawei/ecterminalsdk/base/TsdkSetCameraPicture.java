/*
 * Builds the set-camera-picture command, pairing a call id with a file name string; the
 * constructor neither checks the path nor guards against null.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_camera_picture" (cmd 196624).
 */
public class TsdkSetCameraPicture implements TsdkCmdBase
{
    private int cmd = 196624;
    private String description = "tsdk_set_camera_picture";
    private Param param;

    static class Param
    {
        private int callId;
        private String fileName;
    }

    public TsdkSetCameraPicture(int callId, String fileName)
    {
        param = new Param();
        param.callId = callId;
        param.fileName = fileName;
    }
}
