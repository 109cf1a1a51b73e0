/*
 * Three-state flag coded 1, 0 and -1; getByIndex turns a raw code into a constant, and toString
 * prints the code as text.
 */
package evvovex.common;

/**
 * TupBool
 */
public enum TupBool {
    TUP_TRUE(1),/*0x01*/
    TUP_FALSE(0),
    TUP_BUT(-1);
    /**
     * Only 1 and 0 match explicitly; any other value, for example 2, returns TUP_BUT.
     */
    public static TupBool getByIndex(int index) {
        if (TUP_TRUE.getIndex() == index) {
            return TUP_TRUE;
        }
        if (TUP_FALSE.getIndex() == index) {
            return TUP_FALSE;
        }
        return TUP_BUT;
    }

    TupBool(int index)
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
