/*
 * Maps the media transport security mode to code 1 for SRTP and code 0 for plain RTP, with 2 as
 * the invalid value.
 */
package common;

public enum TransportType
{
    /** srtp安全模式，SDP安全协商使用AVP/SAVP模式 */
    MEDIASERVICE_TRANS_SRTP(1),
    /** 非安全模式 SDP安全协商使用RTP/AVP模式 */
    MEDIASERVICE_TRANS_RTP(0),
    /** 无效值 */
    MEDIASERVICE_TRANS_INVALID_TYPE(2);

    private int index;
    
    private TransportType(int index)
    {
        this.index = index;
    }
    /**
     * Only 1 and 0 map to SRTP and RTP; any other value, e.g. 2 or -1, returns
     * MEDIASERVICE_TRANS_INVALID_TYPE.
     */
    public static TransportType getByIndex(int index)
    {
        if (MEDIASERVICE_TRANS_SRTP.getIndex() == index)
        {
            return MEDIASERVICE_TRANS_SRTP;
        }
        else if (MEDIASERVICE_TRANS_RTP.getIndex() == index)
        {
            return MEDIASERVICE_TRANS_RTP;
        }
        else 
        {
            return MEDIASERVICE_TRANS_INVALID_TYPE;
        }
    }
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Returns e.g. "0" for plain RTP.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
