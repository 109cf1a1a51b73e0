/*
 * Maps the hardware acceleration choice to 1 for hardware and 0 for other, with BUT at -1.
 */
package common;

public enum HdacceleType
{
    /** 使用硬件 */
    Hard(1),
    
    /** 使用非硬件 */
    Other(0),
    
    /** 最大值 */
    BUT(-1);
    
    private int index;
    
    private HdacceleType(int index)
    {
        this.index = index;
    }
    
    /**
     * Values other than 1 and 0, e.g. 2, return BUT, whose code is -1, so the original value is
     * lost.
     */
    public static HdacceleType getByIndex(int index)
    {
        if (Hard.getIndex() == index)
        {
            return Hard;
        }
        else if (Other.getIndex() == index)
        {
            return Other;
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
    
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
