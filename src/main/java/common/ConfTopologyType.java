/*
 * Maps conference topologies to codes 0 to 3, converting through getByIndex and getIndex, and
 * toString prints the code.
 */
package common;

public enum ConfTopologyType
{
    /** UC多方会议 */
    CALL_E_CONF_TOPOLOGY_UC(0),
    
    /** SMC会议平台 */
    CALL_E_CONF_TOPOLOGY_SMC(1),
    
    /** MediaX会议 */
    CALL_E_CONF_TOPOLOGY_MEDIAX(2),
    
    /** 最大值 */
    CALL_E_CONF_TOPOLOGY_BUTT(3);
    
    private int index;
    
    private ConfTopologyType(int index)
    {
        this.index = index;
    }
    
    /**
     * 0, 1 and 2 select the UC, SMC and MediaX topologies; any other value, e.g. 3 or -5, gives
     * CALL_E_CONF_TOPOLOGY_BUTT.
     */
    public static ConfTopologyType getByIndex(int index)
    {
        if (CALL_E_CONF_TOPOLOGY_UC.getIndex() == index)
        {
            return CALL_E_CONF_TOPOLOGY_UC;
        }
        else if (CALL_E_CONF_TOPOLOGY_SMC.getIndex() == index)
        {
            return CALL_E_CONF_TOPOLOGY_SMC;
        }
        else if (CALL_E_CONF_TOPOLOGY_MEDIAX.getIndex() == index)
        {
            return CALL_E_CONF_TOPOLOGY_MEDIAX;
        }
        else
        {
            return CALL_E_CONF_TOPOLOGY_BUTT;
        }
        
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Prints the code, e.g. "2" for MediaX.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
