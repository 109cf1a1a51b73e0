/*
 * Names transport protocols with code 4 for TLS, 2 for TCP, 1 for UDP and -1 for BUT, and toString
 * returns the code.
 */
package common;

public enum TransferType
{
    TLS(4),
    TCP(2),
    UDP(1),
    BUT(-1);
    
    private int index;
    
    private TransferType(int index)
    {
        this.index = index;
    }
    
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
