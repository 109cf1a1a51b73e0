/*
 * Wraps a TsdkVmrInfo in Param for the VMR info update; the object is stored by reference, so
 * later changes to it carry through.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_update_vmr_info" (cmd 262152).
 */
public class TsdkUpdateVmrInfo implements TsdkCmdBase
{
    private int cmd = 262152;
    private String description = "tsdk_update_vmr_info";
    private Param param;

    static class Param
    {
        private TsdkVmrInfo vmrInfo;
    }

    public TsdkUpdateVmrInfo(TsdkVmrInfo vmrInfo)
    {
        param = new Param();
        param.vmrInfo = vmrInfo;
    }
}
