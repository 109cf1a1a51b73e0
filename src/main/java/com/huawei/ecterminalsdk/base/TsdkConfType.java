/*
 * Separates instant conferences (0) from reserved ones (1), plus a final constant at 2, and
 * converts each to and from its int index.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 会议类型。
 */
public enum TsdkConfType {
    /**
     * 即时会议
     */
    TSDK_E_CONF_INSTANT(0),
    /**
     * 预约会议
     */
    TSDK_E_CONF_RESERVED(1),
    /**
     * 无效值
     */
    TSDK_E_CONF_BUTT(2);

    private int index;

    TsdkConfType(int i) {
        this.index = i;
    }

    /**
     * Returns null for any index without a match, for example enumOf(3).
     */
    public static TsdkConfType enumOf(int i) {
        for (TsdkConfType confType : values()) {
            if (confType.index == i) {
                return confType;
            }
        }
        return null;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.index);
    }
}
