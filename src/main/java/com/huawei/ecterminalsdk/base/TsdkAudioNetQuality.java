/*
 * Carries the audio network-quality notification, whose payload, a call ID and a network level,
 * sits in the public param field.
 */
package com.huawei.ecterminalsdk.base;

/**
 * SDK通知:音频qos网络等级
 */
public class TsdkAudioNetQuality extends TsdkNotifyBase {

    public Param param; 

    /**
     * SDK通知:音频qos网络等级
     */
    public static class Param {
       
        
        /**
         * 呼叫标识ID
         */
        public int callId;
       
        
        /**
         * 网络等级
         */
        public int netLevel;

        /**
         * callId is masked through the filter, while netLevel prints as it is.
         */
        @Override
        public String toString() {
            return "{" +
                    "callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get() +
                    ", netLevel=" + netLevel +
                    '}';
        }
    }
}
