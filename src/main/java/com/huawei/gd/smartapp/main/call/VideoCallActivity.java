/*
 * Screen for a video call: it places SDK surface views into its layouts, switches the control bars
 * between incoming, outgoing and connected states, and shows the elapsed call time and a queue
 * position with a countdown. Call actions go through VideoCallController, and SDK broadcasts
 * received in onReceive drive the state changes. On a connected broadcast it starts a
 * once-per-second timer from the start time in CallStateCache, and on an end broadcast it
 * finishes. When stopped during a call it hands over to a floating-window service or, without
 * overlay permission, to a phone-call service, passing the start time and camera state as extras.
 * onResume stops both services and reads extras with the same keys back.
 */
package com.huawei.gd.smartapp.main.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastReceiver;
import com.huawei.gd.lib_esdk.call.CallInfo;
import com.huawei.gd.lib_esdk.util.LogUtil;
import com.huawei.gd.smartapp.call.CallPollManager;
import com.huawei.gd.smartapp.util.CommonDialog;
import com.huawei.gd.smartapp.util.FileUtil;
import com.huawei.gd.smartapp.util.ScreenUtil;
import com.huawei.gd.smartapp.util.SystemUtil2;
import com.huawei.gd.smartapp.main.BaseActivity;
import com.huawei.gd.smartapp.model.QueueUpRespBean;
import com.huawei.gd.smartapp.rn.FloatingVideoCallService;
import com.huawei.gd.smartapp.rn.PhoneCallService;
import com.huawei.gd.smartapp.view.ControlButton;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoCallActivity extends BaseActivity implements LocalBroadcastReceiver {

    private static final String TAG = VideoCallActivity.class.getSimpleName();

    //呼叫信息
    private CallInfo callInfo;
    //呼叫id
    private int callId;
    //呼叫业务逻辑控制器
    private VideoCallController callController;
    //呼叫开始时间
    private String callStartTime;
    //呼叫时长
    private int elapsedSeconds;
    //关闭摄像头缓存默认视频路径
    private String defaultVideoViewPath;

    //预览界面
    private FrameLayout remoteVideoLayout;
    private LinearLayout remoteVideoMaskLayout;
    private FrameLayout localVideoLayout;
    //隐藏图像
    private FrameLayout hiddenVideoLayout;
    private LinearLayout callInControlLayout;
    private LinearLayout callOutControlLayout;
    private LinearLayout afterConnectedControlLayout;
    private LinearLayout waitingLayout;
    private LinearLayout queuingLayout;
    private ControlButton cameraControlButton;
    private ControlButton hangUpButton;
    private ControlButton switchCameraButton;
    private ControlButton answerCallInButton;
    private ControlButton hangUpCallInButton;
    private ControlButton hangUpCallOutButton;
    private TextView timeText;
    private TextView queuingPositionText;
    private TextView queuingDurationText;
    private String queuingPositionFormat;
    private String queuingDurationFormat;

    //呼叫状态本地缓存
    private int callState = -1;
    /**
     * Set from the return value of VideoCallController.toggleCamera, restored from the
     * "isCameraClosed" extra, and reapplied in onResume by closing the camera onto the default
     * image.
     */
    private boolean cameraClosed;
    /**
     * True while the local preview fills the large layout and the remote video sits in the small
     * one. onResume uses it to choose attachSwappedVideoViews over attachVideoViews.
     */
    private boolean viewsSwapped;

    /**
     * Starts true, so the permission dialog in onResume appears only after onStop has found
     * overlay permission missing.
     */
    private boolean alertWindowGranted = true;

    /**
     * Created in the constructor on the thread that builds the activity. Both the elapsed timer
     * and the queue countdown run on it and update views directly.
     */
    private Handler handler;
    private Runnable elapsedTimer;
    private QueueCountdown queueCountdown;
    private AtomicBoolean queueFlag = new AtomicBoolean(false);
    /**
     * Set true while the countdown is still ticking and false once it reaches zero.
     */
    private AtomicBoolean queueTimerRunning = new AtomicBoolean(false);

    /**
     * The same array is registered in onCreate and unregistered in onDestroy, and onReceive
     * switches on these exact strings.
     */
    private String[] broadcastActions = new String[]{
            "com.huawei.opensdk.call.end",
            "com.huawei.opensdk.call.addlocalview",
            "com.huawei.opensdk.call.dellocalview",
            "com.huawei.opensdk.call.connected",
            "aicc.customer.update.queue.up.info"
    };

    /**
     * The elapsed timer increments before it displays and then reposts itself every 1000 ms. For
     * example, with elapsedSeconds = 65 the first tick shows 01:06.
     */
    public VideoCallActivity() {
        handler = new Handler();
        queueCountdown = new QueueCountdown();
        elapsedTimer = new Runnable() {
            public void run() {
                timeText.setText(formatDuration(++elapsedSeconds));
                handler.postDelayed(this, 1000);
            }
        };
    }

    /**
     * The controller must exist before initData, because initData passes any callInfo extra to
     * callController.setCallInfo. initViews can only run after setContentView has inflated the
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(TAG, "onCreate");
        ScreenUtil.setStatusBarDarkMode(getWindow(), false);
        setContentView(R.layout.activity_video_call);
        callController = new VideoCallController(this);
        initData();
        initViews();
        LocalBroadcastManager.getInstance().registerBroadcast(this, broadcastActions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e(TAG, "onResume");
        // The activity is visible again, so whichever service took over the call in onStop is
        // stopped.
        stopService(new Intent(this, PhoneCallService.class));
        stopService(new Intent(this, FloatingVideoCallService.class));
        // Runs again so that callInfo and callId come from the newest intent, which onNewIntent
        // installs.
        initData();
        if (getIntent().hasExtra("video_call_state")) {
            callState = getIntent().getIntExtra("video_call_state", -1);
        }
        if (getIntent().hasExtra("isCameraClosed")) {
            cameraClosed = getIntent().getBooleanExtra("isCameraClosed", false);
        }
        if (getIntent().hasExtra("callStartTime")) {
            callStartTime = getIntent().getStringExtra("callStartTime");
        }
        // A known start time means the call is connected, so only the timer resumes. Without one,
        // the control bars are rebuilt from callState.
        if (callStartTime != null) {
            // Recomputing the count from the wall clock keeps the display correct after a pause. A
            // start time 125000 ms ago gives 125, and the first tick shows 02:06.
            elapsedSeconds = (int) ((System.currentTimeMillis() - Long.parseLong(callStartTime)) / 1000);
            handler.post(elapsedTimer);
        } else {
            restoreControlLayout();
        }
        // onStop removed every surface from the layouts, so they are reattached in the arrangement
        // that was active before.
        if (viewsSwapped) {
            attachSwappedVideoViews(false);
        } else {
            attachVideoViews(false);
        }
        callController.setAutoRotation(this, false);
        // Closing the camera again shows the default image file that initData copied to
        // defaultVideoViewPath.
        if (cameraClosed) {
            EsdkManager.getInstance().closeCamera(defaultVideoViewPath);
        }
        //没有悬浮窗权限时弹框提示去设置
        if (!alertWindowGranted && !SystemUtil2.canDrawOverlays(this)) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setLeftText(getString(R.string.cancel_button_text));
            dialog.setRightText(getString(R.string.go_settings));
            dialog.setMessage(Html.fromHtml(getString(R.string.lack_alert_window_permission)));
            dialog.setTitle(getString(R.string.access_request_title));
            dialog.setListener(new CommonDialog.DialogListener() {
                @Override
                public void onLeftClicked() {
                    dialog.dismiss();
                }

                @Override
                public void onRightClicked() {
                    dialog.dismiss();
                    SystemUtil2.requestOverlayPermission(VideoCallActivity.this);
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, the following onResume would call getIntent and read the extras of
        // the original launch intent.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e(TAG, "onPause");
        // Only the elapsed timer stops here. The queue countdown keeps running until onDestroy or
        // until a local view arrives.
        handler.removeCallbacks(elapsedTimer);
    }

    @Override
    protected void onStop() {
        LogUtil.e(TAG, "onStop");
        // Frees the SDK surfaces from this window's layouts so they can be attached elsewhere, or
        // attached again when the activity resumes.
        localVideoLayout.removeAllViews();
        remoteVideoLayout.removeAllViews();
        int callId = EsdkManager.getInstance().getCallManager().getPhoneCallId();
        // A call id of 0 from the SDK is treated as no active call, so nothing takes over.
        if (callId != 0) {
            // Skips the handover when either service is already running, which avoids starting a
            // second one.
            if (!SystemUtil2.isServiceRunning(this, FloatingVideoCallService.class.getSimpleName(),
                    PhoneCallService.class.getSimpleName())) {
                // With overlay permission the floating video service takes the call. Otherwise the
                // phone-call service does, and the next onResume can then show the permission
                // dialog.
                if (SystemUtil2.canDrawOverlays(this)) {
                    alertWindowGranted = true;
                    Intent intent = new Intent(this, FloatingVideoCallService.class);
                    intent.putExtra("callStartTime", callStartTime);
                    intent.putExtra("isCameraClosed", cameraClosed);
                    startService(intent);
                } else {
                    alertWindowGranted = false;
                    Intent intent = new Intent(this, PhoneCallService.class);
                    intent.putExtra("isVideoCall", true);
                    intent.putExtra("callStartTime", callStartTime);
                    intent.putExtra("isCameraClosed", cameraClosed);
                    // From Android 8.0 on, a service started while the app goes to the background
                    // must be started with startForegroundService.
                    if (SystemUtil2.isOreoOrLater()) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                }
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LogUtil.e(TAG, "onDestroy");
        // Stops a pending countdown tick so handleQueueTimeout cannot run after the activity is
        // gone.
        handler.removeCallbacks(queueCountdown);
        callController.setAutoRotation(this, false);
        callController.destroyVideo();
        LocalBroadcastManager.getInstance().unRegisterBroadcast(this, broadcastActions);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**************************************广播监听****************************************/

    @Override
    public void onReceive(String action, Object obj) {
        // View changes are wrapped in runOnUiThread, so broadcasts may arrive on any thread.
        switch (action) {
            case "com.huawei.opensdk.call.end":
                LogUtil.e("视频通话", "通话结束");
                finish();
                break;
            case "com.huawei.opensdk.call.addlocalview":
                LogUtil.e("视频通话", "收到ADD_LOCAL_VIEW广播");
                // A local view means the queue is over, so the countdown stops. The remote layout
                // is left untouched (the skip flag is true), and only the local and hidden
                // surfaces are attached.
                handler.removeCallbacks(queueCountdown);
                runOnUiThread(() -> {
                    if (queuingLayout.getVisibility() == View.VISIBLE) {
                        queuingLayout.setVisibility(View.GONE);
                    }
                    attachVideoViews(true);
                });
                break;
            case "com.huawei.opensdk.call.dellocalview":
                LogUtil.e("视频通话", "收到DEL_LOCAL_VIEW广播");
                runOnUiThread(() -> {
                    if (localVideoLayout != null) {
                        localVideoLayout.removeAllViews();
                    }
                });
                break;
            case "com.huawei.opensdk.call.connected":
                // The payload of this action is expected to be a CallInfo. The activity and its
                // controller both take the new call id from it.
                callInfo = (CallInfo) obj;
                callId = callInfo.getCallID();
                callController.setCallInfo(callInfo);
                runOnUiThread(() -> {
                    localVideoLayout.setVisibility(View.VISIBLE);
                    if (waitingLayout != null) {
                        waitingLayout.setVisibility(View.GONE);
                        // The waiting view is removed only when it is still a child of the mask
                        // layout, so a repeated connected broadcast does nothing to it.
                        if (waitingLayout.getParent() != null && waitingLayout.getParent() == remoteVideoMaskLayout) {
                            remoteVideoMaskLayout.removeView(waitingLayout);
                        }
                        attachVideoViews(false);
                    }
                    callInControlLayout.setVisibility(View.GONE);
                    callOutControlLayout.setVisibility(View.GONE);
                    afterConnectedControlLayout.setVisibility(View.VISIBLE);
                    // If CallStateCache has no time for this id it returns the current time, so
                    // the timer starts at 0 and its first tick shows 00:01.
                    callStartTime = CallStateCache.getInstance().getStartTime(callId);
                    elapsedSeconds = (int) ((System.currentTimeMillis() - Long.parseLong(callStartTime)) / 1000);
                    handler.post(elapsedTimer);
                });
                break;
            case "aicc.customer.update.queue.up.info":
                QueueUpRespBean queueUpInfo = (QueueUpRespBean) obj;
                if (queueUpInfo != null) {
                    // Both fields are strings, and Integer.parseInt throws NumberFormatException
                    // if either is not a plain integer.
                    int queuingNumber = Integer.parseInt(queueUpInfo.getPosition());
                    int maxWaitingTime = Integer.parseInt(queueUpInfo.getConfigMaxWaitTime());
                    // Positions of 1 or less are shown as 0, and larger positions are shown
                    // unchanged. For example, position 1 shows 0 and position 3 shows 3.
                    if (queuingNumber - 1 < 1) {
                        queuingNumber = 0;
                    }
                    String queuingPosition = String.format(queuingPositionFormat, queuingNumber);
                    runOnUiThread(() -> {
                        queuingLayout.setVisibility(View.VISIBLE);
                        int[] startAndLen = findDigitRange(queuingPosition);
                        if (startAndLen != null) {
                            queuingPositionText.setText(highlightDigits(queuingPosition, startAndLen[0],
                                    startAndLen[1]));
                        }
                        // Each update resets the countdown to the configured maximum wait.
                        // Removing the callbacks before posting keeps only one countdown chain
                        // running.
                        queueCountdown.remaining = maxWaitingTime;
                        handler.removeCallbacks(queueCountdown);
                        handler.post(queueCountdown);
                    });
                }
                break;
            default:
                break;
        }
    }

    /**********************************初始化界面*****************************************/

    private void initViews() {
        // Each lookup cast must match the view type declared in activity_video_call. ControlButton
        // reports clicks through its own listener interface.
        remoteVideoLayout = (FrameLayout) findViewById(R.id.remote_video_layout);
        remoteVideoMaskLayout = (LinearLayout) findViewById(R.id.remote_video_mask_layout);
        localVideoLayout = (FrameLayout) findViewById(R.id.local_video_layout);
        hiddenVideoLayout = (FrameLayout) findViewById(R.id.hidden_video_layout);
        callInControlLayout = (LinearLayout) findViewById(R.id.call_in_control_layout);
        callOutControlLayout = (LinearLayout) findViewById(R.id.call_out_control_layout);
        afterConnectedControlLayout = (LinearLayout) findViewById(R.id.after_connected_control_layout);
        waitingLayout = (LinearLayout) findViewById(R.id.waiting_layout);
        queuingLayout = (LinearLayout) findViewById(R.id.queuing_layout);
        cameraControlButton = (ControlButton) findViewById(R.id.btn_control_camera);
        hangUpButton = (ControlButton) findViewById(R.id.btn_hung_up);
        switchCameraButton = (ControlButton) findViewById(R.id.btn_switch_camera);
        answerCallInButton = (ControlButton) findViewById(R.id.btn_answer_call_in);
        hangUpCallInButton = (ControlButton) findViewById(R.id.btn_hung_up_call_in);
        hangUpCallOutButton = (ControlButton) findViewById(R.id.btn_hung_up_call_out);
        timeText = (TextView) findViewById(R.id.tv_time);
        queuingPositionText = (TextView) findViewById(R.id.tv_queuing_position);
        queuingDurationText = (TextView) findViewById(R.id.tv_queuing_duration);
        // The label and icon follow the controller's returned state: true means the camera is now
        // closed, so the button offers to open it.
        cameraControlButton.setOnButtonClickedListener(button -> {
            if (callController.toggleCamera(defaultVideoViewPath)) {
                cameraClosed = true;
                cameraControlButton.setText("打开摄像头");
                cameraControlButton.setIcon(R.drawable.btn_open_camera_icon);
            } else {
                cameraClosed = false;
                cameraControlButton.setText("关闭摄像头");
                cameraControlButton.setIcon(R.drawable.btn_close_camera_icon);
            }
        });
        // finish is delayed 300 ms after asking the SDK to end the call.
        hangUpButton.setOnButtonClickedListener(button -> {
            callController.endCall();
            handler.postDelayed(this::finish, 300);
        });
        switchCameraButton.setOnButtonClickedListener(button -> {
            // Switching is refused while the camera is closed, because the local stream then shows
            // the default image.
            if (!cameraClosed) {
                callController.switchCamera();
            } else {
                Toast.makeText(this, "请先打开摄像头", Toast.LENGTH_SHORT).show();
            }
        });
        answerCallInButton.setOnButtonClickedListener(button -> callController.answerCall());
        hangUpCallInButton.setOnButtonClickedListener(button -> callController.endCall());
        // The outgoing hang-up also stops the queue countdown and ends polling through
        // CallPollManager before finishing.
        hangUpCallOutButton.setOnButtonClickedListener(button -> {
            handler.removeCallbacks(queueCountdown);
            callController.endCall();
            CallPollManager.getInstance().finishCall();
            handler.postDelayed(this::finish, 300);
        });
        // Hidden until the connected broadcast makes it visible.
        localVideoLayout.setVisibility(View.GONE);
        // Tapping the small window swaps the two surfaces between the layouts. The surface placed
        // in the small window is set as a media overlay so it draws above the full-screen surface.
        localVideoLayout.setOnClickListener(v -> {
            if (!viewsSwapped) {
                SurfaceView remoteView = callController.getRemoteView();
                SurfaceView localView = callController.getLocalView();
                localVideoLayout.removeAllViews();
                remoteVideoLayout.removeAllViews();
                remoteVideoLayout.addView(localView);
                localVideoLayout.addView(remoteView);
                localView.setZOrderMediaOverlay(false);
                remoteView.setZOrderMediaOverlay(true);
                viewsSwapped = true;
            } else {
                SurfaceView localView = callController.getLocalView();
                SurfaceView remoteView = callController.getRemoteView();
                localVideoLayout.removeAllViews();
                remoteVideoLayout.removeAllViews();
                remoteVideoLayout.addView(remoteView);
                localVideoLayout.addView(localView);
                remoteView.setZOrderMediaOverlay(false);
                localView.setZOrderMediaOverlay(true);
                viewsSwapped = false;
            }
        });
        // Runs after all views are found, because it reads and rewrites localVideoLayout's layout
        // params.
        updateLocalViewMargin();
    }

    //更新本地图像的上间隔
    private void updateLocalViewMargin() {
        // The cast requires localVideoLayout's parent to be a LinearLayout. The top margin is the
        // status-bar height plus 10 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) localVideoLayout.getLayoutParams();
        params.topMargin = ScreenUtil.getStatusBarHeight() + 10;
        localVideoLayout.setLayoutParams(params);
    }

    /**
     * Rebuilds the control bars from callState when no start time is known. The value -1 and any
     * unlisted value leave the layout unchanged.
     */
    private void restoreControlLayout() {
        switch (callState) {
            // State 1 shows the answer and decline controls of an incoming call.
            case 1:
                callInControlLayout.setVisibility(View.VISIBLE);
                callOutControlLayout.setVisibility(View.GONE);
                afterConnectedControlLayout.setVisibility(View.GONE);
                break;
            // State 0 shows the hang-up control of an outgoing call.
            case 0:
                callInControlLayout.setVisibility(View.GONE);
                callOutControlLayout.setVisibility(View.VISIBLE);
                afterConnectedControlLayout.setVisibility(View.GONE);
                break;
            // State 2 means connected: it mirrors the connected-broadcast handling, removing the
            // waiting view and starting the timer.
            case 2:
                if (waitingLayout != null) {
                    waitingLayout.setVisibility(View.GONE);
                    if (waitingLayout.getParent() != null && waitingLayout.getParent() == remoteVideoMaskLayout) {
                        remoteVideoMaskLayout.removeView(waitingLayout);
                    }
                }
                callInControlLayout.setVisibility(View.GONE);
                callOutControlLayout.setVisibility(View.GONE);
                afterConnectedControlLayout.setVisibility(View.VISIBLE);
                // Stores the start time in the field so onStop can hand it on.
                callStartTime = CallStateCache.getInstance().getStartTime(callId);
                elapsedSeconds = (int) ((System.currentTimeMillis() - Long.parseLong(callStartTime)) / 1000);
                handler.post(elapsedTimer);
                break;
            default:
                break;
        }
    }

    /*********************************视频相关*****************************************/

    private void initData() {
        // The callInfo extra is optional. When it is absent, the earlier callInfo and callId are
        // kept.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("callInfo")) {
            callInfo = (CallInfo) intent.getSerializableExtra("callInfo");
            callId = callInfo.getCallID();
            callController.setCallInfo(callInfo);
        }
        queuingPositionFormat = getString(R.string.queuing_postion_text);
        queuingDurationFormat = getString(R.string.queuing_duration_text);
        // Resolves to a file in the app's external files directory, and copyDefaultVideoView fills
        // it once.
        defaultVideoViewPath = getExternalFilesDir("") + File.separator + "DEFAULT_VIDEO_VIEW";
        copyDefaultVideoView();
    }

    /**
     * Passing true leaves the remote layout as it is. The local and hidden surfaces are always
     * attached.
     */
    private void attachVideoViews(boolean skipAddingRemoteView) {
        if (!skipAddingRemoteView) {
            attachView(remoteVideoLayout, callController.getRemoteView());
        }
        attachView(localVideoLayout, callController.getLocalView());
        attachView(hiddenVideoLayout, callController.getHiddenView());
    }

    private void attachSwappedVideoViews(boolean skipAddingRemoteView) {
        if (!skipAddingRemoteView) {
            attachView(remoteVideoLayout, callController.getLocalView());
        }
        attachView(localVideoLayout, callController.getRemoteView());
        attachView(hiddenVideoLayout, callController.getHiddenView());
    }

    /**
     * The SDK may return null surfaces, and those are skipped. A view can have only one parent, so
     * its current parent is cleared first, which removes all of that parent's children.
     */
    private void attachView(ViewGroup container, SurfaceView view) {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
            container.addView(view);
        }
    }

    //显示通话时长
    private String formatDuration(int seconds) {
        // For 3725 s: hour 1, remainder 125, minute 2, second 5, which gives " 1:02:05".
        int hour = seconds / 3600;
        int second = seconds % 3600;
        int minute = second / 60;
        second = second % 60;
        String time = "";
        // The hour part appears only when nonzero. "%2s" pads single digits with a space, so 65 s
        // becomes "01:05".
        time = hour == 0 ? time : String.format("%2s", hour) + ":";
        time += String.format("%1$02d:%2$02d", minute, second);
        return time;
    }

    /*****************************排队相关************************************/

    public void handleQueueTimeout(int result) {
        //结束轮询
        CallPollManager.getInstance().finishCall();
        //停掉rbt
        EsdkManager.getInstance().stopRingingBackTone();
        //播放忙音
        EsdkManager.getInstance().playRingingBackTone(
                getExternalFilesDir("") + File.separator + "busy.wav");
        // Result 0 means the countdown ran out: a timeout toast appears 2 s later, and the busy
        // tone plays until the 5 s finish.
        if (result == 0) {
            handler.postDelayed(() ->
                            Toast.makeText(this, getString(R.string.call_queueing_overtime), Toast.LENGTH_LONG).show(),
                    2000);
        }
        //停掉RBT，结束通话界面
        handler.postDelayed(() -> {
            EsdkManager.getInstance().stopRingingBackTone();
            finish();
        }, 5000);
    }

    /**
     * Holds a remaining count of seconds that onReceive resets. Each run shows the count after
     * decrementing it and reposts itself one second later.
     */
    private class QueueCountdown implements Runnable {
        int remaining;

        public QueueCountdown() {
            remaining = 0;
        }

        @Override
        public void run() {
            // Starting from 60, the ticks show 59 down to 0, and the following tick, about 60 s
            // after the start, calls handleQueueTimeout.
            if (remaining == 0) {
                queueTimerRunning.set(false);
                //去掉排队倒计时消息
                handler.removeCallbacks(this);
                handleQueueTimeout(0);
            } else {
                queueTimerRunning.set(true);
                remaining--;
                String queuingDuration = String.format(queuingDurationFormat, remaining);
                int[] startAndLen = findDigitRange(queuingDuration);
                if (startAndLen != null) {
                    queuingDurationText.setText(
                            highlightDigits(queuingDuration, startAndLen[0], startAndLen[1]));
                    // Reposts only when the formatted text contains a digit, so without digits the
                    // countdown stops at that tick.
                    handler.postDelayed(this, 1000);
                }
            }
        }
    }

    //数字大字体显示
    private int[] findDigitRange(String src) {
        // Returns the index of the first digit and the count of all digits in the string, or null
        // when there are none. For "No. 12" that is {4, 2}.
        int[] startAndLen = null;
        if (!TextUtils.isEmpty(src)) {
            startAndLen = new int[2];
            int len = src.length();
            for (int i = 0; i < len; i++) {
                char c = src.charAt(i);
                if (c >= '0' && c <= '9') {
                    // A count of zero marks that no digit has been seen yet, so only the first
                    // digit sets the start index.
                    if (startAndLen[1] == 0) {
                        startAndLen[0] = i;
                    }
                    startAndLen[1]++;
                }
            }
            // A digit at index 0 makes the count at least 1, so {0, 0} can only mean that no digit
            // was found.
            if (startAndLen[0] == 0 && startAndLen[1] == 0) {
                startAndLen = null;
            }
        }
        return startAndLen;
    }

    /**
     * Enlarges the given character range to 1.5 times the normal text size. The range must lie
     * inside the string.
     */
    private SpannableString highlightDigits(String string, int digitsStart, int digitsLen) {
        SpannableString spannableString;
        if (TextUtils.isEmpty(string)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(string);
            spannableString.setSpan(new RelativeSizeSpan(1.5f), digitsStart, digitsStart + digitsLen,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    //从资源目录复制默认视频路径
    private void copyDefaultVideoView() {
        // Copies the closed-camera raw resource only when the file does not exist yet, so later
        // calls reuse the copy.
        if (defaultVideoViewPath != null && !new File(defaultVideoViewPath).exists()) {
            FileUtil.copyStream(getResources().openRawResource(R.raw.camera_closed), defaultVideoViewPath);
        }
    }
}
