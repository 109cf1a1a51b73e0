package com.huawei.ecterminalsdk.base;

/**
 * The speakers of a conference.
 */
public class TsdkConfSpeakerInfo {
    @Override
    public String toString() {
        return "TsdkConfSpeakerInfo{}";
    }
}
