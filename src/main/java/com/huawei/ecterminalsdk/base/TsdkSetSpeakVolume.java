/*
 * Builds the set-speaker-volume command; volume is stored as a plain int, with no range enforced
 * here.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_speak_volume" (cmd 196643).
 */
public class TsdkSetSpeakVolume implements TsdkCmdBase
{
    private int cmd = 196643;
    private String description = "tsdk_set_speak_volume";
    private Param param;

    static class Param
    {
        private int volume;
    }

    public TsdkSetSpeakVolume(int volume)
    {
        param = new Param();
        param.volume = volume;
    }
}
