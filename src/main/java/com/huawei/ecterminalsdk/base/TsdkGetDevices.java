/*
 * Builds the device list query for one device type. It also defines the Response whose
 * param.deviceInfo lists one TsdkDeviceInfo per device.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

/**
 * Command "tsdk_get_devices" (cmd 196633).
 */
public class TsdkGetDevices implements TsdkCmdBase
{
    private int cmd = 196633;
    private String description = "tsdk_get_devices";
    private Param param;

    static class Param
    {
        private int deviceType;
    }

    public TsdkGetDevices(TsdkDeviceType deviceType)
    {
        param = new Param();
        // The enum is sent as its int index, so a null deviceType throws NullPointerException
        // here.
        param.deviceType = deviceType.getIndex();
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
            public List<TsdkDeviceInfo> deviceInfo;
        }
    }
}
