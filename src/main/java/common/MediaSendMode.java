/*
 * Maps media direction modes to the codes 0, 1, 2, 4 and 8 and back, with
 * CALL_E_MEDIA_SENDMODE_INVALID as the result for unknown codes.
 */
package common;

public enum MediaSendMode
{
    /** 无向 */
    CALL_E_MEDIA_SENDMODE_INACTIVE(0),
    
    /** 仅发送 */
    CALL_E_MEDIA_SENDMODE_SENDONLY(1),
    
    /** 仅接收 */
    CALL_E_MEDIA_SENDMODE_RECVONLY(2),
    
    /** 收发全开 */
    CALL_E_MEDIA_SENDMODE_SENDRECV(4),
    
    /** 无效 */
    CALL_E_MEDIA_SENDMODE_INVALID(8);
    
    /**
     * Code per mode. No constant has code 3, so the sendonly code plus the recvonly code does not
     * equal the sendrecv code 4.
     */
    private int index;
    
    private MediaSendMode(int index)
    {
        this.index = index;
    }
    
    /**
     * Matches 0, 1, 2 and 4 exactly; any other value, such as 3 or 8, returns
     * CALL_E_MEDIA_SENDMODE_INVALID.
     */
    public static MediaSendMode getByIndex(int index)
    {
        if (CALL_E_MEDIA_SENDMODE_INACTIVE.getIndex() == index)
        {
            return CALL_E_MEDIA_SENDMODE_INACTIVE;
        }
        else if (CALL_E_MEDIA_SENDMODE_SENDONLY.getIndex() == index)
        {
            return CALL_E_MEDIA_SENDMODE_SENDONLY;
        }
        else if (CALL_E_MEDIA_SENDMODE_RECVONLY.getIndex() == index)
        {
            return CALL_E_MEDIA_SENDMODE_RECVONLY;
        }
        else if (CALL_E_MEDIA_SENDMODE_SENDRECV.getIndex() == index)
        {
            return CALL_E_MEDIA_SENDMODE_SENDRECV;
        }
        else
        {
            return CALL_E_MEDIA_SENDMODE_INVALID;
        }
        
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Returns e.g. "4" for send and receive.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
