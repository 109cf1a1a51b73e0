package com.huawei.gd.smartapp.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps page navigation inside the WebView instead of handing links to a browser.
 */
public class BaseWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
