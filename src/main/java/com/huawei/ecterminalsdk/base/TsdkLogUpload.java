/*
 * Builds the log upload command, storing the caller's log path string unchecked in a nested Param
 * beside the fixed code and name.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_log_upload" (cmd 327681).
 */
public class TsdkLogUpload implements TsdkCmdBase
{
    private int cmd = 327681;
    private String description = "tsdk_log_upload";
    private Param param;

    static class Param
    {
        private String logPath;
    }

    public TsdkLogUpload(String logPath)
    {
        param = new Param();
        param.logPath = logPath;
    }
}
