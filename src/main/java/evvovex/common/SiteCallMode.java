/*
 * Site call modes IMMEDIATE 0 and ORDER 1 with TUP_BUT at -1; getIndex and toString expose the
 * code.
 */
package evvovex.common;

public enum SiteCallMode {
    IMMEDIATE(0),/*0x00*/
    ORDER(1),/*0x01*/
    TUP_BUT(-1);


    SiteCallMode(int index)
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
