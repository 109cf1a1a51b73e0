/*
 * Maps call states to fixed int codes and back: enumOf scans the constants for a matching index,
 * and getIndex and toString expose that code, so a live call prints as "3".
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkCallState {
    TSDK_E_CALL_STATE_IDLE(0),
    TSDK_E_CALL_STATE_IN(1),
    TSDK_E_CALL_STATE_OUT(2),
    TSDK_E_CALL_STATE_LIVE(3),
    TSDK_E_CALL_STATE_HOLD(4),
    TSDK_E_CALL_STATE_END(5),
    TSDK_E_CALL_STATE_BUTT(6);

    private int index;

    private TsdkCallState(int idx) {
        this.index = idx;
    }

    /**
     * Linear scan over values(); enumOf(4) returns TSDK_E_CALL_STATE_HOLD, and any code outside 0
     * to 6 returns null, so callers must check the result before use.
     */
    public static TsdkCallState enumOf(int i) {
        TsdkCallState[] all = values();
        int length = all.length;

        for(int pos = 0; pos < length; ++pos) {
            TsdkCallState c = all[pos];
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
