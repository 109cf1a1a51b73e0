/*
 * Builds a call command that, unlike TsdkStartCall, carries no callee name, only the number and an
 * int video flag.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_start_anonymous_call" (cmd 196610). Answered as TsdkStartCall.Response.
 */
public class TsdkStartAnonymousCall implements TsdkCmdBase
{
    private int cmd = 196610;
    private String description = "tsdk_start_anonymous_call";
    private Param param;

    static class Param
    {
        private String calleeNumber;
        private int isVideo;
    }

    public TsdkStartAnonymousCall(String calleeNumber, int isVideo)
    {
        param = new Param();
        param.calleeNumber = calleeNumber;
        param.isVideo = isVideo;
    }
}
