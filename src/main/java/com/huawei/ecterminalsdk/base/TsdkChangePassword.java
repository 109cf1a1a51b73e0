/*
 * Builds the change-password command. The constructor keeps the given parameters object by
 * reference in a nested Param, next to the fixed command code and name.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_change_password" (cmd 131075).
 */
public class TsdkChangePassword implements TsdkCmdBase
{
    private int cmd = 131075;
    private String description = "tsdk_change_password";
    private Param param;

    static class Param
    {
        private TsdkLoginChangePasswordParam changePasswordParam;
    }

    public TsdkChangePassword(TsdkLoginChangePasswordParam changePasswordParam)
    {
        param = new Param();
        param.changePasswordParam = changePasswordParam;
    }
}
