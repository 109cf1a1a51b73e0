/*
 * Names the media kinds audio, video and data by the codes 1 to 3, with 4 as the invalid marker,
 * and maps codes back through enumOf.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkMediaType {

    /** 音频 */
    TSDK_E_MEDIA_AUDIO(1),

    /** 视频 */
    TSDK_E_MEDIA_VIDEO(2),

    /** 数据 */
    TSDK_E_MEDIA_DATA(3),

    /** 无效媒体类型 */
    TSDK_E_MEDIA_BUTT(4);

    private int index;

    TsdkMediaType(int index) {
        this.index = index;
    }

    /**
     * 获取bean索引
     */
    public final int getIndex() {
        return index;
    }

    /**
     * TsdkMediaType.toString
     *
     */
    public final String toString() {
        // Prints the code, so VIDEO shows as 2.
        return String.valueOf(index);
    }

    /**
     * TsdkMediaType
     *
     * @param i int
     * @return TsdkMediaType
     */
    public static TsdkMediaType enumOf(int i) {
        // Codes start at 1, so enumOf(0) returns null rather than AUDIO.
        for (TsdkMediaType type: TsdkMediaType.values()) {
            if (type.index == i) {
                return type;
            }
        }
        return null;
    }
}
