/*
 * Lists the conference prompt-tone settings, from default (0) through broadcast tone (4), plus a
 * final constant at 5. Each setting maps to and from a fixed int index.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 设置会议提示音参数
 */
public enum TsdkConfWarningTone {
    /**
     * 缺省
     */
    TSDK_E_CONF_WARNING_DEFAULT (0),

    /**
     * 无提示音
     */
    TSDK_E_CONF_WARNING_NOHINT(1),

    /**
     * 有提示音
     */
    TSDK_E_CONF_WARNING_HINT(2),

    /**
     * 对应讨论提示音
     */
    TSDK_E_CONF_WARNING_HINT_DU(3),

    /**
     * 广播提示音
     */
    TSDK_E_CONF_WARNING_BROADCAST(4),

    /**
     * 无效值
     */
    TSDK_E_CONF_WARNING_BUTT(5);

    private int index;

    TsdkConfWarningTone(int i) {
        this.index = i;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Scans values() and returns null when nothing matches. enumOf(0) yields
     * TSDK_E_CONF_WARNING_DEFAULT, which is also what an int left at its default of 0 converts to.
     */
    public static TsdkConfWarningTone enumOf(int value) {
        for (TsdkConfWarningTone confWarningTone : values()) {
            if (confWarningTone.index == value) {
                return confWarningTone;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.index);
    }
}
