/*
 * Maps the two refer modes, which choose which audio and video negotiation result is reused, to
 * codes 0 and 1.
 */
package common;

public enum ReferMode
{
    /** 使用上次保存的音频和视频媒体协商结果 */
    CALL_E_CFG_REFER_MODE_USE_LAST_AV(0),
    
    /** 使用之前的音频和视频媒体协商结果 */
    CALL_E_CFG_REFER_MODE_USE_PAST_AV(1);
    
    private int index;
    
    private ReferMode(int index)
    {
        this.index = index;
    }
    
    /**
     * 0 and 1 return their own modes. Any other value logs an error under "callsdk" and falls back
     * to CALL_E_CFG_REFER_MODE_USE_LAST_AV, so getByIndex(2) equals getByIndex(0).
     */
    public static ReferMode getByIndex(int index)
    {
        ReferMode mode;
        if (CALL_E_CFG_REFER_MODE_USE_LAST_AV.getIndex() == index)
        {
            mode = CALL_E_CFG_REFER_MODE_USE_LAST_AV;
        }
        else if (CALL_E_CFG_REFER_MODE_USE_PAST_AV.getIndex() == index)
        {
            mode = CALL_E_CFG_REFER_MODE_USE_PAST_AV;
        }
        else
        {
            AppLog.error("callsdk", "wrong ReferMode");
            mode = CALL_E_CFG_REFER_MODE_USE_LAST_AV;
        }
        
        return mode;
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
