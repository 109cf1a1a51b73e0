/*
 * Builds the close-video-preview command, which carries only its fixed code and name and no param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_close_video_preview" (cmd 196647).
 */
public class TsdkCloseVideoPreview implements TsdkCmdBase
{
    private int cmd = 196647;
    private String description = "tsdk_close_video_preview";

    public TsdkCloseVideoPreview()
    {
    }
}
