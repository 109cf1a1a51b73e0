/*
 * Two conference roles, coded 0 for attendee and 1 for chairman; getIndex returns the code and
 * toString its decimal text.
 */
package evvovex.common;

/**
 * 角色
 */
public enum ConfRole {
    CONF_ROLE_ATTENDEE(0),/*0x00*/
    CONF_ROLE_CHAIRMAN(1);/*0x01*/


    ConfRole(int index)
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
