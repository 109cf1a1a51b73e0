/*
 * Attendee update kinds coded 0 to 10 in declaration order, with CC_ATTENDEE_UPDATE_BUTT holding
 * the top code. getByIndex turns a raw integer back into a constant by comparing it against each
 * code in turn, while getIndex and toString go the other way, the latter giving the code as
 * decimal text.
 */
package evvovex.common;

/**
 * 与会人员更新类型
 */
public enum AttendeeUpdateType {
    CC_ATTENDEE_UPDATE_JOIN(0),/*0x00*/
    CC_ATTENDEE_UPDATE_LEAVE(1),/*0x01*/
    CC_ATTENDEE_UPDATE_ADD(2),/*0x02*/
    CC_ATTENDEE_UPDATE_DEL(3),/*0x03*/
    CC_ATTENDEE_UPDATE_MUTE(4),/*0x04*/
    CC_ATTENDEE_UPDATE_MUTE_ALL(5),/*0x05*/
    CC_ATTENDEE_UPDATE_UNMUTE_ALL(6),/*0x06*/
    CC_ATTENDEE_UPDATE_NAME(7),/*0x07*/
    CC_ATTENDEE_UPDATE_PSTN(8),/*0x08*/
    CC_ATTENDEE_UPDATE_LOCAL_MUTE(9),/*0x09*/
    CC_ATTENDEE_UPDATE_BUTT(10),/*0x0a*/
    /**
     * The lone semicolon ends the constant list after the trailing comma.
     */
    ;
    /**
     * Ten explicit checks in declaration order; a new constant needs its own check here, or its
     * code would map to CC_ATTENDEE_UPDATE_BUTT.
     */
    public static AttendeeUpdateType getByIndex(int index) {
        if (CC_ATTENDEE_UPDATE_JOIN.getIndex() == index) {
            return CC_ATTENDEE_UPDATE_JOIN;
        }
        if (CC_ATTENDEE_UPDATE_LEAVE.getIndex() == index) {
            return CC_ATTENDEE_UPDATE_LEAVE;
        }
        if (CC_ATTENDEE_UPDATE_ADD.getIndex() == index) {
            return CC_ATTENDEE_UPDATE_ADD;
        }
        if (CC_ATTENDEE_UPDATE_DEL.getIndex() == index) {
            return CC_ATTENDEE_UPDATE_DEL;
        }
        if (CC_ATTENDEE_UPDATE_MUTE.getIndex() == index) {
            return CC_ATTENDEE_UPDATE_MUTE;
        }
        if (CC_ATTENDEE_UPDATE_MUTE_ALL.getIndex() == index) {
            return CC_ATTENDEE_UPDATE_MUTE_ALL;
        }
        if (CC_ATTENDEE_UPDATE_UNMUTE_ALL.getIndex() == index) {
            return CC_ATTENDEE_UPDATE_UNMUTE_ALL;
        }
        if (CC_ATTENDEE_UPDATE_NAME.getIndex() == index) {
            return CC_ATTENDEE_UPDATE_NAME;
        }
        if (CC_ATTENDEE_UPDATE_PSTN.getIndex() == index) {
            return CC_ATTENDEE_UPDATE_PSTN;
        }
        if (CC_ATTENDEE_UPDATE_LOCAL_MUTE.getIndex() == index) {
            return CC_ATTENDEE_UPDATE_LOCAL_MUTE;
        }
        // Reached for BUTT's own code 10 and for every unmatched input, such as -1 or 42.
        return CC_ATTENDEE_UPDATE_BUTT;
    }
    AttendeeUpdateType(int index)
    {
        this.index = index;
    }
    public final int getIndex()
    {
        return index;
    }
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }

    private int index;
}
