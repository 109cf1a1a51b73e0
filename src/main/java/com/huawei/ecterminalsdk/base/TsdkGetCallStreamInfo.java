/*
 * Builds the stream-info query for one call id and defines the Response shape that the answer is
 * read into. Check result before reading param.callStreamInfo.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_get_call_stream_info" (cmd 196632).
 */
public class TsdkGetCallStreamInfo implements TsdkCmdBase
{
    private int cmd = 196632;
    private String description = "tsdk_get_call_stream_info";
    private Param param;

    static class Param
    {
        private int callId;
    }

    public TsdkGetCallStreamInfo(int callId)
    {
        param = new Param();
        param.callId = callId;
    }

    /**
     * The answer: result 0 on success, then param.
     */
    public static class Response
    {
        public int result;
        public Param param;

        /**
         * This is separate from the request's private Param, which holds only the call id.
         */
        public static class Param
        {
            public TsdkCallStreamInfo callStreamInfo;
        }
    }
}
