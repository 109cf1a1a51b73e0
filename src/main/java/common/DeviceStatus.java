/*
 * Maps audio device connection states to codes 0 to 3, with BUT at -1 as the result for any other
 * code.
 */
package common;

public enum DeviceStatus
{
    /** 蓝牙断开 */
    BLUETHDISCON(0),
    
    /** 蓝牙连接 */
    BLUETHCON(1),
    
    /** 没有耳机断开 */
    NORDISCON(2),
    
    /** 没有耳机连接 */
    NORCON(3),
    
    /** 最大值 */
    BUT(-1);
    
    private int index;
    
    private DeviceStatus(int index)
    {
        this.index = index;
    }
    
    /**
     * Codes 0 to 3 select the Bluetooth and wired states. Any other int, e.g. 4, returns BUT,
     * whose own code is -1, so getByIndex(4).getIndex() is -1 rather than 4.
     */
    public static DeviceStatus getByIndex(int index)
    {
        if (BLUETHDISCON.getIndex() == index)
        {
            return BLUETHDISCON;
        }
        else if (BLUETHCON.getIndex() == index)
        {
            return BLUETHCON;
        }
        else if (NORDISCON.getIndex() == index)
        {
            return NORDISCON;
        }
        else if (NORCON.getIndex() == index)
        {
            return NORCON;
        }
        else
        {
            return BUT;
        }
        
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Returns e.g. "-1" for BUT.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
