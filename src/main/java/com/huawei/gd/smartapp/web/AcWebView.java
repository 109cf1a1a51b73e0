/*
 * Host operations the JavaScript bridge relies on: URL loading, answering page callbacks by id,
 * loading dialogs, activity launch, back press, status bar and privacy statement.
 */
package com.huawei.gd.smartapp.web;

import android.content.Context;
import android.content.Intent;

public interface AcWebView {
    public void loadUrl(String url);

    public void loadCallBack(String callbackId, String... ret);

    public void showLoadingOnUI(String msg, boolean cancel);

    public void dismissOnUI();

    void startActivity(Intent intent, int requestCode);

    Context getContext();

    void performBackPress();

    /**
     * 更改状态栏字体颜色
     */
    void changeToDarkMode(boolean isLight);

    void showPrivacyStatement();
}
