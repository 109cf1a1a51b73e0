package com.huawei.gd.smartapp.web;

/**
 * A page host that can call a JavaScript function with string arguments.
 */
public interface IWebView {
    void loadCallback(String functionName, String... params);
}
