/*
 * Pairs a conference handle with a TsdkConfSpeakerInfo; toString embeds confSpeakers through its
 * own toString, or the text null when it is absent.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 3008.
 */
public class TsdkOnEvtSpeakerInd extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int handle;
        public TsdkConfSpeakerInfo confSpeakers;

        @Override
        public String toString() {
            return "{handle=" + handle
                    + ", confSpeakers=" + confSpeakers
                    + "}";
        }
    }
}
