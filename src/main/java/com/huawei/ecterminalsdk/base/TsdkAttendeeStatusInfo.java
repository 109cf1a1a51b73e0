/*
 * Holds an attendee's status as ints. isOnlyInDataConf and isSelf can only be read here, while
 * state can only be set, from a TsdkConfParticipantStatus.
 */
package com.huawei.ecterminalsdk.base;

/**
 * An attendee's status.
 */
public class TsdkAttendeeStatusInfo {
    private int isOnlyInDataConf;
    private int isSelf;
    private int state;

    public TsdkAttendeeStatusInfo() {
    }

    public int getIsOnlyInDataConf() {
        return isOnlyInDataConf;
    }

    public int getIsSelf() {
        return isSelf;
    }

    /**
     * Keeps only state.getIndex(); a null state throws NullPointerException.
     */
    public void setState(TsdkConfParticipantStatus state) {
        this.state = state.getIndex();
    }

    @Override
    public String toString() {
        return "TsdkAttendeeStatusInfo{isOnlyInDataConf=" + isOnlyInDataConf
                + ", isSelf=" + isSelf
                + ", state=" + state
                + "}";
    }
}
