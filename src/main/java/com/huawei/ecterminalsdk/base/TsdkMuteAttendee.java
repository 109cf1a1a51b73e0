/*
 * Builds the mute-attendee command from a conference handle, an attendee string and an int isMute
 * flag, all stored unchecked in a nested Param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_mute_attendee" (cmd 262155).
 */
public class TsdkMuteAttendee implements TsdkCmdBase
{
    private int cmd = 262155;
    private String description = "tsdk_mute_attendee";
    private Param param;

    static class Param
    {
        private int handle;
        private String attendee;
        private int isMute;
    }

    public TsdkMuteAttendee(int handle, String attendee, int isMute)
    {
        param = new Param();
        param.handle = handle;
        param.attendee = attendee;
        param.isMute = isMute;
    }
}
