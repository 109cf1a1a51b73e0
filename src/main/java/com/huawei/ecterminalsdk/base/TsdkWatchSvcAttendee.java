/*
 * Builds the svc watch-attendee command, the twin of TsdkWatchAttendee with the next command
 * number: its constructor fills a parameter block with a handle and the svc watch settings.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_watch_svc_attendee" (cmd 262169).
 */
public class TsdkWatchSvcAttendee implements TsdkCmdBase
{
    private int cmd = 262169;
    private String description = "tsdk_watch_svc_attendee";
    private Param param;

    static class Param
    {
        private int handle;
        private TsdkWatchSvcAttendeesInfo watchInfo;
    }

    public TsdkWatchSvcAttendee(int handle, TsdkWatchSvcAttendeesInfo watchInfo)
    {
        param = new Param();
        param.handle = handle;
        param.watchInfo = watchInfo;
    }
}
