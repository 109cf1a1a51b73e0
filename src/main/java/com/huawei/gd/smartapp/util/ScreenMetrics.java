/*
 * Caches screen metrics in static fields for layout code. init reads the display size, density and
 * status bar height from an activity. The getters and scale return these cached values, which stay
 * 0 until init has run. scale maps sizes from a 750-wide design onto the short side, so its
 * results do not change with orientation. applyImmersiveStatusBar separately lets content draw
 * under the status bar, with a branch per API level.
 */
package com.huawei.gd.smartapp.util;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.SoftReference;

/**
 * 屏幕相关工具方法<br>
 * 使用前需要调用{@link ScreenMetrics#init(Activity)}初始化
 */

public class ScreenMetrics {

    /** 短边长度，即竖屏下宽度，横屏下高度 */
    private static int shortSide;

    /** 长边长度，即竖屏下高度，横屏下宽度 */
    private static int longSide;

    /** 像素密度 */
    private static float density;

    /** 状态栏高度 */
    private static int statusBarHeight;

    /**
     * 初始化
     *
     * @param activity activity对象
     */
    public static void init(final Activity activity) {
        SoftReference<Activity> actRef = new SoftReference<>(activity);
        Display display = actRef.get().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // A 1080×2340 screen gives shortSide 1080 and longSide 2340 in either orientation; a
        // square screen gives both the same value.
        shortSide = widthPixels > heightPixels ? heightPixels : widthPixels;
        longSide = widthPixels >= heightPixels ? widthPixels : heightPixels;
        density = dm.density;
        // Looks up the platform's own status_bar_height dimension; an id of 0 means the resource
        // was not found.
        int id = actRef.get().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The fallback is 24 dp from Marshmallow on and 25 dp before, rounded up. For example,
        // density 2.75 gives ceil(66.0)=66 px or ceil(68.75)=69 px.
        if (id > 0) {
            statusBarHeight = actRef.get().getResources().getDimensionPixelSize(id);
        } else {
            // 默认状态栏高度
            statusBarHeight = (int) Math.ceil((DeviceUtils.isMarshmallowOrLater() ? 24 : 25) * density);
        }
    }

    /**
     * 按 750 宽的设计稿，根据短边长度换算像素值
     *
     * @param i 设计稿尺寸
     * @return 像素值
     */
    public static int scale(int i) {
        // Integer division truncates: shortSide 1080 with i 100 gives 108000/750 = 144. With
        // shortSide 720, i 1 gives 0, which the next check raises to 1. Other small values can
        // still come out as 0.
        int px = (int) (shortSide * i / 750);
        if (i == 1 && px == 0) {
            px = 1;
        }
        return px;
    }

    /**
     * 获取长边长度
     *
     * @return 像素值
     */
    public static int getLongSide() {
        return longSide;
    }

    /**
     * 获取短边长度
     *
     * @return 像素值
     */
    public static int getShortSide() {
        return shortSide;
    }

    /**
     * 获取状态栏高度（单位px）
     *
     * @return 状态栏高度（px）
     */
    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static void applyImmersiveStatusBar(Window window) {
        // From API 23 the status bar is made transparent by drawing its background directly.
        // Earlier versions lay content out behind the bar and use the translucent flag, except on
        // the device family that DeviceUtils checks for, which gets a fixed status bar colour
        // instead.
        if (DeviceUtils.isMarshmallowOrLater()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content extend under the status
            // bar while the insets stay the same. getStatusBarHeight gives the padding such
            // layouts need.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (!DeviceUtils.isXiaomi()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.setStatusBarColor(0x39000000);
            }
        }
    }

}
