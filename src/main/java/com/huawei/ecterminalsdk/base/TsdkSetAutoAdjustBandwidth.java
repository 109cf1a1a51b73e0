/*
 * Builds the auto-adjust-bandwidth command; flag is an int stored unchecked, so any value passes
 * through.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_auto_adjust_bandwidth" (cmd 196648).
 */
public class TsdkSetAutoAdjustBandwidth implements TsdkCmdBase
{
    private int cmd = 196648;
    private String description = "tsdk_set_auto_adjust_bandwidth";
    private Param param;

    static class Param
    {
        private int flag;
    }

    public TsdkSetAutoAdjustBandwidth(int flag)
    {
        param = new Param();
        param.flag = flag;
    }
}
