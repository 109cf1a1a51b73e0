package com.huawei.ecterminalsdk.base;

public enum TsdkVideoWndType {

    /**
     * Indicates the opposite video type window. [enum value:0]
     */
    TSDK_E_VIDEO_WND_REMOTE(0),

    /**
     * Indicates the local video type window. [enum value:1]
     */
    TSDK_E_VIDEO_WND_LOCAL(1),

    /**
     * Indicates preview the type of video window, to make sure to start the camera before using. [enum value:2]
     */
    TSDK_E_VIDEO_WND_PREVIEW(2),

    /**
     * The type of window that is used to publish aux streams. [enum value:3]
     */
    TSDK_E_VIDEO_WND_AUX_DATA(3),
    /**
     * Indicates the boundary value of the video window type enumeration. [enum value:4]
     */
    TSDK_E_VIDEO_WND_BUTT(4),
    ;

    private int index;

    private TsdkVideoWndType(int index) {
        this.index = index;
    }

    /**
     * Scans values() and returns null when no code matches, e.g. enumOf(5). enumOf(4) returns the
     * boundary constant BUTT, not null.
     */
    public static TsdkVideoWndType enumOf(int v) {
        for (TsdkVideoWndType e : TsdkVideoWndType.values()) {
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
     * Yields the code, not the name, so LOCAL prints as "1".
     */
    @Override
    public final String toString() {
        return String.valueOf(index);
    }
}
