/*
 * Builds the join-conference command from a join number, a video flag and join options, and
 * defines the Response shape for its answer.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_join_conference" (cmd 262149).
 */
public class TsdkJoinConference implements TsdkCmdBase
{
    private int cmd = 262149;
    private String description = "tsdk_join_conference";
    private Param param;

    static class Param
    {
        private String joinNumber;
        /**
         * An int flag rather than a boolean, passed through unchecked.
         */
        private int isVideo;
        private TsdkConfJoinParam joinParam;
    }

    public TsdkJoinConference(String joinNumber, int isVideo, TsdkConfJoinParam joinParam)
    {
        param = new Param();
        param.joinNumber = joinNumber;
        param.isVideo = isVideo;
        param.joinParam = joinParam;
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
             * The answer's call id, an int of the same kind as the callId that TsdkEndCall and
             * TsdkMuteMic take.
             */
            public int callId;
        }
    }
}
