package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_get_speak_volume" (cmd 196642).
 */
public class TsdkGetSpeakVolume implements TsdkCmdBase
{
    private int cmd = 196642;
    private String description = "tsdk_get_speak_volume";

    public TsdkGetSpeakVolume()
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
            public int volume;
        }
    }
}
