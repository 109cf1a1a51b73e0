/*
 * Enumerates the live-broadcast and recording modes with indexes 0 to 4, where the combined
 * live-and-record mode is its own constant at 3. getIndex, enumOf and toString all convert through
 * the stored index.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 直播录播模式
 */
public enum TsdkConfRecordMode {
    /**
     * 直播录播禁止
     */
    TSDK_E_CONF_RECORD_DISABLE(0),

    /**
     * 直播
     */
    TSDK_E_CONF_RECORD_LIVE_BROADCAST(1),

    /**
     *录播
     */
    TSDK_E_CONF_RECORD_RECORD_BROADCAST(2),

    /**
     * 同时直播录播
     */
    TSDK_E_CONF_RECORD_LIVE_AND_RECORD_BROADCAST(3),

    /**
     * 无效值
     */
    TSDK_E_CONF_RECORD_MODE_BUTT(4);

    private int index;

    TsdkConfRecordMode(int i) {
        this.index = i;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Returns null for values with no matching index, for example enumOf(5) or enumOf(-1).
     */
    public static TsdkConfRecordMode enumOf(int value) {
        for (TsdkConfRecordMode confRecordMode : values()) {
            if (confRecordMode.index == value) {
                return confRecordMode;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.index);
    }
}
