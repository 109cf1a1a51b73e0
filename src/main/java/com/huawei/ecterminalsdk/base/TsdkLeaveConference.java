/*
 * Builds the leave-conference command. Like TsdkEndConference, it names the conference by an int
 * handle stored in a nested Param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_leave_conference" (cmd 262163).
 */
public class TsdkLeaveConference implements TsdkCmdBase
{
    private int cmd = 262163;
    private String description = "tsdk_leave_conference";
    private Param param;

    static class Param
    {
        private int handle;
    }

    public TsdkLeaveConference(int handle)
    {
        param = new Param();
        param.handle = handle;
    }
}
