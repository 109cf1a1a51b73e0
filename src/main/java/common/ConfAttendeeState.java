/*
 * Maps conference attendee states to codes 0 to 5 in both directions: getByIndex turns a received
 * code into a constant, and getIndex or toString turns a constant back into its code.
 */
package common;

public enum ConfAttendeeState
{
    /** 参会者正在呼叫 */
    CALL_E_CONF_ATTENDEE_INVITING(0),
    
    /** 参会者呼叫失败 */
    CALL_E_CONF_ATTENDEE_INVITE_FAIL(1),
    
    /** 参会者加入失败 */
    CALL_E_CONF_ATTENDEE_ADD_FAIL(2),
    
    /** 参会者在会议中 */
    CALL_E_CONF_ATTENDEE_INCONF(3),
    
    /** 参会者目前没有在会议中 */
    CALL_E_CONF_ATTENDEE_OUT(4),
    
    /** 最大值 */
    CALL_E_CONF_ATTENDEE_STATE_BUTT(5);
    
    /**
     * Code fixed per constant; the five real states use 0 to 4 and the upper bound uses 5.
     */
    private int index;
    
    private ConfAttendeeState(int index)
    {
        this.index = index;
    }
    
    /**
     * Checks the codes 0 to 4 in order. An unlisted value such as 5, -1 or 12 returns
     * CALL_E_CONF_ATTENDEE_STATE_BUTT, so callers should test for that constant rather than expect
     * null.
     */
    public static ConfAttendeeState getByIndex(int index)
    {
        if (CALL_E_CONF_ATTENDEE_INVITING.getIndex() == index)
        {
            return CALL_E_CONF_ATTENDEE_INVITING;
        }
        else if (CALL_E_CONF_ATTENDEE_INVITE_FAIL.getIndex() == index)
        {
            return CALL_E_CONF_ATTENDEE_INVITE_FAIL;
        }
        else if (CALL_E_CONF_ATTENDEE_ADD_FAIL.getIndex() == index)
        {
            return CALL_E_CONF_ATTENDEE_ADD_FAIL;
        }
        else if (CALL_E_CONF_ATTENDEE_INCONF.getIndex() == index)
        {
            return CALL_E_CONF_ATTENDEE_INCONF;
        }
        else if (CALL_E_CONF_ATTENDEE_OUT.getIndex() == index)
        {
            return CALL_E_CONF_ATTENDEE_OUT;
        }
        else
        {
            return CALL_E_CONF_ATTENDEE_STATE_BUTT;
        }
        
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Gives e.g. "3" for an attendee in the conference, not the constant name.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
