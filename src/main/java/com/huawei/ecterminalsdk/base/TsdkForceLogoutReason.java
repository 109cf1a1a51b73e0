/*
 * Lists why a session was forcibly logged out: login elsewhere, account stopped or account
 * expired, with indexes 0 to 2 and a final constant at 3. Each reason converts to and from its int
 * index.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 强制登出原因枚举。
 */
public enum TsdkForceLogoutReason {
    /**
     * 因在其他地方登录而被强制登出
     */
    TSDK_E_FORCE_LOGOUT_BY_LOGIN_ELSEWHERE(0),

    /**
     * 账号已停用
     */
    TSDK_E_FORCE_LOGOUT_BY_ACCOUNT_STOP_USE(1),

    /**
     * 账号已过期
     */
    TSDK_E_FORCE_LOGOUT_BY_ACCOUNT_EXPIRED(2),

    /**
     * 无效值
     */
    TSDK_E_FORCE_LOGOUT_REASON_BUTT(3);

    private int index;

    TsdkForceLogoutReason(int index) {
        this.index = index;
    }

    /**
     * Compares through getIndex(). An index with no match, such as 4, falls through the loop and
     * returns null, so callers must handle null.
     */
    public static TsdkForceLogoutReason enumOf(int index) {
        for (TsdkForceLogoutReason reason : values()) {
            if (reason.getIndex() == index) {
                return reason;
            }
        }

        return null;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * 将枚举类对象内的index值转化成对应的String类型。
     *
     * @return string
     */
    @Override
    public final String toString() {
        return String.valueOf(index);
    }
}
