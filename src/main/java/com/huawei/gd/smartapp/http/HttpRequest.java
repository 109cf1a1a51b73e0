/*
 * Turns a WebRequestBean coming from the web layer into an OkHttp request and enqueues it
 * asynchronously on one of two shared clients from OkHttpClients. The body is serialised with Gson
 * and sent as UTF-8 JSON, headers are copied as given, and the result reaches the caller's
 * Callback on OkHttp's threads.
 */
package com.huawei.gd.smartapp.http;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.gd.smartapp.util.OkHttpClients;
import com.huawei.gd.smartapp.http.bean.WebRequestBean;

import java.util.Locale;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequest {

    /**
     * Gson instances are thread-safe, so concurrent doRequest calls can share this one.
     */
    private static Gson gson = new Gson();
    private static final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * 执行请求
     *
     * @param webRequestBean web 发来的请求
     * @param callback       回调
     */
    public static void doRequest(final WebRequestBean webRequestBean, final Callback callback, final String isDefaultClient) {

        // Gson renders a null body as the text "null", so that text or an empty string means no
        // body at all. OkHttp requires no body for GET, and throws if POST or PUT is given none.
        String bodyStr = gson.toJson(webRequestBean.getBody()); // 转化成string
        RequestBody body = null;
        if (!TextUtils.isEmpty(bodyStr) && !bodyStr.equals("null")) {
            body = RequestBody.create(mediaType, bodyStr);
        }

        // The builder throws IllegalArgumentException for a URL it cannot parse. The method is
        // upper-cased with Locale.US, so "post" becomes "POST" whatever the device locale is.
        final Request.Builder requestBuilder = new Request.Builder()
                .url(webRequestBean.getUrl())
                .method(webRequestBean.getMethod().toUpperCase(Locale.US), body);

        Map<String, String> headerMap = webRequestBean.getHeader();
        if (headerMap != null) {
            // Both branches add every header in the same way; the lambda forEach over entrySet is
            // used only from API 24 (N), where it exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                headerMap.entrySet().forEach(entrySet -> requestBuilder.addHeader(entrySet.getKey(), entrySet.getValue()));
            } else {
                for (Map.Entry<String, String> stringStringEntry : headerMap.entrySet()) {
                    requestBuilder.addHeader(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
        }

        final Request request = requestBuilder.build();
        // Exactly "0" selects the default client, and any other value selects the alternate one; a
        // null argument throws NullPointerException here.
        if (isDefaultClient.equals("0")) {
            OkHttpClients.getInstance().getDefaultClient().newCall(request).enqueue(callback);
        } else {
            OkHttpClients.getInstance().getAltClient().newCall(request).enqueue(callback);
        }

    }
}
