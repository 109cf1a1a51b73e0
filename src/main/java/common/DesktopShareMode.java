/*
 * Maps desktop sharing modes to codes 0 to 2 and back. Unknown codes are logged and given a
 * default instead of being mapped to the bound.
 */
package common;

public enum DesktopShareMode
{
    /** SD2.0模式 */
    CALL_E_DESKTOP_SHARE_MODE_DATA(0),
    
    /** 辅流模式 */
    CALL_E_DESKTOP_SHARE_MODE_AUX(1),
    
    /** 无效 */
    CALL_E_DESKTOP_SHARE_MODE_BUTT(2);

    private int index;

    private DesktopShareMode(int index)
    {
        this.index = index;
    }

    /**
     * Each of 0, 1 and 2 maps to its own constant, including CALL_E_DESKTOP_SHARE_MODE_BUTT. Any
     * other value, e.g. 5, logs an error through AppLog under the tag "callsdk" and returns
     * CALL_E_DESKTOP_SHARE_MODE_DATA.
     */
    public static DesktopShareMode getByIndex(int index)
    {
        DesktopShareMode mode;
        if (CALL_E_DESKTOP_SHARE_MODE_DATA.getIndex() == index)
        {
            mode = CALL_E_DESKTOP_SHARE_MODE_DATA;
        }
        else if (CALL_E_DESKTOP_SHARE_MODE_AUX.getIndex() == index)
        {
            mode = CALL_E_DESKTOP_SHARE_MODE_AUX;
        }
        else if (CALL_E_DESKTOP_SHARE_MODE_BUTT.getIndex() == index)
        {
            mode = CALL_E_DESKTOP_SHARE_MODE_BUTT;
        }
        else
        {
            AppLog.error("callsdk", "wrong DesktopShareMode");
            mode = CALL_E_DESKTOP_SHARE_MODE_DATA;
        }
        
        return mode;
    }

    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Returns the code as text, e.g. "1" for the auxiliary stream mode.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
