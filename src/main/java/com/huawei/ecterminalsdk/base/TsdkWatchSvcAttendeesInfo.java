package com.huawei.ecterminalsdk.base;

import java.util.List;

public class TsdkWatchSvcAttendeesInfo {
    /**
     * Indicates the number of watched participants.
     * Mandatory
     */
    private int watchAttendeeNum;

    /**
     * Indicates the information about the watched participant in the watch list.
     * Mandatory
     */
    private List<TsdkWatchSvcAttendees> watchAttendeeList;


    public TsdkWatchSvcAttendeesInfo() {
    }

    /**
     * The count is not derived from the list. Passing 2 with a three-entry list keeps both values
     * as given. The list is held by reference, so later changes to it show here.
     */
    public TsdkWatchSvcAttendeesInfo(int watchAttendeeNum, List<TsdkWatchSvcAttendees> watchAttendeeList) {
        this.watchAttendeeNum = watchAttendeeNum;
        this.watchAttendeeList = watchAttendeeList;
    }


    /**
     * Obtains the information about a watched participant.
     *
     * @return Indicates the information about a watched participant.
     */
    public List<TsdkWatchSvcAttendees> getWatchAttendeeList() {
        return watchAttendeeList;
    }

    /**
     * Obtains the number of watched persons.
     *
     * @return the watchAttendeeNum.
     */
    public int getWatchAttendeeNum() {
        return watchAttendeeNum;
    }

    /**
     * Sets the information about a watched participant.
     *
     * @param watchAttendeeList Indicates the information about a watched participant.
     */
    public void setWatchAttendeeList(List<TsdkWatchSvcAttendees> watchAttendeeList) {
        this.watchAttendeeList = watchAttendeeList;
    }

    /**
     * Sets the number of watched persons.
     *
     * @param watchAttendeeNum Indicates the watchAttendeeNum.
     */
    public void setWatchAttendeeNum(int watchAttendeeNum) {
        this.watchAttendeeNum = watchAttendeeNum;
    }

    @Override
    public String toString() {
        // Unlike in TsdkWatchAttendeesInfo, the count is printed unfiltered. Only the list goes
        // through listMakeUp.
        return "TsdkWatchSvcAttendeesInfo{" +
                "watchAttendeeNum=" + watchAttendeeNum +
                ", watchAttendeeList=" + TsdkLogHelper.listMakeUp(watchAttendeeList) +
                '}';
    }

}
