/*
 * Maps conference attendee roles to codes 0 to 4 and back, with the same constant names and codes
 * as ConfRole. A value of one type reaches the other only through getIndex and getByIndex.
 */
package common;

public enum ConfAttendeeType
{
    /** 参会人角色为会议普通参会人 */
    CALL_E_CONF_ROLE_ATTENDEE(0),
    
    /** 参会人角色会议主席人 */
    CALL_E_CONF_ROLE_CHAIRMAN(1),
    
    /** 传递码流参会人角色 */
    CALL_E_CONF_ROLE_CONFCHAIN(2),
    
    /** 无码流会议主席角色 */
    CALL_E_CONF_ROLE_CHAIRMAN_DN(3),
    
    /** 最大值 */
    CALL_E_CONF_ROLE_BUTT(4);
    
    /**
     * Code of the role, fixed per constant.
     */
    private int index;
    
    private ConfAttendeeType(int index)
    {
        this.index = index;
    }
    
    /**
     * Codes 0 to 3 select their roles; anything else, e.g. 4 or -1, returns CALL_E_CONF_ROLE_BUTT.
     */
    public static ConfAttendeeType getByIndex(int index)
    {
        if (CALL_E_CONF_ROLE_ATTENDEE.getIndex() == index)
        {
            return CALL_E_CONF_ROLE_ATTENDEE;
        }
        else if (CALL_E_CONF_ROLE_CHAIRMAN.getIndex() == index)
        {
            return CALL_E_CONF_ROLE_CHAIRMAN;
        }
        else if (CALL_E_CONF_ROLE_CONFCHAIN.getIndex() == index)
        {
            return CALL_E_CONF_ROLE_CONFCHAIN;
        }
        else if (CALL_E_CONF_ROLE_CHAIRMAN_DN.getIndex() == index)
        {
            return CALL_E_CONF_ROLE_CHAIRMAN_DN;
        }
        else
        {
            return CALL_E_CONF_ROLE_BUTT;
        }
        
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Returns the code as text, e.g. "1" for the chairman.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
