/*
 * Builds the time zone list query. The single langueType int is stored unchanged in a nested Param
 * with the fixed code and name.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_get_time_zone_list" (cmd 262147).
 */
public class TsdkGetTimeZoneList implements TsdkCmdBase
{
    private int cmd = 262147;
    private String description = "tsdk_get_time_zone_list";
    private Param param;

    static class Param
    {
        private int langueType;
    }

    public TsdkGetTimeZoneList(int langueType)
    {
        param = new Param();
        param.langueType = langueType;
    }
}
