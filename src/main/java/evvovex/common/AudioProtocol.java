/*
 * Audio codec constants coded 0 to 16 in declaration order, so each code equals the constant's
 * ordinal and CC_AUDIO_PROTOCOL_BUTT holds the highest code. Only the forward mapping exists:
 * getIndex returns the code and toString its decimal text, e.g. CC_AUDIO_PROTOCOL_G729 gives 7 and
 * "7".
 */
package evvovex.common;

/**
 * 音频编码类型
 */
public enum AudioProtocol {
    CC_AUDIO_PROTOCOL_G711U(0),/*0x00*/
    CC_AUDIO_PROTOCOL_G711A(1),/*0x01*/
    CC_AUDIO_PROTOCOL_G722_48K(2),/*0x02*/
    CC_AUDIO_PROTOCOL_G722_56K(3),/*0x03*/
    CC_AUDIO_PROTOCOL_G722_64K(4),/*0x04*/
    CC_AUDIO_PROTOCOL_G7231(5),/*0x05*/
    CC_AUDIO_PROTOCOL_G728(6),/*0x06*/
    CC_AUDIO_PROTOCOL_G729(7),/*0x07*/
    CC_AUDIO_PROTOCOL_AAC_LD(8),/*0x08*/
    CC_AUDIO_PROTOCOL_AAC_LC(9),/*0x09*/
    CC_AUDIO_PROTOCOL_HW_WB(10),/*0x0a*/
    CC_AUDIO_PROTOCOL_AMR(11),/*0x0b*/
    CC_AUDIO_PROTOCOL_AAC_LD_D(12),/*0x0c*/
    CC_AUDIO_PPOTOCOL_AACLD_TRIPLE(13),/*0x0d*/
    CC_AUDIO_PROTOCOL_HWALD(14),/*0x0e*/
    CC_AUDIO_PROTOCOL_HWALD_D(15),/*0x0f*/
    CC_AUDIO_PROTOCOL_BUTT(16);/*0x10*/


    AudioProtocol(int index)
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
