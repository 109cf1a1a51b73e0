/*
 * Pairs an attendee's status info with its base info; either part may be null.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 会议与会者信息
 */
public class TsdkAttendee {
    /**
     * 会议与会者状态信息
     */
    private TsdkAttendeeStatusInfo statusInfo;
    /**
     * 会议与会者基本信息
     */
    private TsdkAttendeeBaseInfo baseInfo;

    /**
     * Both parts stay null until they are set.
     */
    public TsdkAttendee() {

    }

    public TsdkAttendee(TsdkAttendeeStatusInfo statusInfo, TsdkAttendeeBaseInfo baseInfo) {
        this.statusInfo = statusInfo;
        this.baseInfo = baseInfo;
    }

    public TsdkAttendeeBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public TsdkAttendeeStatusInfo getStatusInfo() {
        return statusInfo;
    }

    public void setBaseInfo(TsdkAttendeeBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setStatusInfo(TsdkAttendeeStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    /**
     * A null part prints as "null" instead of throwing. A part that is present uses its own
     * toString, and for base info that filters the personal fields.
     */
    @Override
    public String toString() {
        return "TsdkAttendee{" +
                "statusInfo=" + (statusInfo == null ? "null" : statusInfo.toString()) +
                ", baseInfo=" + (baseInfo == null ? "null" : baseInfo.toString()) +
                '}';
    }
}
