/*
 * Distinguishes an attendee (0) from the chairman (1), with a final constant at 2, and converts a
 * role to and from its int index.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 会议角色。
 */
public enum TsdkConfRole {
    /**
     * 与会人员
     */
    TSDK_E_CONF_ROLE_ATTENDEE(0),
    /**
     * 主席
     */
    TSDK_E_CONF_ROLE_CHAIRMAN(1),
    /**
     * 终值
     */
    TSDK_E_CONF_ROLE_BUTT(2);

    private int index;

    TsdkConfRole(int i) {
        this.index = i;
    }

    /**
     * Returns null for any index other than 0, 1 and 2, so an unknown role value comes back as
     * null.
     */
    public static TsdkConfRole enumOf(int i) {
        for (TsdkConfRole confRole : values()) {
            if (confRole.index == i) {
                return confRole;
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
