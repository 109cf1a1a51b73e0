package com.huawei.gd.smartapp.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The two clients of the web request proxy: the default one, and an alternative one with longer
 * timeouts for slow requests. Both share one connection pool.
 */
public class OkHttpClients {

    private final OkHttpClient defaultClient;
    private final OkHttpClient altClient;

    private OkHttpClients() {
        defaultClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        altClient = defaultClient.newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    private static final class SingletonHolder {
        private static final OkHttpClients INSTANCE = new OkHttpClients();
    }

    public static OkHttpClients getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public OkHttpClient getDefaultClient() {
        return defaultClient;
    }

    public OkHttpClient getAltClient() {
        return altClient;
    }
}
