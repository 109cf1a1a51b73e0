/*
 * Maps the terminal's recording status, stopped (0) or started (1), plus a final constant at 2, to
 * and from int indexes.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkConfRecordStatus {
    /**
     * 终端停止录播
     */
    TSDK_E_CONF_RECORD_STOP(0),

    /**
     * 终端开始录播
     */
    TSDK_E_CONF_RECORD_START(1),

    /**
     * 无效值
     */
    TSDK_E_CONF_RECORD_STATUS_BUTT(2);

    private int index;

    TsdkConfRecordStatus(int i) {
        this.index = i;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Scans values() for a matching index. enumOf(1) gives TSDK_E_CONF_RECORD_START, and any
     * unmatched value gives null.
     */
    public static TsdkConfRecordStatus enumOf(int value) {
        for (TsdkConfRecordStatus recordStatus : values()) {
            if (recordStatus.index == value) {
                return recordStatus;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.index);
    }
}
