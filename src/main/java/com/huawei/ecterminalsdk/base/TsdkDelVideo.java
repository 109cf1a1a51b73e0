/*
 * Builds the delete-video command for one call, storing the given call id in a nested Param beside
 * the fixed code and name.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_del_video" (cmd 196617).
 */
public class TsdkDelVideo implements TsdkCmdBase
{
    private int cmd = 196617;
    private String description = "tsdk_del_video";
    private Param param;

    static class Param
    {
        private int callId;
    }

    public TsdkDelVideo(int callId)
    {
        param = new Param();
        param.callId = callId;
    }
}
