/*
 * Conference types coded 1 to 4, so each code is one above its ordinal; getIndex and toString
 * expose it, e.g. EVVOVEX_CONF_TYPE_UPORTAL gives 3.
 */
package evvovex.common;

public enum ConfType {
    EVVOVEX_CONF_TYPE_MCU(1),
    EVVOVEX_CONF_TYPE_MCU_MEDIAX(2),
    EVVOVEX_CONF_TYPE_UPORTAL(3),
    EVVOVEX_CONF_TYPE_BUTT(4);
    ConfType(int index)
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
