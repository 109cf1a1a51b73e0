/*
 * Base activity for screens that host a WebView, which subclasses assign to webView. The back key
 * walks back through the page history, and pressing it twice quickly exits. IWebView.loadCallback
 * is done by building a javascript: URL that calls a named page function with escaped,
 * single-quoted string arguments and loading it on the WebView's thread.
 */
package com.huawei.gd.smartapp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Toast;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.smartapp.web.IWebView;

/**
 * 基类实现与网页的交互
 */
public class BaseWebActivity extends AppCompatActivity implements IWebView {


    private String TAG = BaseWebActivity.class.getSimpleName();
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long mPressedTime=0;
    /*界面承载对象*/
    protected WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Back first steps back in the web history. With no history left, a press more than 2000 ms
     * after the last toast shows the toast again, and a press within 2000 ms calls System.exit(0).
     * Back is always consumed; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //返回键
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if(System.currentTimeMillis() - mPressedTime > 2000){
                        Toast.makeText(this, getString(R.string.exit_system), Toast.LENGTH_SHORT).show();
                        mPressedTime = System.currentTimeMillis();
                    }
                    else
                        System.exit(0);
                }
                ret = true;
                break;
        }

        return ret ? ret : super.onKeyDown(keyCode, event);
    }

    /**
     * 实现了内部回调
     */
    @Override
    public void loadCallback(String functionName, String... params) {
        // A null varargs array is ignored entirely, and null or empty entries become ''. For
        // functionName f with params a and it's, the result is javascript:f('a','it\'s').
        if (params != null) {
            StringBuilder stringBuilder = new StringBuilder("javascript:" + functionName + "(");
            for (int i = 0; i < params.length; i++) {
                if (params[i] == null || params[i].isEmpty()) {
                    params[i] = "";
                }

                stringBuilder.append("'");
                stringBuilder.append(escapeJsString(params[i]));
                stringBuilder.append("'");

                if (i < params.length - 1) {
                    stringBuilder.append(",");
                }
            }
            stringBuilder.append(")");

            String string = stringBuilder.toString();
            Log.d(TAG, "loadCallback =" + string);
            webView.post(() -> webView.loadUrl(string));
        }
    }

    /**
     * 转义后可安全放入单引号包裹的 JavaScript 字符串
     */
    private static String escapeJsString(String value) {
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}
