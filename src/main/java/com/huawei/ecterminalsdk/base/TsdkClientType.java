/*
 * Two client kinds, PC (0) and mobile (1), plus a closing constant at 2, converted between codes
 * and constants by enumOf and getIndex.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkClientType {
    TSDK_E_CLIENT_PC(0),
    TSDK_E_CLIENT_MOBILE(1),
    TSDK_E_CLIENT_BUTT(2);

    private int index;

    private TsdkClientType(int idx) {
        this.index = idx;
    }

    /**
     * Returns null for any code outside 0 to 2, e.g. enumOf(5).
     */
    public static TsdkClientType enumOf(int i) {
        TsdkClientType[] all = values();
        int length = all.length;

        for(int pos = 0; pos < length; ++pos) {
            TsdkClientType c = all[pos];
            if (c.index == i) {
                return c;
            }
        }

        return null;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String toString() {
        return String.valueOf(this.index);
    }
}
