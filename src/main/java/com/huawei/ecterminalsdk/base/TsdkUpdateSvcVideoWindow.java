/*
 * Builds the update-SVC-video-window command for a call; the constructor keeps the caller's
 * ArrayList reference, so changes to that list after construction show through in this command.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

/**
 * Command "tsdk_update_svc_video_window" (cmd 196627).
 */
public class TsdkUpdateSvcVideoWindow implements TsdkCmdBase
{
    private int cmd = 196627;
    private String description = "tsdk_update_svc_video_window";
    private Param param;

    static class Param
    {
        private int callId;
        private ArrayList<TsdkSvcVideoWndInfo> window;
    }

    public TsdkUpdateSvcVideoWindow(int callId, ArrayList<TsdkSvcVideoWndInfo> window)
    {
        param = new Param();
        param.callId = callId;
        param.window = window;
    }
}
