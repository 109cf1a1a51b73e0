/*
 * Maps conference modes to codes 0 to 5 and back, with CALL_E_CONF_MODE_BUTT at 5 as the result
 * for codes it does not know.
 */
package common;

public enum ConfMode
{
    /** 普通模式 */
    CALL_E_CONF_MODE_NOMAL(0),
    
    /** 可视会议模式 */
    CALL_E_CONF_MODE_VIDEO(1),
    
    /** 演示会议-音频模式 */
    CALL_E_CONF_MODE_PRESECE_VOICE(2),
    
    /** 演示会议-视频模式 */
    CALL_E_CONF_MODE_PRESECE_VIDEO(3),
    
    /** 多媒体系统联动模式 */
    CALL_E_CONF_MODE_LINKAGE(4),
    
    /** 最大值 */
    CALL_E_CONF_MODE_BUTT(5);
    
    private int index;
    
    private ConfMode(int index)
    {
        this.index = index;
    }
    
    /**
     * Tests 0 to 4 one after another. For example, getByIndex(3) returns the video presentation
     * mode, while getByIndex(6) or getByIndex(-1) returns CALL_E_CONF_MODE_BUTT.
     */
    public static ConfMode getByIndex(int index)
    {
        if (CALL_E_CONF_MODE_NOMAL.getIndex() == index)
        {
            return CALL_E_CONF_MODE_NOMAL;
        }
        else if (CALL_E_CONF_MODE_VIDEO.getIndex() == index)
        {
            return CALL_E_CONF_MODE_VIDEO;
        }
        else if (CALL_E_CONF_MODE_PRESECE_VOICE.getIndex() == index)
        {
            return CALL_E_CONF_MODE_PRESECE_VOICE;
        }
        else if (CALL_E_CONF_MODE_PRESECE_VIDEO.getIndex() == index)
        {
            return CALL_E_CONF_MODE_PRESECE_VIDEO;
        }
        else if (CALL_E_CONF_MODE_LINKAGE.getIndex() == index)
        {
            return CALL_E_CONF_MODE_LINKAGE;
        }
        else
        {
            return CALL_E_CONF_MODE_BUTT;
        }
        
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Returns the numeric code as a string, so logging a mode prints e.g. "4" rather than
     * CALL_E_CONF_MODE_LINKAGE.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
