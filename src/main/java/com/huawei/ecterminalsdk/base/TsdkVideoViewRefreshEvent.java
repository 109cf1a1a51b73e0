/*
 * Two local-view refresh events, indexed 1 and 2, converted to and from ints through getIndex and
 * enumOf.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkVideoViewRefreshEvent
{
    TSDK_E_VIDEO_LOCAL_VIEW_ADD(1),
    TSDK_E_VIDEO_LOCAL_VIEW_REMOVE(2);

    private int index;

    private TsdkVideoViewRefreshEvent(int index)
    {
        this.index = index;
    }

    /**
     * Indexes start at 1, so enumOf(0) returns null, as does any value other than 1 or 2.
     */
    public static TsdkVideoViewRefreshEvent enumOf(int value)
    {
        for (TsdkVideoViewRefreshEvent item : values())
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
