/*
 * Builds the mobile audio route command, storing the TsdkMobileAuidoRoute as its getIndex()
 * integer; a null route throws NullPointerException.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_set_mobile_audio_route" (cmd 196641).
 */
public class TsdkSetMobileAudioRoute implements TsdkCmdBase
{
    private int cmd = 196641;
    private String description = "tsdk_set_mobile_audio_route";
    private Param param;

    static class Param
    {
        private int route;
    }

    public TsdkSetMobileAudioRoute(TsdkMobileAuidoRoute route)
    {
        param = new Param();
        param.route = route.getIndex();
    }
}
