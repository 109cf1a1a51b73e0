/*
 * Maps firewall traversal modes to codes 0 to 3 and back. Codes outside that range are logged and
 * treated as the line mode.
 */
package common;

public enum FireWallMode
{
    /** 前置路由器NAT映射模式 */
    CALL_E_FIREWALL_MODE_LINE(0),
    
    /** 路由器共网防火墙穿越和透传模式 */
    CALL_E_FIREWALL_MODE_STG(1),
    
    /** 方案适用为3G等无线网场景 */
    CALL_E_FIREWALL_MODE_INNERSVN(2),
    
    /** 无效 */
    CALL_E_FIREWALL_MODE_BUTT(3);
    
    private int index;
    
    private FireWallMode(int index)
    {
        this.index = index;
    }
    
    /**
     * Codes 0 to 3 each resolve to their own constant, including CALL_E_FIREWALL_MODE_BUTT at 3.
     * Anything else, e.g. -1 or 4, logs an error under the tag "callsdk" and returns
     * CALL_E_FIREWALL_MODE_LINE.
     */
    public static FireWallMode getByIndex(int index)
    {
        FireWallMode mode;
        if (CALL_E_FIREWALL_MODE_LINE.getIndex() == index)
        {
            mode = CALL_E_FIREWALL_MODE_LINE;
        }
        else if (CALL_E_FIREWALL_MODE_STG.getIndex() == index)
        {
            mode = CALL_E_FIREWALL_MODE_STG;
        }
        else if (CALL_E_FIREWALL_MODE_INNERSVN.getIndex() == index)
        {
            mode = CALL_E_FIREWALL_MODE_INNERSVN;
        }
        else if (CALL_E_FIREWALL_MODE_BUTT.getIndex() == index)
        {
            mode = CALL_E_FIREWALL_MODE_BUTT;
        }
        else
        {
            AppLog.error("callsdk", "wrong firewallmode");
            mode = CALL_E_FIREWALL_MODE_LINE;
        }
        
        return mode;
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Gives the code as text, e.g. "1" for CALL_E_FIREWALL_MODE_STG.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
