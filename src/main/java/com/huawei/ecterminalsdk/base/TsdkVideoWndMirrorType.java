package com.huawei.ecterminalsdk.base;

public enum TsdkVideoWndMirrorType {

    /**
     * Indicates the default value.
     */
    TSDK_E_VIDEO_WND_MIRROR_DEFAULE(0),
    /**
     * Indicates the type capable of making the image upside down.
     */
    TSDK_E_VIDEO_WND_MIRROR_VERTICAL(1),
    /**
     * Indicates the mirrored video type.
     */
    TSDK_E_VIDEO_WND_MIRROR_HORIZONTAL(2),
    /**
     * Indicates the boundary value of the video window mirror type enumeration.
     */
    TSDK_E_VIDEO_WND_MIRROR_BUTT(3),
    ;

    private int index;

    private TsdkVideoWndMirrorType(int index) {
        this.index = index;
    }

    /**
     * Scans every constant and returns null for any code without one, so callers must check the
     * result. Code 3 returns the boundary constant BUTT.
     */
    public static TsdkVideoWndMirrorType enumOf(int v) {
        for (TsdkVideoWndMirrorType e : TsdkVideoWndMirrorType.values()) {
            if (e.index == v) {
                return e;
            }
        }
        return null;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Prints the numeric code, not the name, e.g. "2" for HORIZONTAL.
     */
    @Override
    public final String toString() {
        return String.valueOf(index);
    }

}
