/*
 * Lists the conference operations as constants, each carrying a fixed int index from 0 to 29, and
 * converts between a constant and that index. getIndex reads the index, enumOf finds the constant
 * for a given int, and toString returns the index as decimal text. Every conversion goes through
 * the stored index and never through the constant's position, so the number written in each
 * declaration fixes that operation's int.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 会议操作类型。
 */
public enum TsdkConfOperationType {
    /**
     * 操作的起始值
     */
    TSDK_E_CONF_OPERATION_BEGIN(0),
    /**
     * 升级会议
     */
    TSDK_E_CONF_UPGRADE_CONF(1),
    /**
     * 静音会议
     */
    TSDK_E_CONF_MUTE_CONF(2),
    /**
     * 取消静音会议
     */
    TSDK_E_CONF_UNMUTE_CONF(3),
    /**
     * 锁定会议
     */
    TSDK_E_CONF_LOCK_CONF(4),
    /**
     * 解锁会议
     */
    TSDK_E_CONF_UNLOCK_CONF(5),
    /**
     * 添加与会者
     */
    TSDK_E_CONF_ADD_ATTENDEE(6),
    /**
     * 删除与会者
     */
    TSDK_E_CONF_REMOVE_ATTENDEE(7),
    /**
     * 重呼与会者
     */
    TSDK_E_CONF_REDIAL_ATTENDEE(8),
    /**
     * 挂断与会者
     */
    TSDK_E_CONF_HANG_UP_ATTENDEE(9),
    /**
     * 静音与会者
     */
    TSDK_E_CONF_MUTE_ATTENDEE(10),
    /**
     * 取消静音与会者
     */
    TSDK_E_CONF_UNMUTE_ATTENDEE(11),
    /**
     * 设置与会者举手
     */
    TSDK_E_CONF_SET_HANDUP(12),
    /**
     *取消与会者举手
     */
    TSDK_E_CONF_CANCLE_HANDUP(13),
    /**
     * 设置视频模式
     */
    TSDK_E_CONF_SET_VIDEO_MODE(14),
    /**
     * 设置观看与会者
     */
    TSDK_E_CONF_WATCH_ATTENDEE(15),
    /**
     * 广播与会者
     */
    TSDK_E_CONF_BROADCAST_ATTENDEE(16),

    /**
     * 取消广播与会者
     */
    TSDK_E_CONF_CANCEL_BROADCAST_ATTENDEE(17),
    /**
     * 请求主席
     */
    TSDK_E_CONF_REQUEST_CHAIRMAN(18),
    /**
     * 释放主席
     */
    TSDK_E_CONF_RELEASE_CHAIRMAN(19),
    /**
     * 延长会议
     */
    TSDK_E_CONF_POSTPONE_CONF(20),
    /**
     * 请求主讲人
     */
    TSDK_E_CONF_REQUEST_PRESENTER(21),
    /**
     * 设置演讲人
     */
    TSDK_E_CONF_SET_PRESENTER(22),
    /**
     * 开启录播
     */
    TSDK_E_CONF_START_RECORD_BROADCAST(23),
    /**
     * 停止录播
     */
    TSDK_E_CONF_STOP_RECORD_BROADCAST(24),
    /**
     * 开启直播
     */
    TSDK_E_CONF_START_LIVE_BROADCAST(25),
    /**
     * 停止直播
     */
    TSDK_E_CONF_STOP_LIVE_BROADCAST(26),
    /**
     * 点名
     */
    TSDK_E_CONF_ROLL_CALL(27),
    /**
     * 设置合成画面
     */
    TSDK_E_CONF_SET_MIXED_PICTRUE(28),
    /**
     * 操作的终值
     */
    TSDK_E_CONF_OPERATION_BUTT(29);

    /**
     * Set once by the constructor. Each constant here has a distinct index, so enumOf can match at
     * most one constant.
     */
    private int index;

    TsdkConfOperationType(int index) {
        this.index = index;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose index equals i, or
     * null when none does. For example, enumOf(2) gives TSDK_E_CONF_MUTE_CONF, while enumOf(30)
     * and enumOf(-1) give null, so callers must check for null.
     */
    public static TsdkConfOperationType enumOf(int i) {
        for (TsdkConfOperationType confOperationType : values()) {
            if (confOperationType.index == i) {
                return confOperationType;
            }
        }
        return null;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * 将枚举类TsdkConfOperationType对象内的index值转化成对应的String类型。
     *
     * @return string
     */
    @Override
    public final String toString() {
        // Yields the number, not the constant name: TSDK_E_CONF_LOCK_CONF prints as "4". Use
        // name() to get the label.
        return String.valueOf(this.index);
    }
}
