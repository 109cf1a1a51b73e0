/*
 * Builds the end-call command, putting the id of the call to end into a nested Param with the
 * fixed code and name.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_end_call" (cmd 196612).
 */
public class TsdkEndCall implements TsdkCmdBase
{
    private int cmd = 196612;
    private String description = "tsdk_end_call";
    private Param param;

    static class Param
    {
        private int callId;
    }

    public TsdkEndCall(int callId)
    {
        param = new Param();
        param.callId = callId;
    }
}
