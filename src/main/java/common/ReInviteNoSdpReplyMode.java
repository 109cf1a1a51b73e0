/*
 * Maps how a re-INVITE without SDP is answered to codes 0 to 3 and back. Unknown codes are logged
 * and default to replying with the current capability.
 */
package common;

public enum ReInviteNoSdpReplyMode
{
    /** 反馈当前sdp */
    CALL_E_REINVITE_NOSDP_REPLY_CURRENT_CAP(0),
    
    /** 反馈初始sdp */
    CALL_E_REINVITE_NOSDP_REPLY_STARTCALL_CAP(1),
    
    /** 反馈全部能力sdp */
    CALL_E_REINVITE_NOSDP_REPLY_ALL_CAP(2),
    
    /** 无效 */
    CALL_E_REINVITE_NOSDP_REPLY_MODE_BUTT(3);
    
    private int index;
    
    private ReInviteNoSdpReplyMode(int index)
    {
        this.index = index;
    }
    
    /**
     * Codes 0 to 3 resolve to their constants, CALL_E_REINVITE_NOSDP_REPLY_MODE_BUTT included. For
     * any other value, e.g. 7, an error is logged under the tag "callsdk" and
     * CALL_E_REINVITE_NOSDP_REPLY_CURRENT_CAP is returned.
     */
    public static ReInviteNoSdpReplyMode getByIndex(int index)
    {
        ReInviteNoSdpReplyMode mode;
        if (CALL_E_REINVITE_NOSDP_REPLY_CURRENT_CAP.getIndex() == index)
        {
            mode = CALL_E_REINVITE_NOSDP_REPLY_CURRENT_CAP;
        }
        else if (CALL_E_REINVITE_NOSDP_REPLY_STARTCALL_CAP.getIndex() == index)
        {
            mode = CALL_E_REINVITE_NOSDP_REPLY_STARTCALL_CAP;
        }
        else if (CALL_E_REINVITE_NOSDP_REPLY_ALL_CAP.getIndex() == index)
        {
            mode = CALL_E_REINVITE_NOSDP_REPLY_ALL_CAP;
        }
        else if (CALL_E_REINVITE_NOSDP_REPLY_MODE_BUTT.getIndex() == index)
        {
            mode = CALL_E_REINVITE_NOSDP_REPLY_MODE_BUTT;
        }
        else
        {
            AppLog.error("callsdk", "wrong firewallmode");
            mode = CALL_E_REINVITE_NOSDP_REPLY_CURRENT_CAP;
        }
        
        return mode;
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Gives the code as text, e.g. "2" for replying with all capabilities.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
