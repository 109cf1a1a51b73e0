package com.huawei.gd.smartapp.call;

import com.huawei.gd.smartapp.util.UserSession;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The gateway's REST client. Its base URL is the gateway address the page handed in with initSDK
 * (UserSession's serverAddr), and every request carries the login token as app_login_token. The
 * client is built on first use after each reset, so it follows the session that is current then.
 */
public class RetrofitClient {

    private CallApi callApi;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        return RetrofitClientHolder.instance;
    }

    private static final class RetrofitClientHolder {
        private static final RetrofitClient instance = new RetrofitClient();
    }

    public synchronized CallApi getCallApi() {
        if (callApi == null) {
            HeaderInterceptor headerInterceptor = new HeaderInterceptor();
            String token = UserSession.getInstance().getToken();
            if (token != null) {
                headerInterceptor.addHeader("app_login_token", token);
            }
            String serverAddr = UserSession.getInstance().getServerAddr();
            callApi = new Retrofit.Builder()
                    .baseUrl(serverAddr.endsWith("/") ? serverAddr : serverAddr + "/")
                    .client(new OkHttpClient.Builder().addInterceptor(headerInterceptor).build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(CallApi.class);
        }
        return callApi;
    }

    /**
     * Drops the client, so the next call builds a new one.
     */
    public synchronized void reset() {
        callApi = null;
    }
}
