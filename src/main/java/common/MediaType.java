/*
 * Names decoded media kinds with code 2 for video, 3 for the auxiliary stream and 4 for not set,
 * and toString returns the code.
 */
package common;

public enum MediaType
{
    /** 视频 */
    CALL_E_DECODE_SUCCESS_VIDEO(2),
    
    /** 辅流 */
    CALL_E_DECODE_SUCCESS_DATA(3),

    NotSet(4);
    
    private int index;
    
    private MediaType(int index)
    {
        this.index = index;
    }
    
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
