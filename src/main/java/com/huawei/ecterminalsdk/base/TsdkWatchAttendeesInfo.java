/*
 * Holds a count of watched attendees and a list of TsdkWatchAttendees entries, set through the
 * constructor or setters, and renders both for logging. The count is stored separately and nothing
 * here keeps it equal to the list's size.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

public class TsdkWatchAttendeesInfo {

    private int watchAttendeeNum;
    private List<TsdkWatchAttendees> watchAttendeeList;

    public TsdkWatchAttendeesInfo() {
    }

    public TsdkWatchAttendeesInfo(int watchAttendeeNum, List<TsdkWatchAttendees> watchAttendeeList) {
        this.watchAttendeeNum = watchAttendeeNum;
        this.watchAttendeeList = watchAttendeeList;
    }

    public List<TsdkWatchAttendees> getWatchAttendeeList() {
        return watchAttendeeList;
    }

    public int getWatchAttendeeNum() {
        return watchAttendeeNum;
    }

    public void setWatchAttendeeList(List<TsdkWatchAttendees> watchAttendeeList) {
        this.watchAttendeeList = watchAttendeeList;
    }

    public void setWatchAttendeeNum(int watchAttendeeNum) {
        this.watchAttendeeNum = watchAttendeeNum;
    }

    @Override
    public String toString() {
        // The count is routed through TsdkLogHelper.sensitiveInfoFilter and the list through
        // TsdkLogHelper.listMakeUp instead of being concatenated directly.
        return "TsdkWatchAttendeesInfo{" +
                "watchAttendeeNum=" + TsdkLogHelper.sensitiveInfoFilter(watchAttendeeNum).get() +
                ", watchAttendeeList=" + TsdkLogHelper.listMakeUp(watchAttendeeList) +
                '}';
    }
}
