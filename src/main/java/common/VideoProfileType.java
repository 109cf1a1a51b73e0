/*
 * Profile constants with fixed integer codes; getIndex and toString expose the code, e.g. MP gives
 * 77 and "77", and no reverse lookup exists.
 */
package common;

/**
 * VideoProfileType
 */
public enum VideoProfileType {
    HP(100),
    MP(77),
    BP(66),
    BUT(-1);


    VideoProfileType(int index)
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
