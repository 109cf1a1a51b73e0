/*
 * Builds the postpone-conference command; the constructor stores the conference handle and time
 * value in a new Param without checking either value.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_postpone_conference" (cmd 262165).
 */
public class TsdkPostponeConference implements TsdkCmdBase
{
    private int cmd = 262165;
    private String description = "tsdk_postpone_conference";
    private Param param;

    static class Param
    {
        private int handle;
        private int time;
    }

    public TsdkPostponeConference(int handle, int time)
    {
        param = new Param();
        param.handle = handle;
        param.time = time;
    }
}
