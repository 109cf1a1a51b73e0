/*
 * Builds the video definition policy command; videoDefinition is a raw int stored as given, unlike
 * the commands that convert an enum through getIndex().
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_video_definition_policy" (cmd 65540).
 */
public class TsdkSetVideoDefinitionPolicy implements TsdkCmdBase
{
    private int cmd = 65540;
    private String description = "tsdk_set_video_definition_policy";
    private Param param;

    static class Param
    {
        private int videoDefinition;
    }

    public TsdkSetVideoDefinitionPolicy(int videoDefinition)
    {
        param = new Param();
        param.videoDefinition = videoDefinition;
    }
}
