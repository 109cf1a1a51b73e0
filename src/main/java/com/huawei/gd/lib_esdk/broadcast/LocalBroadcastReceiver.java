package com.huawei.gd.lib_esdk.broadcast;

/**
 * Callback for a named event with an untyped payload.
 */
public interface LocalBroadcastReceiver {
    /**
     * onReceive
     * 
     * @param eventName String
     * @param data Object
     */
    void onReceive(String eventName, Object data);
}
