/*
 * Display modes for a video window, with indexes 0 to 3 in declaration order; enumOf is the
 * reverse of getIndex.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkVideoWndDisplayMode
{
    TSDK_E_VIDEO_WND_DISPLAY_ZOOM(0),
    TSDK_E_VIDEO_WND_DISPLAY_CUT(1),
    TSDK_E_VIDEO_WND_DISPLAY_FULL(2),
    TSDK_E_VIDEO_WND_DISPLAY_BUTT(3);

    private int index;

    private TsdkVideoWndDisplayMode(int index)
    {
        this.index = index;
    }

    public static TsdkVideoWndDisplayMode enumOf(int value)
    {
        for (TsdkVideoWndDisplayMode item : values())
        {
            if (item.index == value)
            {
                return item;
            }
        }

        return null;
    }

    public final int getIndex()
    {
        return index;
    }

    /**
     * Returns the index as text, so TSDK_E_VIDEO_WND_DISPLAY_FULL prints as 2, and name() is
     * needed for the constant's name.
     */
    public final String toString()
    {
        return String.valueOf(index);
    }
}
