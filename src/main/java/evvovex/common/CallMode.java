/*
 * Call modes coded 0 and 1 plus TUP_BUT at -1; getIndex and toString expose the code, e.g.
 * CC_SITE_CALL_MODE_REPORT gives "1".
 */
package evvovex.common;

public enum CallMode {
    CC_SITE_CALL_MODE_NORMAL(0),/*0x00*/
    CC_SITE_CALL_MODE_REPORT(1),/*0x01*/
    TUP_BUT(-1);


    CallMode(int index)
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
