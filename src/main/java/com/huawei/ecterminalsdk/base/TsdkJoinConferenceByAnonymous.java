/*
 * Builds the anonymous join command, which takes only a TsdkConfAnonymousJoinParam. Unlike
 * TsdkJoinConference, it declares no Response type for its answer.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_join_conference_by_anonymous" (cmd 262150).
 */
public class TsdkJoinConferenceByAnonymous implements TsdkCmdBase
{
    private int cmd = 262150;
    private String description = "tsdk_join_conference_by_anonymous";
    private Param param;

    static class Param
    {
        private TsdkConfAnonymousJoinParam joinParam;
    }

    public TsdkJoinConferenceByAnonymous(TsdkConfAnonymousJoinParam joinParam)
    {
        param = new Param();
        param.joinParam = joinParam;
    }
}
