/*
 * Builds the hang-up-attendee command. The conference handle and the attendee string pick out whom
 * to drop, and both are stored as given in a nested Param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_hang_up_attendee" (cmd 262156).
 */
public class TsdkHangUpAttendee implements TsdkCmdBase
{
    private int cmd = 262156;
    private String description = "tsdk_hang_up_attendee";
    private Param param;

    static class Param
    {
        private int handle;
        private String attendee;
    }

    public TsdkHangUpAttendee(int handle, String attendee)
    {
        param = new Param();
        param.handle = handle;
        param.attendee = attendee;
    }
}
