/*
 * Maps each server type to a fixed integer index, and enumOf performs the reverse lookup.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkServerType
{
    TSDK_E_SERVER_TYEP_SMC(0),
    TSDK_E_SERVER_TYPE_UAP(1),
    TSDK_E_SERVER_TYPE_BUTT(2);

    private int index;

    private TsdkServerType(int index)
    {
        this.index = index;
    }

    /**
     * Linear scan over values(). An index with no constant, such as 3 or -1, yields null rather
     * than an exception.
     */
    public static TsdkServerType enumOf(int value)
    {
        for (TsdkServerType item : values())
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
