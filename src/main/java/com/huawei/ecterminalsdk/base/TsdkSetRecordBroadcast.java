/*
 * Builds the set-record-broadcast command, storing the conference handle and the
 * TsdkConfRecordStatus as its getIndex() integer; a null status throws NullPointerException.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_record_broadcast" (cmd 262166).
 */
public class TsdkSetRecordBroadcast implements TsdkCmdBase
{
    private int cmd = 262166;
    private String description = "tsdk_set_record_broadcast";
    private Param param;

    static class Param
    {
        private int handle;
        private int recordStatus;
    }

    public TsdkSetRecordBroadcast(int handle, TsdkConfRecordStatus recordStatus)
    {
        param = new Param();
        param.handle = handle;
        param.recordStatus = recordStatus.getIndex();
    }
}
