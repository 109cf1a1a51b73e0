/*
 * Lists the video orientation options with indexes 0 to 4, matching declaration order; enumOf
 * turns an index back into a constant.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkVideoOrientation
{
    TSDK_E_VIDEO_ORIENTATION_DEVICE_DEFAULT(0),
    TSDK_E_VIDEO_ORIENTATION_VERTICAL_SCREEN(1),
    TSDK_E_VIDEO_ORIENTATION_HORIZONTAL_SCREEN(2),
    TSDK_E_VIDEO_ORIENTATION_REVERSE_HORIZONTAL_SCREEN(3),
    TSDK_E_VIDEO_ORIENTATION_BUTT(4);

    private int index;

    private TsdkVideoOrientation(int index)
    {
        this.index = index;
    }

    /**
     * Returns null for anything outside 0 to 4. For example, enumOf(2) gives
     * TSDK_E_VIDEO_ORIENTATION_HORIZONTAL_SCREEN.
     */
    public static TsdkVideoOrientation enumOf(int value)
    {
        for (TsdkVideoOrientation item : values())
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
     * Prints the index rather than the name, so TSDK_E_VIDEO_ORIENTATION_BUTT logs as 4.
     */
    public final String toString()
    {
        return String.valueOf(index);
    }
}
