/*
 * Video codec constants coded 0 to 5 in declaration order, CC_VIDEO_PROTO_BUTT highest; getIndex
 * and toString expose the code, e.g. CC_VIDEO_PROTO_H265 gives "4".
 */
package evvovex.common;

public enum VideoProtocol {
    CC_VIDEO_PROTO_H261(0),/*0x00*/
    CC_VIDEO_PROTO_H263(1),/*0x01*/
    CC_VIDEO_PROTO_H264(2),/*0x02*/
    CC_VIDEO_PROTO_H263PLUS(3),/*0x03*/
    CC_VIDEO_PROTO_H265(4),
    CC_VIDEO_PROTO_BUTT(5);


    VideoProtocol(int index)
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
