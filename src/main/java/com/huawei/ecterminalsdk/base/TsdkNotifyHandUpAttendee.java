/*
 * Pairs an attendee status object with an attendee base-info object. Both fields start null and
 * change only through their setters.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 举手与会者信息
 *
 */
public class TsdkNotifyHandUpAttendee {
    private TsdkAttendeeStatusInfo statusInfo;
    private TsdkAttendeeBaseInfo baseInfo;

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
     * The text begins with TsdkHandUpAttendee, not this class's name. For an unset field it writes
     * the word null instead of calling toString on it, so a half-filled object prints without
     * throwing.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TsdkHandUpAttendee{");
        sb.append("statusInfo=").append(statusInfo == null ? "null" : statusInfo.toString());
        sb.append(", baseInfo=").append(baseInfo == null ? "null" : baseInfo.toString());
        sb.append('}');
        return sb.toString();
    }
}
