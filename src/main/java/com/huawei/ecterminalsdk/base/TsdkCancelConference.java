/*
 * Builds the cancel-conference command. The constructor puts the given conference id into a nested
 * Param, next to the fixed command code and name.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_cancel_conference" (cmd 262146).
 */
public class TsdkCancelConference implements TsdkCmdBase
{
    private int cmd = 262146;
    private String description = "tsdk_cancel_conference";
    private Param param;

    static class Param
    {
        private String confId;
    }

    public TsdkCancelConference(String confId)
    {
        param = new Param();
        param.confId = confId;
    }
}
