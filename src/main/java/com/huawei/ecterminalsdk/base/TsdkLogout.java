/*
 * Builds the logout command, which needs no arguments and carries no param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_logout" (cmd 131074).
 */
public class TsdkLogout implements TsdkCmdBase
{
    private int cmd = 131074;
    private String description = "tsdk_logout";

    public TsdkLogout()
    {
    }
}
