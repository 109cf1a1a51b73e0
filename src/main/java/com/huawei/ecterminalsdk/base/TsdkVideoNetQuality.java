/*
 * A notification carrying the video network quality level of one call, held in a public Param with
 * callId and netLevel.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkVideoNetQuality extends TsdkNotifyBase
{
    /**
     * No shown constructor assigns it, so it stays null until it is set from outside.
     */
    public Param param;

    public static class Param
    {
        public int callId;
        public int netLevel;

        public Param()
        {
        }

        public String toString()
        {
            return "{callId=" + (TsdkLogHelper.sensitiveInfoFilter(callId).get()) + ", netLevel=" + netLevel + "}";
        }
    }

    public TsdkVideoNetQuality()
    {
    }
}
