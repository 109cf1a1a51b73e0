/*
 * Names floor control directions with codes 1 to 3 and BUT at -1, and toString exposes the code.
 */
package common;

public enum FloorCtrl
{
    RECEIVE_ONLY(1),
    SEND_ONLY(2),
    SEND_AND_RECEIVE(3),
    BUT(-1);
    
    private int index;
    
    private FloorCtrl(int index)
    {
        this.index = index;
    }
    
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
