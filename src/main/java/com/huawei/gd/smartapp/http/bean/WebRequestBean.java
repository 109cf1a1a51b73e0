package com.huawei.gd.smartapp.http.bean;

import java.util.Map;

/**
 * A request the page asks the app to send: url, method, headers, a JSON body, and the name of the
 * JavaScript function that gets the response.
 */
public class WebRequestBean {
    private String url;
    private String method;
    private Map<String, String> header;
    private Object body;
    private String complete;

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public Object getBody() {
        return body;
    }

    public String getComplete() {
        return complete;
    }
}
