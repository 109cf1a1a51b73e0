/*
 * Keeps screen measurements in static fields, filled by init from an Activity, and offers
 * status-bar styling per device brand. init reads display metrics and sorts width and height into
 * short and long sides, so the values do not depend on orientation at call time. It reads status
 * and navigation bar heights from system dimension resources, with fixed dp fallbacks. Before init
 * runs, the getters return 0 and dpToPx gives 0. The dark-mode setters choose a brand route
 * through SystemUtil2, using reflection on Xiaomi below Android 6 and on Meizu.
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
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ScreenUtil {

	private static int screenShortSide;
	private static int screenLongSide;
	private static float density;
	private static int statusBarHeight;
	private static int navigationBarHeight;

	public static void init(Activity context) {
		SoftReference<Activity> activitySoftReference=new SoftReference<>(context);
		Display display = activitySoftReference.get().getWindowManager().getDefaultDisplay();
		DisplayMetrics displaysMetrics = new DisplayMetrics();
		display.getMetrics(displaysMetrics);

		// For a 1080x1920 display in either orientation, the short side is 1080 and the long side
		// 1920.
		screenShortSide = displaysMetrics.widthPixels < displaysMetrics.heightPixels ? displaysMetrics.widthPixels : displaysMetrics.heightPixels;
		screenLongSide = displaysMetrics.widthPixels >= displaysMetrics.heightPixels ? displaysMetrics.widthPixels : displaysMetrics.heightPixels;
		density = displaysMetrics.density;

		int resourceId = activitySoftReference.get().getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = activitySoftReference.get().getResources().getDimensionPixelSize(resourceId);
		} else {
			// Fallback when the system dimension is missing: 24 dp from Android 6 onward, 25 dp
			// before, rounded up. Before Android 6 at density 1.5 this is ceil(37.5) = 38 px.
			statusBarHeight = (int) Math.ceil((SystemUtil2.isMarshmallowOrLater() ? 24 : 25) * density);
		}

		resourceId = activitySoftReference.get().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0) {
			navigationBarHeight = activitySoftReference.get().getResources().getDimensionPixelSize(resourceId);
		} else {
			// Fallback of 48 dp, e.g. 144 px at density 3.
			navigationBarHeight = (int) Math.ceil(48 * density);
		}
	}

	public static int getScreenShortSide() {
		return screenShortSide;
	}

	public static int getScreenLongSide() {
		return screenLongSide;
	}

	public static int dpToPx(int dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
		// + 0.5, giving 28.
		return (int) (dp * density + 0.5f);
	}

	public static int getStatusBarHeight() {
		return statusBarHeight;
	}

	/**
	 * Scales a length from a 750-unit design width to the short side, truncating: on a 1080 px
	 * screen, 100 units give 108000/750 = 144 px. The product is computed in int before dividing.
	 */
	public static int designWidthToPx(int width) {
		int screenWidth = screenShortSide;
		int relWidth = screenWidth * width / 750;
		// A width of 1 is kept at 1 px so it does not vanish when truncated on screens narrower
		// than 750 px; other values are not raised.
		if (width == 1 && relWidth == 0) {
			relWidth = 1;
		}
		return relWidth;
	}

	public static void setTransparentStatusBar(Window window) {
		// From Android 6 the status bar is fully transparent, with content laid out beneath it.
		// Below Android 6, content is also laid out fullscreen and the bar is made translucent,
		// except on Samsung, where a fixed status bar color is set instead.
		if (SystemUtil2.isMarshmallowOrLater()) {
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else {
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			if (!SystemUtil2.isSamsung()) {
				window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			} else {
				window.setStatusBarColor(0x39000000);
			}
		}
	}

	/**
	 * Xiaomi and Meizu take their vendor routes; every other brand uses the standard flag, which
	 * only acts from Android 6.
	 */
	public static void setStatusBarDarkMode(Window window, boolean dark) {
		if (SystemUtil2.isXiaomi()) {
			setDarkModeMiui(window, dark);
		} else if (SystemUtil2.isMeizu()) {
			setDarkModeMeizu(window, dark);
		} else {
			setDarkModeAndroid6(window, dark);
		}
	}

	public static void setDarkModeAndroid6(Window window, boolean dark) {
		if (SystemUtil2.isMarshmallowOrLater()) {
			if (dark) {
				// Dark means dark status-bar icons, set through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
				// The whole visibility value is replaced, so the fullscreen layout flags are
				// repeated to keep them.
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			} else {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			}
		}
	}

	public static void setDarkModeMiui(Window window, boolean dark) {
		// From Android 6, Xiaomi also uses the standard flag, clearing translucency so the bar
		// background is drawn by the window.
		if (SystemUtil2.isMarshmallowOrLater()) {
			if (dark) {
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			} else {
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			}
		} else {
			// Below Android 6, the MIUI dark-mode flag is read by reflection, and setExtraFlags is
			// called with that flag as the mask, setting it for dark and clearing it otherwise. If
			// these members are missing, the stack trace is printed and nothing changes.
			try {
				Class<? extends Window> clazz = window.getClass();
				Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				int darkModeFlag = field.getInt(layoutParams);
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setDarkModeMeizu(Window window, boolean dark) {
		try {
			WindowManager.LayoutParams params = window.getAttributes();
			Field darkFlag = WindowManager.LayoutParams.class
					.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
			Field meizuFlags = WindowManager.LayoutParams.class
					.getDeclaredField("meizuFlags");
			darkFlag.setAccessible(true);
			meizuFlags.setAccessible(true);
			// Reads the vendor bit and the current meizuFlags, sets or clears the bit, and writes
			// the attributes back so the window applies them. A missing field ends in a printed
			// stack trace before anything is written.
			int bit = darkFlag.getInt(null);
			int value = meizuFlags.getInt(params);
			if (dark) {
				value |= bit;
			} else {
				value &= ~bit;
			}
			meizuFlags.setInt(params, value);
			window.setAttributes(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
