/*
 * Builds this command from a conference handle and a dir value, both stored unchecked in a nested
 * Param next to the fixed code and name.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_evvovex_switch_audit_sites_dir" (cmd 262167).
 */
public class TsdkEvvovexSwitchAuditSitesDir implements TsdkCmdBase
{
    private int cmd = 262167;
    private String description = "tsdk_evvovex_switch_audit_sites_dir";
    private Param param;

    static class Param
    {
        private int handle;
        private int dir;
    }

    public TsdkEvvovexSwitchAuditSitesDir(int handle, int dir)
    {
        param = new Param();
        param.handle = handle;
        param.dir = dir;
    }
}
