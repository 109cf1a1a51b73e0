/*
 * Language codes 0 to 3 in declaration order with CC_invalidLanguageType at -1; getIndex and
 * toString expose the code, and no reverse lookup exists.
 */
package evvovex.common;

public enum SiteCallLanguageType {
    CC_sitecall_simpleChineseGB2312(0),
    CC_sitecall_simpleChineseHZ(1),
    CC_sitecall_english(2),
    CC_sitecall_complexChinese(3),
    CC_invalidLanguageType(-1);
    SiteCallLanguageType(int index)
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
