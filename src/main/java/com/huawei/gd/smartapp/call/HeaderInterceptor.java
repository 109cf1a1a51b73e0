/*
 * An OkHttp interceptor that adds the stored headers to each outgoing request and appends the
 * stored query parameters to its URL before handing it down the chain.
 */
package com.huawei.gd.smartapp.call;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private Map<String, String> headers;
    private Map<String, String> queryParams;

    public HeaderInterceptor() {
        this.headers = new HashMap<>(4);
        this.queryParams = new HashMap<>(4);
    }

    /**
     * A repeated key replaces its earlier value in the map; the builder's addHeader then adds it
     * beside any same-named header already on the request.
     */
    public void addHeader(String key, String value) {
        this.headers.put(key, value);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        // For a URL ending "p?a=1" and params {b=2}, the builder holds "p?a=1&b=2&" and the
        // substring below drops the final &.
        if (queryParams.size() > 0) {
            int start = url.indexOf("?");
            StringBuilder sb = new StringBuilder(url);

            // indexOf gives -1 when there is no ?, choosing the ? branch.
            if (start > 0) {//有？号的情况,需要添加&与参数
                sb.append("&");
            } else {//无参数，要加？号
                sb.append("?");
            }

            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            //删除最后一个&
            url = sb.substring(0, sb.length() - 1);
        }

        Request.Builder builder = request.newBuilder();
        if (headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        request = builder
                .url(url)
                .build();

        return chain.proceed(request);
    }
}
