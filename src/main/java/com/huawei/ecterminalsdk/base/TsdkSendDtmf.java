/*
 * Builds the send-DTMF command for a call, storing the TsdkDtmfTone as its getIndex() integer; a
 * null tone throws NullPointerException in the constructor.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_send_dtmf" (cmd 196615).
 */
public class TsdkSendDtmf implements TsdkCmdBase
{
    private int cmd = 196615;
    private String description = "tsdk_send_dtmf";
    private Param param;

    static class Param
    {
        private int callId;
        private int tone;
    }

    public TsdkSendDtmf(int callId, TsdkDtmfTone tone)
    {
        param = new Param();
        param.callId = callId;
        param.tone = tone.getIndex();
    }
}
