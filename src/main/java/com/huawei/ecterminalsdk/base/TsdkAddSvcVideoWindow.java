/*
 * Builds the command that adds SVC video windows to a call. The constructor stores the call id and
 * the caller's own ArrayList in a new Param, so later changes to that list show in the command.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

/**
 * Command "tsdk_add_svc_video_window" (cmd 196626).
 */
public class TsdkAddSvcVideoWindow implements TsdkCmdBase
{
    private int cmd = 196626;
    private String description = "tsdk_add_svc_video_window";
    private Param param;

    static class Param
    {
        private int callId;
        private ArrayList<TsdkSvcVideoWndInfo> window;
    }

    public TsdkAddSvcVideoWindow(int callId, ArrayList<TsdkSvcVideoWndInfo> window)
    {
        param = new Param();
        param.callId = callId;
        param.window = window;
    }
}
