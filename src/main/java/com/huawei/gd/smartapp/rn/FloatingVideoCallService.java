package com.huawei.gd.smartapp.rn;

import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastReceiver;
import com.huawei.gd.smartapp.main.call.VideoCallAdvertisementActivity;
import com.huawei.gd.smartapp.util.ParseUtil;
import com.huawei.gd.smartapp.util.ScreenUtil;
import com.huawei.gd.smartapp.util.SystemUtil2;
import com.huawei.gd.smartapp.view.FloatingVideoCallView;

/**
 * A transparent floating window that lays on top of the sytem window which allows user to view the video call page from background.
 */
public class FloatingVideoCallService extends Service {
    private FloatingVideoCallView floatingView;

    private long callDuration;

    private String callStartTime;

    /**
     * Side of the square floating window, in pixels.
     */
    private int viewSize = ScreenUtil.dpToPx(70);

    private WindowManager windowManager;

    private WindowManager.LayoutParams layoutParams;

    private int touchDownX;

    private int touchDownY;

    private int windowStartX;

    private int windowStartY;

    private ValueAnimator snapAnimator;

    private boolean isCameraClosed;

    private static final String[] callEndActions = new String[]{"com.huawei.opensdk.call.end",
        "com.huawei.opensdk.call.end.failed"};

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Register this receiver to see whether the call is stopped during this service running
    private LocalBroadcastReceiver callEndReceiver = (action, value) -> {
        switch (action) {
            case "com.huawei.opensdk.call.end":
            case "com.huawei.opensdk.call.end.failed":
                // removeView throws for a view that is not attached, so the window token is
                // checked first. This receiver detaches the view and then stops the service.
                if (floatingView.getWindowToken() != null) {
                    windowManager.removeView(floatingView);
                }
                stopSelf();
                break;
            default:
                break;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.RGBA_8888;
        // With LEFT|TOP gravity, x and y are offsets from the top-left corner. The start x puts
        // the window flush with the right edge of the short side, one viewSize down. For example,
        // 1080 - 210 = 870.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = viewSize;
        layoutParams.height = viewSize;
        layoutParams.x = ScreenUtil.getScreenShortSide() - viewSize;
        layoutParams.y = viewSize;

        // NOT_FOCUSABLE leaves key input with the window below. NOT_TOUCH_MODAL lets touches
        // outside the square reach other windows.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        if (SystemUtil2.isOreoOrLater()) {
            // WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            layoutParams.type = 2038;
        } else {
            // Before Oreo the overlay uses TYPE_SYSTEM_ALERT. Oreo and later refuse that type for
            // apps.
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        LocalBroadcastManager.getInstance().registerBroadcast(callEndReceiver, callEndActions);
    }

    @Override
    public void onDestroy() {
        // The guarded removal does nothing if the end-of-call receiver or returnToCall already
        // removed the view.
        mainHandler.post(new Runnable() {
            @Override public void run() {
                if (floatingView.getWindowToken() != null) {
                    windowManager.removeView(floatingView);
                }
            }
        });

        LocalBroadcastManager.getInstance().unRegisterBroadcast(callEndReceiver, callEndActions);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showFloatingView();

        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        callStartTime = intent.getStringExtra("callStartTime");
        // callStartTime is epoch milliseconds in decimal text; it is null while the call rings, and
        // the timer then starts from 0. The view receives the time already elapsed.
        callDuration = System.currentTimeMillis() - ParseUtil.parseElapsed(callStartTime, System.currentTimeMillis());
        floatingView.setStartTime(callDuration);

        // Defaults to true when the extra is absent.
        isCameraClosed = intent.getBooleanExtra("isCameraClosed", true);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showFloatingView() {
        floatingView = new FloatingVideoCallView(this);

        floatingView.setOnTouchListener(touchListener);

        windowManager.addView(floatingView, layoutParams);

        // One animator is reused for every snap. The touch handler clears its update listeners
        // before each start, and the animated value serves as a percentage of the distance to
        // travel.
        snapAnimator = ValueAnimator.ofInt(100);
        snapAnimator.setInterpolator(new AccelerateInterpolator());
    }

    /**
     * Return to the call activity as soon as the floating window gets clicked.
     */
    private void returnToCall() {
        Intent intent = new Intent(FloatingVideoCallService.this, VideoCallAdvertisementActivity.class);
        intent.putExtra("callStartTime", callStartTime);
        intent.putExtra("isCameraClosed", isCameraClosed);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        if (floatingView.getWindowToken() != null) {
            windowManager.removeView(floatingView);
        }

        stopSelf();
    }

    /**
     * Allow the floating window to be draggable and then snap to the nearest screen edge.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Records the finger position, which is updated on each move, and the window
                    // position, which is kept for the tap test on release.
                    touchDownX = (int) event.getRawX();
                    touchDownY = (int) event.getRawY();
                    windowStartX = layoutParams.x;
                    windowStartY = layoutParams.y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int touchMoveX = (int) event.getRawX();
                    int touchMoveY = (int) event.getRawY();

                    // Moving distance between two onTouch calls
                    int diffX = touchMoveX - touchDownX;
                    int diffY = touchMoveY - touchDownY;

                    // Resetting the reference after each move makes every diff incremental, so
                    // adding it to x and y follows the finger.
                    touchDownX = touchMoveX;
                    touchDownY = touchMoveY;

                    layoutParams.x += diffX;
                    layoutParams.y += diffY;

                    windowManager.updateViewLayout(floatingView, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    // The test compares window positions, not finger positions. Movement under 5
                    // pixels on both axes counts as a tap.
                    if (Math.abs(layoutParams.x - windowStartX) < 5 && Math.abs(layoutParams.y - windowStartY) < 5) {
                        // It is not deemed to be dragged if the startX and endX of the floating window has a difference smaller than 5.
                        returnToCall();
                    } else {
                        snapAnimator.removeAllUpdateListeners();

                        // The shift binds tighter than the comparison, so this tests x < half the
                        // short side, e.g. 540 on a 1080-pixel side.
                        if (layoutParams.x < ScreenUtil.getScreenShortSide() >> 1) {
                            // the floating window is supposed to snap to the left side of the screen because it is at the left half of the screen
                            final int curStartX = layoutParams.x;
                            snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    // At percent p the window moves from curStartX toward 0. For
                                    // example, curStartX 200 at p 50 gives 200 - 50*200/100 = 100.
                                    // Multiplying before dividing keeps integer precision.
                                    layoutParams.x = curStartX - (int) animation.getAnimatedValue() * curStartX / 100;
                                    if (layoutParams.x < 0) {
                                        layoutParams.x = 0;
                                    }
                                    windowManager.updateViewLayout(floatingView, layoutParams);
                                }
                            });
                        } else {
                            // the floating window is supposed to snap to the right side of the screen
                            final int diffXRemainToScreen = ScreenUtil.getScreenShortSide() - layoutParams.x - viewSize;
                            final int curStartX = layoutParams.x;
                            snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    layoutParams.x = curStartX + ((int) animation.getAnimatedValue() * diffXRemainToScreen) / 100;
                                    if (layoutParams.x > ScreenUtil.getScreenShortSide()) {
                                        layoutParams.x = ScreenUtil.getScreenShortSide();
                                    }
                                    windowManager.updateViewLayout(floatingView, layoutParams);
                                }
                            });
                        }

                        snapAnimator.start();
                    }

                    break;
                default:
                    break;
            }
            return false;
        }
    };
}
