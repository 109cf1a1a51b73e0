package com.huawei.gd.smartapp.rn;

import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastReceiver;
import com.huawei.gd.smartapp.util.ParseUtil;
import com.huawei.gd.smartapp.util.ScreenUtil;
import com.huawei.gd.smartapp.util.SystemUtil2;
import com.huawei.gd.smartapp.view.FloatingVoiceCallView;

/**
 * A transparent floating window that lays on top of the sytem window which allows user to
 * view the audio call page from background.
 */
public class FloatingVoiceCallService extends Service {
    private FloatingVoiceCallView floatingView;

    private long callDuration;

    private String callStartTime;

    private String muteMicStatus;

    private String speakerStatus;

    /**
     * Side of the square window, in pixels. The right-edge snap subtracts it so the window ends
     * flush with the edge.
     */
    private int viewSize = ScreenUtil.dpToPx(70);

    private WindowManager windowManager;

    private WindowManager.LayoutParams layoutParams;

    private int touchDownX;

    private int touchDownY;

    private int windowStartX;

    private int windowStartY;

    private ValueAnimator snapAnimator;

    private static final String[] callEndActions = new String[] {"com.huawei.opensdk.call.end",
        "com.huawei.opensdk.call.end.failed"};

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Register this receiver to see whether the call is stopped during this service running
    private LocalBroadcastReceiver callEndReceiver = (action, value) ->
    {
        // Besides detaching the view, this receiver stops the service, as the video service's
        // receiver does.
        if ("com.huawei.opensdk.call.end".equals(action)
            || "com.huawei.opensdk.call.end.failed".equals(action)) {
            // removeView throws for a detached view, so attachment is checked through the window
            // token.
            if (floatingView.getWindowToken() != null) {
                windowManager.removeView(floatingView);
            }

            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = viewSize;
        layoutParams.height = viewSize;
        // With LEFT|TOP gravity, x and y are top-left offsets. This starts the window against the
        // right edge of the short side, one viewSize from the top.
        layoutParams.x = ScreenUtil.getScreenShortSide() - viewSize;
        layoutParams.y = viewSize;

        // NOT_FOCUSABLE leaves key input with the window below. NOT_TOUCH_MODAL passes touches
        // outside the square on to other windows.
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
        // Only unregisters here. The view is removed by callEndReceiver and by returnToCall before
        // they stop the service.
        LocalBroadcastManager.getInstance().unRegisterBroadcast(callEndReceiver, callEndActions);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        showFloatingView();

        callStartTime = intent.getStringExtra("callStartTime");
        // callStartTime is epoch milliseconds in decimal text; it is null while the call rings, and
        // the timer then starts from 0.
        callDuration = System.currentTimeMillis() - ParseUtil.parseElapsed(callStartTime, System.currentTimeMillis());
        floatingView.setStartTime(callDuration);

        // Kept only to be handed back to AudioCallActivity in returnToCall.
        muteMicStatus = intent.getStringExtra("muteMicStatus");
        speakerStatus = intent.getStringExtra("speakerStatus");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showFloatingView() {
        floatingView = new FloatingVoiceCallView(this);
        floatingView.setIcon(R.drawable.icon_call);
        floatingView.setOnTouchListener(touchListener);
        windowManager.addView(floatingView, layoutParams);

        // One animator is reused for every snap, and its listeners are replaced before each start.
        // The animated value is read as a percentage of the remaining distance.
        snapAnimator = ValueAnimator.ofInt(100);
        snapAnimator.setInterpolator(new AccelerateInterpolator());
    }

    /**
     * Return to the call activity as soon as the floating window gets clicked.
     */
    private void returnToCall() {
        Bundle launchBundle = new Bundle();
        // "recover" plus the saved start time and audio states travel to the activity inside the
        // "RnBundle" extra that AudioCallActivity hands to the script as its initial props.
        launchBundle.putString("callDirection", "recover");
        launchBundle.putString("callStartTime", callStartTime);
        launchBundle.putString("muteMicStatus", muteMicStatus);
        launchBundle.putString("speakerStatus", speakerStatus);

        Intent intent = new Intent(FloatingVoiceCallService.this, AudioCallActivity.class);
        intent.putExtra("RnBundle", launchBundle);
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
                    // Records the finger position, which is updated on every move, and the window
                    // start, which is kept for the tap test.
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

                    // Moving the reference to the latest point makes each diff incremental, so the
                    // window tracks the finger without drift.
                    touchDownX = touchMoveX;
                    touchDownY = touchMoveY;

                    layoutParams.x += diffX;
                    layoutParams.y += diffY;

                    windowManager.updateViewLayout(floatingView, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    // The test uses window positions. Under 5 pixels of movement on both axes is a
                    // tap, which reopens the call.
                    if (Math.abs(layoutParams.x - windowStartX) < 5 && Math.abs(layoutParams.y - windowStartY) < 5) {
                        // It is not deemed to be dragged if the startX and endX of the floating window has a difference smaller than 5.
                        returnToCall();
                    } else {
                        snapAnimator.removeAllUpdateListeners();

                        // This tests x < (short side >> 1), i.e. half the short side, e.g. 540 on
                        // a 1080-pixel side.
                        if (layoutParams.x < ScreenUtil.getScreenShortSide() >> 1) {
                            // the floating window is supposed to snap to the left side of the screen because it is at the left half of the screen
                            final int curStartX = layoutParams.x;
                            snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    // For example, curStartX 300 at p 50 gives 300 - 50*300/100 =
                                    // 150, and at p 100 x reaches 0.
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
