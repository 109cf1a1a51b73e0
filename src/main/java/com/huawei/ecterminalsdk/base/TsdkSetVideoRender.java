/*
 * Builds the set-video-render command, storing the call id and the TsdkVideoRenderInfo reference
 * in Param as given.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_video_render" (cmd 196621).
 */
public class TsdkSetVideoRender implements TsdkCmdBase
{
    private int cmd = 196621;
    private String description = "tsdk_set_video_render";
    private Param param;

    static class Param
    {
        private int callId;
        private TsdkVideoRenderInfo render;
    }

    public TsdkSetVideoRender(int callId, TsdkVideoRenderInfo render)
    {
        param = new Param();
        param.callId = callId;
        param.render = render;
    }
}
