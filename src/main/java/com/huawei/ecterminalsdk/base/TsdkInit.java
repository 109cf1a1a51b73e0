/*
 * Builds the init command, wrapping the caller's TsdkAppInfoParam in a nested Param together with
 * the fixed code and name.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_init" (cmd 65538).
 */
public class TsdkInit implements TsdkCmdBase
{
    private int cmd = 65538;
    private String description = "tsdk_init";
    private Param param;

    static class Param
    {
        private TsdkAppInfoParam appInfo;
    }

    public TsdkInit(TsdkAppInfoParam appInfo)
    {
        param = new Param();
        param.appInfo = appInfo;
    }
}
