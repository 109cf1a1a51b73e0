/*
 * Names the response used to reject video, with codes 0 and 1 and 2 as the bound; getIndex is its
 * only accessor for the code, and toString keeps the default constant name.
 */
package common;

public enum RejectVideoType
{
    /** 200结束响应信息 */
    CALL_D_REJECTVIDEOTYPE_200(0),
    
    /** 603结束响应信息 */
    CALL_D_REJECTVIDEOTYPE_603(1),
    
    /** 最大值 */
    CALL_D_REJECTVIDEOTYPE_BUTT(2);
    
    private int index;
    
    private RejectVideoType(int index)
    {
        this.index = index;
    }
    
    public final int getIndex()
    {
        return index;
    }

}
