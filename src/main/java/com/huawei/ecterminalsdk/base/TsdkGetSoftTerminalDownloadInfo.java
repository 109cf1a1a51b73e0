/*
 * Builds the soft terminal download info command, storing the given TsdkServerCfg by reference in
 * a nested Param next to the fixed code and name.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_get_soft_terminal_download_info" (cmd 327682).
 */
public class TsdkGetSoftTerminalDownloadInfo implements TsdkCmdBase
{
    private int cmd = 327682;
    private String description = "tsdk_get_soft_terminal_download_info";
    private Param param;

    static class Param
    {
        private TsdkServerCfg serverCfg;
    }

    public TsdkGetSoftTerminalDownloadInfo(TsdkServerCfg serverCfg)
    {
        param = new Param();
        param.serverCfg = serverCfg;
    }
}
