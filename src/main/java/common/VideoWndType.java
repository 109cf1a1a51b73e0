/*
 * Window kinds coded 0 to 4 in declaration order, so each code equals ordinal(); toString prints
 * the code, e.g. bfcp gives "3".
 */
package common;

/**
 * VideoWndType
 */
public enum VideoWndType {
    remote(0),/*0x00*/
    local(1),/*0x01*/
    preview(2),/*0x02*/
    bfcp(3),/*0x03*/
    but(4);/*0x04*/


    VideoWndType(int index)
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
