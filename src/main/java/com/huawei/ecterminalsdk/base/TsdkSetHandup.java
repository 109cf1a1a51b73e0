/*
 * Builds the hand-raise command for an attendee of the conference identified by handle; isHandup
 * is an int flag, and all three values are stored unchecked.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_handup" (cmd 262161).
 */
public class TsdkSetHandup implements TsdkCmdBase
{
    private int cmd = 262161;
    private String description = "tsdk_set_handup";
    private Param param;

    static class Param
    {
        private int handle;
        private int isHandup;
        private String attendee;
    }

    public TsdkSetHandup(int handle, int isHandup, String attendee)
    {
        param = new Param();
        param.handle = handle;
        param.isHandup = isHandup;
        param.attendee = attendee;
    }
}
