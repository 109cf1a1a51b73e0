/*
 * Maps reinvite kinds to the fixed integer codes 0 to 3. enumOf reverses getIndex, and toString
 * prints the code, so TSDK_E_REINVITE_HOLD.toString() gives "1".
 */
package com.huawei.ecterminalsdk.base;

/**
 * 再邀请的一些设置（加H、去H等）
 */
public enum TsdkReinviteType {
    TSDK_E_REINVITE_NONE(0),//VOIP类型INVITE消息
    TSDK_E_REINVITE_HOLD(1), //加H
    TSDK_E_REINVITE_UNHOLD(2),//去H
    TSDK_E_REINVITE_BUTT(3);

    private int index;

    TsdkReinviteType(int value) {
        this.index = value;
    }

    /**
     * Scans values() in order, so enumOf(2) returns TSDK_E_REINVITE_UNHOLD, while an unmatched
     * code such as 9 returns null and callers must check for it.
     */
    public static TsdkReinviteType enumOf(int index) {
        for (TsdkReinviteType type : TsdkReinviteType.values()) {
            if (type.getIndex() == index) {
                return type;
            }
        }
        return null;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String toString() {
        return String.valueOf(index);
    }
}
