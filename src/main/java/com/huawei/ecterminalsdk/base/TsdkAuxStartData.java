/*
 * Builds the tsdk_aux_start_data command; the constructor puts the call id into the only Param
 * field.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_aux_start_data" (cmd 196630).
 */
public class TsdkAuxStartData implements TsdkCmdBase
{
    private int cmd = 196630;
    private String description = "tsdk_aux_start_data";
    private Param param;

    static class Param
    {
        private int callId;
    }

    public TsdkAuxStartData(int callId)
    {
        param = new Param();
        param.callId = callId;
    }
}
