/*
 * Signals the end of media playback for a handle; toString prints that handle inside braces.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Notification 2015.
 */
public class TsdkOnEvtPlayMediaEnd extends TsdkNotifyBase {

    public Param param;

    public static class Param {
        public int handle;

        @Override
        public String toString() {
            return "{handle=" + handle
                    + "}";
        }
    }
}
