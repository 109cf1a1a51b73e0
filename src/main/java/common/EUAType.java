/*
 * Maps end-user authentication management types to codes 1, 2 and 0, with 0 as the invalid value.
 */
package common;

public enum EUAType
{
    /**
     * Code 1. Declaration order differs from the codes, so ordinal() is not the code; use
     * getIndex.
     */
    CALL_E_EUA_TYPE_FTP(1),
    /** 终端用户鉴权管理类型：联系人为LDAP类型 */
    CALL_E_EUA_TYPE_LDAP(2),
    /** 无效值 */
    CALL_E_EUA_TYPE_INVALID(0);
    
    private int index;
    
    private EUAType(int index)
    {
        this.index = index;
    }
    
    /**
     * Only 1 and 2 select FTP and LDAP; 0 and every other value return CALL_E_EUA_TYPE_INVALID.
     */
    public static EUAType getByIndex(int index)
    {
        if (CALL_E_EUA_TYPE_FTP.getIndex() == index)
        {
            return CALL_E_EUA_TYPE_FTP;
        }
        else if (CALL_E_EUA_TYPE_LDAP.getIndex() == index)
        {
            return CALL_E_EUA_TYPE_LDAP;
        }
        else
        {
            return CALL_E_EUA_TYPE_INVALID;
        }
        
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
}
