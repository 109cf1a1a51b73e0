/*
 * Maps service account types to integer indexes 0 to 3, which follow declaration order, and back
 * again.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkServiceAccountType
{
    TSDK_E_VOIP_SERVICE_ACCOUNT(0),
    TSDK_E_IM_SERVICE_ACCOUNT(1),
    TSDK_E_UNKNOWN_SERVICE_ACCOUNT(2),
    TSDK_E_SERVICE_ACCOUNT_BUTT(3);

    private int index;

    private TsdkServiceAccountType(int index)
    {
        this.index = index;
    }

    /**
     * Returns null for any value outside 0 to 3, so callers must null-check. For example,
     * enumOf(1) returns TSDK_E_IM_SERVICE_ACCOUNT.
     */
    public static TsdkServiceAccountType enumOf(int value)
    {
        for (TsdkServiceAccountType item : values())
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
     * Prints the index, not the constant name, so TSDK_E_UNKNOWN_SERVICE_ACCOUNT logs as 2.
     */
    public final String toString()
    {
        return String.valueOf(index);
    }
}
