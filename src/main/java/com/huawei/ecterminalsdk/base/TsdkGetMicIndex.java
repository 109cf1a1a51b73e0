package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_get_mic_index" (cmd 196634).
 */
public class TsdkGetMicIndex implements TsdkCmdBase
{
    private int cmd = 196634;
    private String description = "tsdk_get_mic_index";

    public TsdkGetMicIndex()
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
