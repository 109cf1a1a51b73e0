/*
 * Builds the mute-conference command for a whole conference, given by its handle, with an int
 * isMute flag and no per-attendee target.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_mute_conference" (cmd 262164).
 */
public class TsdkMuteConference implements TsdkCmdBase
{
    private int cmd = 262164;
    private String description = "tsdk_mute_conference";
    private Param param;

    static class Param
    {
        private int handle;
        private int isMute;
    }

    public TsdkMuteConference(int handle, int isMute)
    {
        param = new Param();
        param.handle = handle;
        param.isMute = isMute;
    }
}
