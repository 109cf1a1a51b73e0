/*
 * Carries one conference attendee's number, display name, terminal type and rate, filled through
 * setters; toString passes the number and display name through TsdkLogHelper.sensitiveInfoFilter
 * before printing them.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkConfAttendeeInfo {
    private String displayName;
    private String number;
    private String terminalRate;
    private int terminalType;

    public String getDisplayName() {
        return this.displayName;
    }

    public String getNumber() {
        return this.number;
    }

    public String getTerminalRate() {
        return this.terminalRate;
    }

    public int getTerminalType() {
        return this.terminalType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTerminalRate(String terminalRate) {
        this.terminalRate = terminalRate;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public String toString() {
        // A null number or display name is written as the literal null and never reaches the
        // filter, so sensitiveInfoFilter is only called here with a non-null value; terminalType
        // and terminalRate go into the string as they are.
        return "TsdkConfAttendeeInfo{number=\'" +
                (this.number == null ? "null" : TsdkLogHelper.sensitiveInfoFilter(this.number).get()) +
                '\'' +
                ", displayName=\'" +
                (this.displayName == null ? "null" : TsdkLogHelper.sensitiveInfoFilter(this.displayName).get()) +
                '\'' +
                ", terminalType=" + this.terminalType +
                ", terminalRate=" + this.terminalRate +
                '}';
    }
}
