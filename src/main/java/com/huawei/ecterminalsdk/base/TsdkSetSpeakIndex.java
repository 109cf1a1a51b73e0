/*
 * Builds the set-speaker-index command, storing the index in Param without a range check.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_speak_index" (cmd 196637).
 */
public class TsdkSetSpeakIndex implements TsdkCmdBase
{
    private int cmd = 196637;
    private String description = "tsdk_set_speak_index";
    private Param param;

    static class Param
    {
        private int index;
    }

    public TsdkSetSpeakIndex(int index)
    {
        param = new Param();
        param.index = index;
    }
}
