/*
 * Video format constants coded 0 to 22 in declaration order, so each code equals ordinal() and
 * CC_VIDEO_FORMAT_RESOLFOR_BUTT holds the top code. Conversion runs one way only: getIndex returns
 * the code and toString its decimal text, e.g. CC_VIDEO_FORMAT_720P gives 14 and "14"; finding a
 * constant from a code needs a scan over values().
 */
package evvovex.common;

public enum VideoFormat {
    CC_VIDEO_FORMAT_SQCIF(0),
    CC_VIDEO_FORMAT_QCIF(1),
    CC_VIDEO_FORMAT_CIF(2),
    CC_VIDEO_FORMAT_SIF(3),
    CC_VIDEO_FORMAT_288P(4),
    CC_VIDEO_FORMAT_2CIF(5),
    CC_VIDEO_FORMAT_2SIF(6),
    CC_VIDEO_FORMAT_4CIF(7),
    CC_VIDEO_FORMAT_4SIF(8),
    CC_VIDEO_FORMAT_16CIF(9),
    CC_VIDEO_FORMAT_384P(10),
    CC_VIDEO_FORMAT_448P(11),
    CC_VIDEO_FORMAT_480P(12),
    CC_VIDEO_FORMAT_576P(13),
    CC_VIDEO_FORMAT_720P(14),
    CC_VIDEO_FORMAT_1080P(15),
    CC_VIDEO_FORMAT_640_480(16),
    CC_VIDEO_FORMAT_800_600(17),
    CC_VIDEO_FORMAT_1024_768(18),
    CC_VIDEO_FORMAT_1280_1024(19),
    CC_VIDEO_FORMAT_CUSTOM_FMT(20),
    CC_VIDEO_FORMAT_4HD(21),
    CC_VIDEO_FORMAT_RESOLFOR_BUTT(22);


    VideoFormat(int index)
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
