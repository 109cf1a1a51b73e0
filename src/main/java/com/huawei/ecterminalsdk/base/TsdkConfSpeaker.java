/*
 * Holds one speaker's speaking volume, readable only through its getter and 0 until filled from
 * outside.
 */
package com.huawei.ecterminalsdk.base;

/**
 * A conference speaker.
 */
public class TsdkConfSpeaker {
    private int speakingVolume;

    public int getSpeakingVolume() {
        return speakingVolume;
    }

    @Override
    public String toString() {
        return "TsdkConfSpeaker{speakingVolume=" + speakingVolume
                + "}";
    }
}
