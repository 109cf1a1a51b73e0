/*
 * Maps audio and video call types to codes 0 and 1, with CALL_E_CALL_TYPE_BUTT at 2 as the
 * catch-all.
 */
package common;

public enum CallType
{
    /** 呼叫类型为语音呼叫 */
    CALL_E_CALL_TYPE_IPAUDIO(0),
    
    /** 呼叫类型为视频呼叫 */
    CALL_E_CALL_TYPE_IPVIDEO(1),
    
    /** 最大值 */
    CALL_E_CALL_TYPE_BUTT(2);
    
    private int index;
    
    private CallType(int index)
    {
        this.index = index;
    }
    
    /**
     * Any value other than 0 or 1 returns CALL_E_CALL_TYPE_BUTT, so an unknown code is never
     * rejected with an exception or null.
     */
    public static CallType getByIndex(int index)
    {
        if (CALL_E_CALL_TYPE_IPAUDIO.getIndex() == index)
        {
            return CALL_E_CALL_TYPE_IPAUDIO;
        }
        else if (CALL_E_CALL_TYPE_IPVIDEO.getIndex() == index)
        {
            return CALL_E_CALL_TYPE_IPVIDEO;
        }
        else
        {
            return CALL_E_CALL_TYPE_BUTT;
        }
        
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Returns the code as text, e.g. "1" for a video call.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
