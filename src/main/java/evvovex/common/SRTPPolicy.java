/*
 * Policy constants coded 0 to 2 with TUP_BUT at -1; getIndex and toString expose the code, e.g.
 * CC_SRTP_USED_MUST gives "1".
 */
package evvovex.common;

public enum SRTPPolicy {
    CC_SRTP_NOTUSED(0),/*0x00*/
    CC_SRTP_USED_MUST(1),/*0x01*/
    CC_SRTP_USED_AUTO(2),/*0x02*/
    TUP_BUT(-1);


    SRTPPolicy(int index)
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
