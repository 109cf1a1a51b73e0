/*
 * Names media direction modes by integer code; getIndex and toString expose the code, and enumOf
 * maps a code back to its constant.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkMediaSendMode {

    /** 不发送 */
    TSDK_E_MEDIA_SEND_MODE_INACTIVE(0),
    /** 仅发送 */
    TSDK_E_MEDIA_SEND_MODE_SENDONLY(1),
    /** 仅接收 */
    TSDK_E_MEDIA_SEND_MODE_RECVONLY(2),
    /** 发送接收 */
    TSDK_E_MEDIA_SEND_MODE_SENDRECV(4),
    /** 无效 */
    TSDK_E_MEDIA_SEND_MODE_INVALID(8);

    /**
     * 实例索引
     */
    private int index;

    /**
     * 私有枚举构造函数
     */
    TsdkMediaSendMode(int index) {
        this.index = index;
    }

    /**
     * 获取bean索引
     */
    public final int getIndex() {
        return index;
    }

    /**
     * TsdkMediaSendMode.toString
     *
     */
    public final String toString() {
        // Yields the code, so SENDRECV prints as 4.
        return String.valueOf(index);
    }

    /**
     * TsdkMediaSendMode
     *
     * @param ordinal int
     * @return TsdkMediaSendMode
     */
    public static TsdkMediaSendMode enumOf(int ordinal) {
        // Exact match only: the codes are 0, 1, 2, 4 and 8, so enumOf(3) finds nothing and returns
        // null.
        for (TsdkMediaSendMode type : TsdkMediaSendMode.values()) {
            if (type.index == ordinal) {
                return type;
            }
        }
        return null;
    }
}
