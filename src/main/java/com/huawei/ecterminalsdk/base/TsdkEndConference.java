/*
 * Builds the end-conference command. The conference is named by an int handle, not by the string
 * id that TsdkCancelConference takes.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_end_conference" (cmd 262162).
 */
public class TsdkEndConference implements TsdkCmdBase
{
    private int cmd = 262162;
    private String description = "tsdk_end_conference";
    private Param param;

    static class Param
    {
        private int handle;
    }

    public TsdkEndConference(int handle)
    {
        param = new Param();
        param.handle = handle;
    }
}
