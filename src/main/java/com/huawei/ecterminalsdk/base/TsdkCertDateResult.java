/*
 * Holds a certificate's start and end dates as strings. There are no setters or constructor
 * arguments, so both fields stay null until filled from outside.
 */
package com.huawei.ecterminalsdk.base;

/**
 * A certificate's validity: start and end dates.
 */
public class TsdkCertDateResult {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "TsdkCertDateResult{startTime=" + startTime
                + ", endTime=" + endTime
                + "}";
    }
}
