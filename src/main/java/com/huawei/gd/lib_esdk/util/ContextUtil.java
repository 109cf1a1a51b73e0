package com.huawei.gd.lib_esdk.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import java.io.File;

/**
 * Application Context 控制类
 */
public class ContextUtil {
    /**
     * ESDK内部使用 Application级别上下文对象
     */
    private static Context context;

    /**
     * 根据Id获取Color资源
     *
     * @param id ID
     */
    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    public static ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    /**
     * 获取应用上下文对象
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 获取files对象
     *
     * @return File
     */
    public static File getFilesDir() {
        return context.getFilesDir();
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    /**
     * 获取资源对象
     *
     * @return Resources
     */
    public static Resources getResources() {
        return context.getResources();
    }

    /**
     * 根据Id获取String资源
     *
     * @param id ID
     */
    public static String getString(int id) {
        return context.getString(id);
    }

    /**
     * 根据Id和参数获取格式化String资源
     *
     * @param id ID
     */
    public static String getString(int id, Object... args) {
        // args are the format arguments Context.getString fills into the string resource.
        return context.getString(id, args);
    }

    /**
     * ESDK框架初始化
     *
     * @param applicationContext Application上下文
     */
    public static void init(Context applicationContext) {
        // Must run before any other method here; until then getContext() returns null and every
        // other accessor throws NullPointerException.
        context = applicationContext;
    }
}
