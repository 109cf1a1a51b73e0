/*
 * Builds the stop-play-media command, storing only the playHandle of the playback to stop.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_stop_play_media" (cmd 196645).
 */
public class TsdkStopPlayMedia implements TsdkCmdBase
{
    private int cmd = 196645;
    private String description = "tsdk_stop_play_media";
    private Param param;

    static class Param
    {
        private int playHandle;
    }

    public TsdkStopPlayMedia(int playHandle)
    {
        param = new Param();
        param.playHandle = playHandle;
    }
}
