/*
 * Terminal type codes 0 to 6 in declaration order with CC_invalidTerminalType at -1; getIndex
 * returns the code and toString its decimal text, e.g. CC_sip gives "6".
 */
package evvovex.common;

public enum SiteCallTerminalType {
    CC_isdnVideo(0),
    CC_v35(1),
    CC_e1(2),
    CC_h323(3),
    CC_phone(4),
    CC_4e1(5),
    CC_sip(6),
    CC_invalidTerminalType(-1);
    SiteCallTerminalType(int index)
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
