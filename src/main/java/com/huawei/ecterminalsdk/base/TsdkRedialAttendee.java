/*
 * Builds the redial command for one attendee of the conference identified by handle; the
 * constructor stores both arguments in Param unchecked.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_redial_attendee" (cmd 262157).
 */
public class TsdkRedialAttendee implements TsdkCmdBase
{
    private int cmd = 262157;
    private String description = "tsdk_redial_attendee";
    private Param param;

    static class Param
    {
        private int handle;
        private String attendee;
    }

    public TsdkRedialAttendee(int handle, String attendee)
    {
        param = new Param();
        param.handle = handle;
        param.attendee = attendee;
    }
}
