/*
 * Builds the start-play-media command from a loop count and file path, with a nested Response for
 * the reply.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_start_play_media" (cmd 196644).
 */
public class TsdkStartPlayMedia implements TsdkCmdBase
{
    private int cmd = 196644;
    private String description = "tsdk_start_play_media";
    private Param param;

    static class Param
    {
        private int loops;
        private String playFile;
    }

    public TsdkStartPlayMedia(int loops, String playFile)
    {
        param = new Param();
        param.loops = loops;
        param.playFile = playFile;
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
            /**
             * The handle of the started playback, read after result reports success; this Param is
             * a separate class from the request's Param.
             */
            public int playHandle;
        }
    }
}
