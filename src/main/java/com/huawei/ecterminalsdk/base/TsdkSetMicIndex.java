/*
 * Builds the set-microphone-index command, storing the index in Param without a range check.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_mic_index" (cmd 196635).
 */
public class TsdkSetMicIndex implements TsdkCmdBase
{
    private int cmd = 196635;
    private String description = "tsdk_set_mic_index";
    private Param param;

    static class Param
    {
        private int index;
    }

    public TsdkSetMicIndex(int index)
    {
        param = new Param();
        param.index = index;
    }
}
