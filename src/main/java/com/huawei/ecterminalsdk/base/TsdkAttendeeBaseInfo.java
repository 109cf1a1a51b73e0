/*
 * Describes one conference attendee with string fields for name, contact and account, plus two
 * enum-backed codes, terminal type and role. Both codes are kept as int indexes.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 与会者基本信息
 */
public class TsdkAttendeeBaseInfo {
    /**
     * 显示名
     */
    private String displayName;
    /**
     * 终端类型
     *
     * @see TsdkConfTerminalType
     */
    private int terminalType;
    /**
     * 短信号码
     */
    private String sms;
    /**
     * 号码
     */
    private String number;
    /**
     * 角色
     *
     * @see TsdkConfRole
     */
    private int role;
    /**
     * 邮箱地址
     */
    private String email;
    /**
     * 用户id
     */
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the stored index, not a TsdkConfRole, so compare it with getIndex() of a constant.
     * It is 0 if setRole was never called.
     */
    public int getRole() {
        return role;
    }

    public String getSms() {
        return sms;
    }

    /**
     * Like getRole, this returns the raw TsdkConfTerminalType index rather than the enum.
     */
    public int getTerminalType() {
        return terminalType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Stores role.getIndex(), and a null argument throws NullPointerException.
     */
    public void setRole(TsdkConfRole role) {
        this.role = role.getIndex();
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    /**
     * Uses the same index conversion as setRole, and null likewise throws.
     */
    public void setTerminalType(TsdkConfTerminalType confTerminalType) {
        this.terminalType = confTerminalType.getIndex();
    }

    /**
     * Every string field is filtered through TsdkLogHelper.sensitiveInfoFilter, while the two int
     * codes print unchanged.
     */
    @Override
    public String toString() {
        return "TsdkAttendeeBaseInfo{" +
                "displayName='" + TsdkLogHelper.sensitiveInfoFilter(displayName).get() + '\'' +
                ", terminalType=" + terminalType +
                ", sms='" + TsdkLogHelper.sensitiveInfoFilter(sms).get() + '\'' +
                ", number='" + TsdkLogHelper.sensitiveInfoFilter(number).get() + '\'' +
                ", role=" + role +
                ", email='" + TsdkLogHelper.sensitiveInfoFilter(email).get() + '\'' +
                ", accountId='" + TsdkLogHelper.sensitiveInfoFilter(accountId).get() + '\'' +
                '}';
    }
}
