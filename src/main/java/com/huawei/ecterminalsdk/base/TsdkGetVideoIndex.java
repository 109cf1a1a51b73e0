package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_get_video_index" (cmd 196638).
 */
public class TsdkGetVideoIndex implements TsdkCmdBase
{
    private int cmd = 196638;
    private String description = "tsdk_get_video_index";

    public TsdkGetVideoIndex()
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
