/*
 * IP version codes, 1 for v4 and 2 for v6, with TUP_BUT at -1; getIndex and toString expose the
 * code.
 */
package evvovex.common;

/**
 * IP 版本
 */
public enum IpVersion {
    CC_IP_V4(1),
    CC_IP_V6(2),
    TUP_BUT(-1);


    IpVersion(int index)
    {
        this.index = index;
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

    private int index;
}
