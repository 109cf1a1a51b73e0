/*
 * Converts call authentication types to and from the codes 0 to 3 through getByIndex and getIndex,
 * and toString gives the code as text.
 */
package common;

public enum AuthType
{
    /** 没有鉴权 */
    CALL_E_AUTH_TYPE_NO(0),
    
    /** 本地鉴权 */
    CALL_E_AUTH_TYPE_LOCAL(1),
    
    /** 服务器鉴权 */
    CALL_E_AUTH_TYPE_EXTERNAL(2),
    
    /** 最大值 */
    CALL_E_AUTH_TYPE_BUTT(3);
    
    private int index;
    
    private AuthType(int index)
    {
        this.index = index;
    }
    
    /**
     * Codes 0, 1 and 2 map to their own constants. Every other value, such as -1 or 7, becomes
     * CALL_E_AUTH_TYPE_BUTT, which also owns code 3.
     */
    public static AuthType getByIndex(int index)
    {
        if (CALL_E_AUTH_TYPE_NO.getIndex() == index)
        {
            return CALL_E_AUTH_TYPE_NO;
        }
        else if (CALL_E_AUTH_TYPE_LOCAL.getIndex() == index)
        {
            return CALL_E_AUTH_TYPE_LOCAL;
        }
        else if (CALL_E_AUTH_TYPE_EXTERNAL.getIndex() == index)
        {
            return CALL_E_AUTH_TYPE_EXTERNAL;
        }
        else
        {
            return CALL_E_AUTH_TYPE_BUTT;
        }
        
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Yields the digit string, e.g. "1" for local authentication.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
