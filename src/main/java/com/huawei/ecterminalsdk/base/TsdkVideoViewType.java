/*
 * Video view kinds with indexes 1 to 4, each one above its ordinal, so getIndex() and ordinal()
 * differ.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkVideoViewType
{
    TSDK_E_VIEW_LOCAL_PREVIEW(1),
    TSDK_E_VIEW_VIDEO_VIEW(2),
    TSDK_E_VIEW_AUX_DATA_VIEW(3),
    TSDK_E_VIDEO_VIEW_BUTT(4);

    private int index;

    private TsdkVideoViewType(int index)
    {
        this.index = index;
    }

    /**
     * enumOf(0) returns null, and enumOf(3) returns TSDK_E_VIEW_AUX_DATA_VIEW, not the fourth
     * constant.
     */
    public static TsdkVideoViewType enumOf(int value)
    {
        for (TsdkVideoViewType item : values())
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

    public final String toString()
    {
        return String.valueOf(index);
    }
}
