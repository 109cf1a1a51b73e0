package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_get_speak_index" (cmd 196636).
 */
public class TsdkGetSpeakIndex implements TsdkCmdBase
{
    private int cmd = 196636;
    private String description = "tsdk_get_speak_index";

    public TsdkGetSpeakIndex()
    {
    }

    /**
     * The answer: result 0 on success, then param.
     */
    public static class Response
    {
        public int result;
        public Param param;

        public static class Param
        {
            public int index;
        }
    }
}
