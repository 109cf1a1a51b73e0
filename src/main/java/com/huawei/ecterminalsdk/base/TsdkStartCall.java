/*
 * Builds the start-call command from a callee number, an int video flag and a callee name, with
 * the nested Response describing the reply.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_start_call" (cmd 196609). Its Response also answers TsdkStartAnonymousCall.
 */
public class TsdkStartCall implements TsdkCmdBase
{
    private int cmd = 196609;
    private String description = "tsdk_start_call";
    private Param param;

    static class Param
    {
        private String calleeNumber;
        private int isVideo;
        private String calleeName;
    }

    public TsdkStartCall(String calleeNumber, int isVideo, String calleeName)
    {
        param = new Param();
        param.calleeNumber = calleeNumber;
        param.isVideo = isVideo;
        param.calleeName = calleeName;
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
             * The id of the new call; this Response.Param is a separate class from the outer
             * request Param.
             */
            public int callId;
        }
    }
}
