/*
 * Wraps a TsdkQueryConfListReq in Param for the conference-list query; the request reference is
 * stored as given, so null or later changes to it carry through.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_query_conference_list" (cmd 262151).
 */
public class TsdkQueryConferenceList implements TsdkCmdBase
{
    private int cmd = 262151;
    private String description = "tsdk_query_conference_list";
    private Param param;

    static class Param
    {
        private TsdkQueryConfListReq queryReq;
    }

    public TsdkQueryConferenceList(TsdkQueryConfListReq queryReq)
    {
        param = new Param();
        param.queryReq = queryReq;
    }
}
