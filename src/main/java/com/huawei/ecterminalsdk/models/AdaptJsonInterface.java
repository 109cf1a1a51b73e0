/*
 * Supplies one shared TsdkInterfaceService together with a Gson configured for interface JSON,
 * created lazily by getIns. The constructor is public, so calling it directly builds a separate
 * service and Gson.
 */
package com.huawei.ecterminalsdk.models;

import com.google.gson.LongSerializationPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.ecterminalsdk.TsdkInterfaceService;

public class AdaptJsonInterface {
    private TsdkInterfaceService ifService = null;
    private static AdaptJsonInterface ins = null;
    private Gson ifGson = null;

    public AdaptJsonInterface() {
        ifService = new TsdkInterfaceService();

        GsonBuilder ifBuilder = new GsonBuilder();
        // Complex map keys become key/value arrays, nulls are written, a long 12 is written as
        // "12", and HTML characters stay unescaped.
        ifBuilder.enableComplexMapKeySerialization();
        ifBuilder.serializeNulls();
        ifBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        ifBuilder.disableHtmlEscaping();
        ifGson = ifBuilder.create();
    }

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized AdaptJsonInterface getIns(){
        if (ins == null)
            ins = new AdaptJsonInterface();
        return ins;
    }

    public Gson getIfGson() {
        return ifGson;
    }

    public TsdkInterfaceService getIfService() {
        return ifService;
    }
}
