/*
 * Carries only the fixed cmd number and description, since this command takes no Param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_uninit" (cmd 65539).
 */
public class TsdkUninit implements TsdkCmdBase
{
    private int cmd = 65539;
    private String description = "tsdk_uninit";

    public TsdkUninit()
    {
    }
}
