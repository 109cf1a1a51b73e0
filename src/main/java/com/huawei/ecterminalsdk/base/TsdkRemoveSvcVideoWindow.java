/*
 * Builds the remove-SVC-video-window command for a call; the constructor keeps the caller's
 * ArrayList reference, so changes made to that list after construction show through in this
 * command.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

/**
 * Command "tsdk_remove_svc_video_window" (cmd 196628).
 */
public class TsdkRemoveSvcVideoWindow implements TsdkCmdBase
{
    private int cmd = 196628;
    private String description = "tsdk_remove_svc_video_window";
    private Param param;

    static class Param
    {
        private int callId;
        private ArrayList<TsdkSvcVideoWndInfo> window;
    }

    public TsdkRemoveSvcVideoWindow(int callId, ArrayList<TsdkSvcVideoWndInfo> window)
    {
        param = new Param();
        param.callId = callId;
        param.window = window;
    }
}
