/*
 * Release side codes, 0 local and 1 remote with TUP_BUT at -1, readable back through getByIndex.
 */
package evvovex.common;

public enum ReleaseType {
    SIDE_LOCAL(0),/*0x00*/
    SIDE_REMOTE(1),/*0x01*/
    TUP_BUT(-1);
    /**
     * Every index other than 0 yields SIDE_REMOTE, so -1 and 5 both map to it and TUP_BUT is never
     * returned.
     */
    public static ReleaseType getByIndex(int index) {
        if (SIDE_LOCAL.getIndex() == index) {
            return SIDE_LOCAL;
        }
        if (SIDE_REMOTE.getIndex() == index) {
            return SIDE_REMOTE;
        }
        return SIDE_REMOTE;
    }
    ReleaseType(int index)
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
