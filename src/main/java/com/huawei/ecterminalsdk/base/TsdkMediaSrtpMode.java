/*
 * Names the SRTP modes disable, option and force by the codes 0 to 2, with BUTT at 3 as the end
 * marker; enumOf maps a code back to its constant by linear search.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkMediaSrtpMode {

    /** 禁用 */
    TSDK_E_MEDIA_SRTP_MODE_DISABLE(0),

    /** 可选 */
    TSDK_E_MEDIA_SRTP_MODE_OPTION(1),

    /** 强制 */
    TSDK_E_MEDIA_SRTP_MODE_FORCE(2),

    /** 结束 */
    TSDK_E_MEDIA_SRTP_MODE_BUTT(3);

    /**
     * 实例索引
     */
    private int index;

    /**
     * 私有枚举构造函数
     *
     * @param index int
     */
    TsdkMediaSrtpMode(int index) {
        this.index = index;
    }

    /**
     * 获取bean索引
     */
    public final int getIndex() {
        return index;
    }

    /**
     * TsdkMediaSrtpMode.toString
     *
     * @return 索引字符串
     */
    public final String toString() {
        return String.valueOf(index);
    }

    /**
     * TsdkMediaSrtpMode
     *
     * @param ordinal int
     * @return TsdkMediaSrtpMode，未找到时为null
     */
    public static TsdkMediaSrtpMode enumOf(int ordinal) {
        for (TsdkMediaSrtpMode Type : TsdkMediaSrtpMode.values()) {
            if (Type.index == ordinal) {
                return Type;
            }
        }
        // Null for codes outside 0 to 3; a code of 3 still returns BUTT, which is not one of the
        // three modes.
        return null;
    }
}
