/*
 * Voice control kinds PressConf 0 and PressPrint 1, with TUP_BUT at -1; getIndex and toString
 * expose the code.
 */
package evvovex.common;

public enum VoiceCtrlType {
    PressConf(0),/*0x00*/
    PressPrint(1),/*0x01*/
    TUP_BUT(-1);


    VoiceCtrlType(int index)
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
