/*
 * Builds the tsdk_aux_stop_data command, which has the same shape as tsdk_aux_start_data: a call
 * id in Param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_aux_stop_data" (cmd 196631).
 */
public class TsdkAuxStopData implements TsdkCmdBase
{
    private int cmd = 196631;
    private String description = "tsdk_aux_stop_data";
    private Param param;

    static class Param
    {
        private int callId;
    }

    public TsdkAuxStopData(int callId)
    {
        param = new Param();
        param.callId = callId;
    }
}
