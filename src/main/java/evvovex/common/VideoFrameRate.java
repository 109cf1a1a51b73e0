/*
 * Frame rate constants coded 0 to 5 in declaration order; the code is not the rate, e.g.
 * CC_VIDEO_FRAMERATE_60 has code 4 and toString gives "4".
 */
package evvovex.common;

public enum VideoFrameRate {
    CC_VIDEO_FRAMERATE_30(0),/*0x00*/
    CC_VIDEO_FRAMERATE_15(1),/*0x01*/
    CC_VIDEO_FRAMERATE_10(2),/*0x02*/
    CC_VIDEO_FRAMERATE_7(3),/*0x03*/
    CC_VIDEO_FRAMERATE_60(4),
    TUP_BUT(5);


    VideoFrameRate(int index)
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
