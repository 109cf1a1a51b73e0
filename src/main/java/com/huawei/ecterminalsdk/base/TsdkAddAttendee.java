/*
 * Builds the add-attendee command: the constructor stores the conference handle and the
 * TsdkAddAttendeesInfo in a new Param as given, and a null info is kept as null.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_add_attendee" (cmd 262153).
 */
public class TsdkAddAttendee implements TsdkCmdBase
{
    private int cmd = 262153;
    private String description = "tsdk_add_attendee";
    private Param param;

    static class Param
    {
        private int handle;
        private TsdkAddAttendeesInfo attendeeInfo;
    }

    public TsdkAddAttendee(int handle, TsdkAddAttendeesInfo attendeeInfo)
    {
        param = new Param();
        param.handle = handle;
        param.attendeeInfo = attendeeInfo;
    }
}
