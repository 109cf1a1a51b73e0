/*
 * Builds the set-display-rotation command; rotation is stored as given, while the TsdkVideoWndType
 * is reduced to getIndex(), so a null window type throws NullPointerException.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_display_rotation" (cmd 196620).
 */
public class TsdkSetDisplayRotation implements TsdkCmdBase
{
    private int cmd = 196620;
    private String description = "tsdk_set_display_rotation";
    private Param param;

    static class Param
    {
        private int callId;
        private int rotation;
        private int wndType;
    }

    public TsdkSetDisplayRotation(int callId, int rotation, TsdkVideoWndType wndType)
    {
        param = new Param();
        param.callId = callId;
        param.rotation = rotation;
        param.wndType = wndType.getIndex();
    }
}
