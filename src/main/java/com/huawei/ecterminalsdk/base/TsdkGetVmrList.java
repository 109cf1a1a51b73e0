/*
 * Builds the vmr list query, which needs no arguments and has no param.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_get_vmr_list" (cmd 262148).
 */
public class TsdkGetVmrList implements TsdkCmdBase
{
    private int cmd = 262148;
    private String description = "tsdk_get_vmr_list";

    public TsdkGetVmrList()
    {
    }
}
