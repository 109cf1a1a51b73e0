/*
 * Sets up process-wide state at startup: multidex and a crash handler are installed in
 * attachBaseContext, which runs before onCreate. onCreate then keeps the application as a static
 * context and loads config.properties from the assets into AppConfig. On any Java or native crash,
 * the shared callback starts CrashUploadService with an upload URL made by joining two config
 * properties.
 */
package com.huawei.gd.smartapp.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.huawei.gd.smartapp.AppConfig;
import com.huawei.gd.smartapp.crash.CrashUploadService;

import java.io.IOException;
import java.io.InputStream;

import xcrash.ICrashCallback;
import xcrash.XCrash;

public class BaseApplication extends Application {

	/**
	 * Null until onCreate runs; getInstance returns whatever is stored here.
	 */
	private static Context instance;

	@Override
	public void onCreate() {
		super.onCreate();

		/*实例化*/
		instance = this;

		/*加载配置文件*/
		loadConfig();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		/*实现初始化方法*/
		MultiDex.install(this);
		/*主动上传异常信息*/
		ICrashCallback crashCallback = (logType, logContent) -> {
			Intent intent = new Intent(getApplicationContext(), CrashUploadService.class);
			// The URL is read when a crash happens, not when the handler is installed.
			intent.putExtra("upload_url",
					AppConfig.getProperty("api_base_url") + AppConfig.getProperty("api_add_error_record"));
			startService(intent);
		};
		XCrash.init(this, new XCrash.InitParameters().setJavaCallback(crashCallback).setNativeCallback(crashCallback));
	}

	private void loadConfig() {
		try {
			InputStream is = getResources().getAssets().open("config.properties");
			AppConfig.load(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Context getInstance() {
		return instance;
	}
}
