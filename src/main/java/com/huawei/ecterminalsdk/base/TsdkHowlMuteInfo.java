/*
 * Wraps a TsdkNotifyBase payload that holds one int switch value. Callers read it through
 * getParam().getHowlAutoMuteSwitch(), and getParam returns null until a param is filled in from
 * outside.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2045: the howling auto-mute switch changed.
 */
public class TsdkHowlMuteInfo extends TsdkNotifyBase {
    private Param param;

    public Param getParam() {
        return param;
    }

    public static class Param {
        private int howlAutoMuteSwitch;

        public int getHowlAutoMuteSwitch() {
            return howlAutoMuteSwitch;
        }

        @Override
        public String toString() {
            return "{howlAutoMuteSwitch=" + howlAutoMuteSwitch + "}";
        }
    }
}
