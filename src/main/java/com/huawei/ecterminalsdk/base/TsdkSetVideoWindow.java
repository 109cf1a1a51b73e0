/*
 * Builds the set-video-window command from a count, a call id and a list of windows; count is
 * stored separately, and nothing here compares it with the list's size.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

/**
 * Command "tsdk_set_video_window" (cmd 196619).
 */
public class TsdkSetVideoWindow implements TsdkCmdBase
{
    private int cmd = 196619;
    private String description = "tsdk_set_video_window";
    private Param param;

    static class Param
    {
        private int count;
        private int callId;
        private List<TsdkVideoWndInfo> window;
    }

    public TsdkSetVideoWindow(int count, int callId, List<TsdkVideoWndInfo> window)
    {
        param = new Param();
        param.count = count;
        param.callId = callId;
        param.window = window;
    }
}
