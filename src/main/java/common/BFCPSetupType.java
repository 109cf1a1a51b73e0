/*
 * Names BFCP setup roles with codes 1 to 3 and -1, and toString is the only way the code leaves
 * the enum.
 */
package common;

public enum BFCPSetupType
{
    /** 主动 */
    ACTIVE(1),
    
    /** 被动 */
    PASSIVE(2),
    
    /** 主动和被动 */
    ACTIVEANDPASSITIVE(3),
    
    /** 最大值 */
    BUT(-1);
    
    private int index;
    
    private BFCPSetupType(int index)
    {
        this.index = index;
    }
    
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
