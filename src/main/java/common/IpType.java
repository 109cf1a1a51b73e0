/*
 * Maps IP address families to code 1 for IPv4 and code 0 for IPv6.
 */
package common;

public enum  IpType
{
    /** IPV4的ip地址 */
    IPV4(1),
    
    /** IPV6的ip地址 */
    IPV6(0);
    
    private int index;
    
    private  IpType(int index)
    {
        this.index = index;
    }
    
    /**
     * Only 1 yields IPV4; every other value, including 0, -1 and 6, yields IPV6.
     */
    public static  IpType getByIndex(int index)
    {
        if (IPV4.getIndex() == index)
        {
            return IPV4;
        }
        else
        {
            return IPV6;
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
