/*
 * Builds the mute-microphone command for one call id. isMute is an int flag, stored as given in a
 * nested Param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_mute_mic" (cmd 196613).
 */
public class TsdkMuteMic implements TsdkCmdBase
{
    private int cmd = 196613;
    private String description = "tsdk_mute_mic";
    private Param param;

    static class Param
    {
        private int callId;
        private int isMute;
    }

    public TsdkMuteMic(int callId, int isMute)
    {
        param = new Param();
        param.callId = callId;
        param.isMute = isMute;
    }
}
