/*
 * Builds the request-chairman command, storing the conference handle and password string in Param;
 * nothing here checks the password or guards against null.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_request_chairman" (cmd 262159).
 */
public class TsdkRequestChairman implements TsdkCmdBase
{
    private int cmd = 262159;
    private String description = "tsdk_request_chairman";
    private Param param;

    static class Param
    {
        private int handle;
        private String password;
    }

    public TsdkRequestChairman(int handle, String password)
    {
        param = new Param();
        param.handle = handle;
        param.password = password;
    }
}
