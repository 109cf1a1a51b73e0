/*
 * Builds the set-all-SVC-video-window command, storing the call id and the TsdkAllSvcVideoWindow
 * reference in Param as given.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_all_svc_video_window" (cmd 196629).
 */
public class TsdkSetAllSvcVideoWindow implements TsdkCmdBase
{
    private int cmd = 196629;
    private String description = "tsdk_set_all_svc_video_window";
    private Param param;

    static class Param
    {
        private int callId;
        private TsdkAllSvcVideoWindow window;
    }

    public TsdkSetAllSvcVideoWindow(int callId, TsdkAllSvcVideoWindow window)
    {
        param = new Param();
        param.callId = callId;
        param.window = window;
    }
}
