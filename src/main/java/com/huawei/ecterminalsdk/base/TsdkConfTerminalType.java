/*
 * Identifies a conference terminal's protocol, SIP (0) or H323 (1), plus a final constant at 2,
 * and converts between each constant and its int index.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 表示会议中的终端类型。
 */
public enum TsdkConfTerminalType {
    /**
     * SIP 协议终端
     */
    TSDK_E_CONF_TERMINAL_SIP(0),
    /**
     * H323 协议终端
     */
    TSDK_E_CONF_TERMINAL_H323(1),
    /**
     * 无效值
     */
    TSDK_E_CONF_TERMINAL_BUTT(2);

    private int index;

    TsdkConfTerminalType(int i) {
        this.index = i;
    }

    /**
     * Returns null when i is not 0, 1 or 2. enumOf(1) gives TSDK_E_CONF_TERMINAL_H323.
     */
    public static TsdkConfTerminalType enumOf(int i) {
        for (TsdkConfTerminalType terminalType : values()) {
            if (terminalType.index == i) {
                return terminalType;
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
