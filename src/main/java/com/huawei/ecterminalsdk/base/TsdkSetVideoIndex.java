/*
 * Builds the set-video-index command, storing the index in Param without a range check.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_video_index" (cmd 196639).
 */
public class TsdkSetVideoIndex implements TsdkCmdBase
{
    private int cmd = 196639;
    private String description = "tsdk_set_video_index";
    private Param param;

    static class Param
    {
        private int index;
    }

    public TsdkSetVideoIndex(int index)
    {
        param = new Param();
        param.index = index;
    }
}
