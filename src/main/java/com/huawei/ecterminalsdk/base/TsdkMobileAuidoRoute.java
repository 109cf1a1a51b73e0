/*
 * Names audio output routes (default, loudspeaker, Bluetooth, earpiece, wired headset) by the
 * codes 0 to 4; getIndex and toString give the code, and enumOf turns a code back into a route.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkMobileAuidoRoute {

    /**
     * default
     */
    TSDK_E_MOBILE_AUDIO_ROUTE_DEFAULT(0),

    /**
     * loudspeaker
     */
    TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER(1),

    /**
     * bluetooth headset
     */
    TSDK_E_MOBILE_AUDIO_ROUTE_BLUETOOTH(2),

    /**
     * embedded phone ear
     */
    TSDK_E_MOBILE_AUDIO_ROUTE_EARPIECE(3),

    /**
     * wired headset
     */
    TSDK_E_MOBILE_AUDIO_ROUTE_HEADSET(4);

    /**
     * 实例索引
     */
    private int index;

    /**
     * 私有枚举构造函数
     */
    TsdkMobileAuidoRoute(int index) {
        this.index = index;
    }

    /**
     * 获取bean索引
     */
    public final int getIndex() {
        return index;
    }

    /**
     * TsdkMobileAuidoRoute.toString
     *
     */
    public final String toString() {
        return String.valueOf(index);
    }

    /**
     * 按索引查找音频路由
     *
     * @param ordinal int
     * @return TsdkMobileAuidoRoute，未找到时为null
     */
    public static TsdkMobileAuidoRoute enumOf(int ordinal) {
        // Codes here equal declaration order, but the search compares index, so reordering the
        // constants does not change which code maps to which route; any value outside 0 to 4
        // returns null.
        for (TsdkMobileAuidoRoute type : TsdkMobileAuidoRoute.values()) {
            if (type.index == ordinal) {
                return type;
            }
        }
        return null;
    }
}
