/*
 * Maps signalling protocols to code 1 for SIP and code 2 for H323, with 3 as the bound.
 */
package common;

public enum ProtocolType
{
    /** SIP方式 */
    CALL_D_PROTOCOL_TYPE_SIP(1),
    
    /** H323方式 */
    CALL_D_PROTOCOL_TYPE_H323(2),
    
    /** 最大值 */
    CALL_D_PROTOCOL_TYPE_BUTT(3);
    
    private int index;
    
    private ProtocolType(int index)
    {
        this.index = index;
    }
    
    /**
     * Any value other than 1 or 2, including 0, returns CALL_D_PROTOCOL_TYPE_BUTT, so an unset
     * zero code is treated as the bound.
     */
    public static ProtocolType getByIndex(int index)
    {
        if (CALL_D_PROTOCOL_TYPE_SIP.getIndex() == index)
        {
            return CALL_D_PROTOCOL_TYPE_SIP;
        }
        else if (CALL_D_PROTOCOL_TYPE_H323.getIndex() == index)
        {
            return CALL_D_PROTOCOL_TYPE_H323;
        }
        else
        {
            return CALL_D_PROTOCOL_TYPE_BUTT;
        }
        
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Returns e.g. "1" for SIP.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
