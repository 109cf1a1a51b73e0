/*
 * Builds the remove-attendee command for the conference identified by handle; the constructor
 * stores the handle and attendee string in Param without checking either.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_remove_attendee" (cmd 262158).
 */
public class TsdkRemoveAttendee implements TsdkCmdBase
{
    private int cmd = 262158;
    private String description = "tsdk_remove_attendee";
    private Param param;

    static class Param
    {
        private int handle;
        private String attendee;
    }

    public TsdkRemoveAttendee(int handle, String attendee)
    {
        param = new Param();
        param.handle = handle;
        param.attendee = attendee;
    }
}
