/*
 * Builds the login command around a filled-in TsdkLoginParam, kept by reference. Setter calls made
 * on that object later are therefore seen through this command too.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_login" (cmd 131073).
 */
public class TsdkLogin implements TsdkCmdBase
{
    private int cmd = 131073;
    private String description = "tsdk_login";
    private Param param;

    static class Param
    {
        private TsdkLoginParam loginParam;
    }

    public TsdkLogin(TsdkLoginParam loginParam)
    {
        param = new Param();
        param.loginParam = loginParam;
    }
}
