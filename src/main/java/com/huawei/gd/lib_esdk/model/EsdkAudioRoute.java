/*
 * Maps audio output routes to codes 0 to 4. enumOf scans the values linearly and returns null for
 * any other code, and toString yields the code as text rather than the constant name.
 */
package com.huawei.gd.lib_esdk.model;

public enum EsdkAudioRoute {
    /**
     * 默认
     */
    AUDIO_ROUTE_DEFAULT(0),

    /**
     * 外放
     */
    AUDIO_ROUTE_LOUDSPEAKER(1),

    /**
     * 蓝牙
     */
    AUDIO_ROUTE_BLUETOOTH(2),

    /**
     * 听筒
     */
    AUDIO_ROUTE_EARPIECE(3),

    /**
     * 有线耳机
     */
    AUDIO_ROUTE_HEADSET(4);

    private int index;

    EsdkAudioRoute(int index) {
        this.index = index;
    }

    public static EsdkAudioRoute enumOf(int index) {
        for (EsdkAudioRoute item : values()) {
            if (item.index == index) {
                return item;
            }
        }
        return null;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public final String toString() {
        return String.valueOf(index);
    }
}
