/*
 * Builds the open-video-preview command, whose constructor copies index and handle into a fresh
 * Param held next to the fixed cmd and description fields.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_open_video_preview" (cmd 196646).
 */
public class TsdkOpenVideoPreview implements TsdkCmdBase
{
    private int cmd = 196646;
    private String description = "tsdk_open_video_preview";
    private Param param;

    static class Param
    {
        private int index;
        private int handle;
    }

    public TsdkOpenVideoPreview(int index, int handle)
    {
        param = new Param();
        param.index = index;
        param.handle = handle;
    }
}
