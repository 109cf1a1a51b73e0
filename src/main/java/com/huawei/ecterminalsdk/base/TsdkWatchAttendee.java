/*
 * Builds the watch-attendee command: a fixed command number and name, and a parameter block that
 * the constructor fills with a handle and the watch settings.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_watch_attendee" (cmd 262168).
 */
public class TsdkWatchAttendee implements TsdkCmdBase
{
    private int cmd = 262168;
    private String description = "tsdk_watch_attendee";
    private Param param;

    static class Param
    {
        private int handle;
        private TsdkWatchAttendeesInfo watchInfo;
    }

    public TsdkWatchAttendee(int handle, TsdkWatchAttendeesInfo watchInfo)
    {
        param = new Param();
        param.handle = handle;
        param.watchInfo = watchInfo;
    }
}
