/*
 * Common base for the app's activities: on creation each one registers itself in ActivityRegistry
 * under its simple class name, gets a transparent status bar and initialises ScreenUtil, and it
 * unregisters when destroyed.
 */
package com.huawei.gd.smartapp.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.huawei.gd.smartapp.util.ScreenUtil;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册 Activity
        ActivityRegistry.getInstance().register(getClass().getSimpleName(), this);

        ScreenUtil.setTransparentStatusBar(getWindow());
        ScreenUtil.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册 Activity
        ActivityRegistry.getInstance().unregister(getClass().getSimpleName());
    }
}
