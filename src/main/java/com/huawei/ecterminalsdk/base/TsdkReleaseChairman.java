/*
 * Builds the release-chairman command, storing only the conference handle in a new Param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_release_chairman" (cmd 262160).
 */
public class TsdkReleaseChairman implements TsdkCmdBase
{
    private int cmd = 262160;
    private String description = "tsdk_release_chairman";
    private Param param;

    static class Param
    {
        private int handle;
    }

    public TsdkReleaseChairman(int handle)
    {
        param = new Param();
        param.handle = handle;
    }
}
