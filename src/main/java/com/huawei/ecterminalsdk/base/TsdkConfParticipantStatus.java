/*
 * Enumerates the states a conference participant can be in, from in-conference (0) through call
 * failure (8), plus a final constant at 9. getIndex, enumOf and toString map each state to and
 * from its int index.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 表示会议参与者的状态。
 */
public enum TsdkConfParticipantStatus {
    /**
     * 已经入会
     */
    TSDK_E_CONF_PARTICIPANT_STATUS_IN_CONF(0),
    /**
     * 呼叫中
     */
    TSDK_E_CONF_PARTICIPANT_STATUS_CALLING(1),
    /**
     * 连接中请稍候
     */
    TSDK_E_CONF_PARTICIPANT_STATUS_JOINING(2),
    /**
     * 已经离会
     */
    TSDK_E_CONF_PARTICIPANT_STATUS_LEAVED(3),
    /**
     * 不存在
     */
    TSDK_E_CONF_PARTICIPANT_STATUS_NO_EXIST(4),
    /**
     * 忙
     */
    TSDK_E_CONF_PARTICIPANT_STATUS_BUSY(5),
    /**
     * 无响应
     */
    TSDK_E_CONF_PARTICIPANT_STATUS_NO_ANSWER(6),
    /**
     * 拒绝
     */
    TSDK_E_CONF_PARTICIPANT_STATUS_REJECT(7),
    /**
     * 呼叫失败
     */
    TSDK_E_CONF_PARTICIPANT_STATUS_CALL_FAILED(8),
    /**
     * 无效值
     */
    TSDK_E_CONF_PARTICIPANT_STATUS_BUTT(9);

    private int index;

    TsdkConfParticipantStatus(int i) {
        this.index = i;
    }

    /**
     * Linear search over values(). Any int outside 0 to 9 returns null, while enumOf(5), for
     * example, gives TSDK_E_CONF_PARTICIPANT_STATUS_BUSY.
     */
    public static TsdkConfParticipantStatus enumOf(int i) {
        for (TsdkConfParticipantStatus status : values()) {
            if (status.index == i) {
                return status;
            }
        }
        return null;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public final String toString() {
        // Returns the index as text, so the BUSY constant prints as "5".
        return String.valueOf(this.index);
    }

}
