/*
 * Builds the mute-speaker command with the same call id and isMute shape as TsdkMuteMic; only its
 * code and name differ.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_mute_speaker" (cmd 196614).
 */
public class TsdkMuteSpeaker implements TsdkCmdBase
{
    private int cmd = 196614;
    private String description = "tsdk_mute_speaker";
    private Param param;

    static class Param
    {
        private int callId;
        private int isMute;
    }

    public TsdkMuteSpeaker(int callId, int isMute)
    {
        param = new Param();
        param.callId = callId;
        param.isMute = isMute;
    }
}
