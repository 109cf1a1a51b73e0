/*
 * Builds the audio route query, which takes no arguments. The answer fills Response, whose
 * param.route is a plain int to read only after result is 0.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_get_mobile_audio_route" (cmd 196640).
 */
public class TsdkGetMobileAudioRoute implements TsdkCmdBase
{
    private int cmd = 196640;
    private String description = "tsdk_get_mobile_audio_route";

    public TsdkGetMobileAudioRoute()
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
            public int route;
        }
    }
}
