/*
 * Lists the authentication types, each tied to an int index; BUTT marks the end of the range.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 认证类型
 */
public enum TsdkAuthType {
    /**
     * 普通认证
     */
    TSDK_E_AUTH_NORMAL(0),

    /**
     * 边界值
     */
    TSDK_E_AUTH_BUTT(1);

    private int index;

    TsdkAuthType(int index) {
        this.index = index;
    }

    /**
     * 根据索引值获取枚举
     *
     * @param index 索引值
     * @return 对应的枚举，未匹配时返回null
     */
    public static TsdkAuthType enumOf(int index) {
        // Scans values() in order. An unknown index such as 5 returns null, so callers must check
        // for null.
        for (TsdkAuthType type : values()) {
            if (type.index == index) {
                return type;
            }
        }
        return null;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Prints the index, so TSDK_E_AUTH_NORMAL shows as "0" rather than its name.
     */
    @Override
    public final String toString() {
        return String.valueOf(index);
    }
}
