/*
 * Reports why a login failed: a reason code and text, a lock interval and the retries left. All
 * four are set once in the constructor and read through getters.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Why a login failed.
 */
public class TsdkLoginFailedInfo {
    private int reasonCode;
    private String reasonDescription;
    private int lockInterval;
    private int residualRetryTimes;

    /**
     * Stores the arguments without checking, so a negative count or a null description is kept as
     * is.
     */
    public TsdkLoginFailedInfo(int reasonCode, String reasonDescription, int lockInterval, int residualRetryTimes) {
        this.reasonCode = reasonCode;
        this.reasonDescription = reasonDescription;
        this.lockInterval = lockInterval;
        this.residualRetryTimes = residualRetryTimes;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public int getLockInterval() {
        return lockInterval;
    }

    public int getResidualRetryTimes() {
        return residualRetryTimes;
    }

    /**
     * Prints all four fields, so the reason text appears in logs exactly as received.
     */
    @Override
    public String toString() {
        return "TsdkLoginFailedInfo{reasonCode=" + reasonCode
                + ", reasonDescription=" + reasonDescription
                + ", lockInterval=" + lockInterval
                + ", residualRetryTimes=" + residualRetryTimes
                + "}";
    }
}
