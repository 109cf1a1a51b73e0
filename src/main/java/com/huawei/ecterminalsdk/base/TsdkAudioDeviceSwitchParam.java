/*
 * Holds a single option, the howl auto-mute switch, which stays false until setHowlAutoMute runs;
 * toString prints it.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Audio device options.
 */
public class TsdkAudioDeviceSwitchParam {
    private boolean howlAutoMute;

    public TsdkAudioDeviceSwitchParam() {
    }

    public void setHowlAutoMute(boolean howlAutoMute) {
        this.howlAutoMute = howlAutoMute;
    }

    @Override
    public String toString() {
        return "TsdkAudioDeviceSwitchParam{howlAutoMute=" + howlAutoMute
                + "}";
    }
}
