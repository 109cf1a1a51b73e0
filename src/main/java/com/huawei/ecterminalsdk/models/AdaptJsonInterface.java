package com.huawei.ecterminalsdk.models;

import com.google.gson.LongSerializationPolicy;
import com.google.gson.e;
import com.google.gson.f;
import com.huawei.ecterminalsdk.TsdkInterfaceService;

public class AdaptJsonInterface {
    private TsdkInterfaceService ifService = null;
    private static AdaptJsonInterface ins = null;
    private e ifGson = null;

    public AdaptJsonInterface() {
        ifService = new TsdkInterfaceService();

        f ifBuilder = new f();
        ifBuilder.b();
        ifBuilder.a();
        // With LongSerializationPolicy.STRING, Gson writes long values as JSON strings rather than
        // numbers.
        ifBuilder.a(LongSerializationPolicy.STRING);
        ifBuilder.c();
        ifGson = ifBuilder.d();
    }

    /**
     * Synchronized so that concurrent first calls create only one shared instance.
     */
    public static synchronized AdaptJsonInterface getIns(){
        if (ins == null)
            ins = new AdaptJsonInterface();
        return ins;
    }

    public e getIfGson() {
        return ifGson;
    }

    public TsdkInterfaceService getIfService() {
        return ifService;
    }
}
