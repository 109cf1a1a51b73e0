/*
 * Builds the broadcast-attendee command from a conference handle, the attendee as a string and an
 * int broadcast flag, all stored in a new Param as given.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_broadcast_attendee" (cmd 262154).
 */
public class TsdkBroadcastAttendee implements TsdkCmdBase
{
    private int cmd = 262154;
    private String description = "tsdk_broadcast_attendee";
    private Param param;

    static class Param
    {
        private int handle;
        private String attendee;
        private int isBroadcast;
    }

    public TsdkBroadcastAttendee(int handle, String attendee, int isBroadcast)
    {
        param = new Param();
        param.handle = handle;
        param.attendee = attendee;
        param.isBroadcast = isBroadcast;
    }
}
