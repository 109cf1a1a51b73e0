/*
 * Enumerates the lifecycle states of a conference (scheduled, creating, in progress and destroyed)
 * plus a final constant at 4. Each state carries a fixed int index used for conversion in both
 * directions.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 会议状态。
 */
public enum TsdkConfState {
    /**
     * 会议预约
     */
    TSDK_E_CONF_STATE_SCHEDULE(0),
    /**
     * 会议创建中
     */
    TSDK_E_CONF_STATE_CREATING(1),
    /**
     * 会议进行中
     */
    TSDK_E_CONF_STATE_GOING(2),
    /**
     * 会议已经销毁
     */
    TSDK_E_CONF_STATE_DESTROYED(3),
    /**
     * 会议状态终值
     */
    TSDK_E_CONF_STATE_BUTT(4);

    private int index;

    TsdkConfState(int i) {
        this.index = i;
    }

    /**
     * Returns null for unmatched values. TsdkConfStatusInfo stores these indexes as plain ints, so
     * TsdkConfState.enumOf(getConfState()) recovers the constant.
     */
    public static TsdkConfState enumOf(int i) {
        for (TsdkConfState confState : values()) {
            if (confState.index == i) {
                return confState;
            }
        }
        return null;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.index);
    }
}
