/*
 * Runs a video call screen that first shows a queue countdown, with optional looping waiting
 * media, and then switches to the local and remote call video once the call connects. onCreate
 * reads the intent extras, builds the views and the ExoPlayer, registers for broadcast actions and
 * asks for queue information. onReceive then drives the screen from those broadcasts: call end,
 * local view added or removed, call connected, and queue updates. One Handler runs both the
 * per-second queue countdown (QueueWaitRunnable) and the elapsed call clock (timeRunnable). When
 * the screen stops during a call, onStop hands display to a floating-window or phone service, and
 * onResume stops those services and reattaches the SurfaceViews that VideoCallController supplies.
 */
package com.huawei.gd.smartapp.main.call;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastReceiver;
import com.huawei.gd.lib_esdk.call.CallInfo;
import com.huawei.gd.lib_esdk.util.LogUtil;
import com.huawei.gd.smartapp.call.CallPollManager;
import com.huawei.gd.smartapp.call.QueueUpManager;
import com.huawei.gd.smartapp.call.WaitingVideoManager;
import com.huawei.gd.smartapp.util.CommonDialog;
import com.huawei.gd.smartapp.util.FileUtil;
import com.huawei.gd.smartapp.util.ParseUtil;
import com.huawei.gd.smartapp.util.ScreenUtil;
import com.huawei.gd.smartapp.util.SystemUtil2;
import com.huawei.gd.smartapp.main.BaseActivity;
import com.huawei.gd.smartapp.model.QueueUpRespBean;
import com.huawei.gd.smartapp.rn.FloatingVideoCallService;
import com.huawei.gd.smartapp.rn.PhoneCallService;
import com.huawei.gd.smartapp.view.ControlButton;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoCallAdvertisementActivity extends BaseActivity implements LocalBroadcastReceiver {
    private static final String TAG = VideoCallAdvertisementActivity.class.getSimpleName();
    private ControlButton btnAnswerCallIn;
    private ControlButton btnControlCamera;
    private ControlButton btnHungUp;
    private ControlButton btnHungUpCallIn;
    private ControlButton btnHungUpCallOut;
    private ControlButton btnSwitchCamera;
    private FrameLayout callOutControlLayout;
    private TextView queuingPositionText;
    private TextView timeText;
    private PlayerView videoView;
    private LinearLayout waitingInfoLayout;
    private TextView waitingConnectedText;
    private String callStartTime = null;
    private FrameLayout remoteVideoLayout;
    private FrameLayout localVideoLayout;
    private String defaultVideoViewPath;
    private FrameLayout hiddenVideoLayout;
    private LinearLayout queuingLayout;
    private LinearLayout waitingLayout;
    private LinearLayout remoteVideoMaskLayout;
    private LinearLayout afterConnectedControlLayout;
    private LinearLayout callInControlLayout;
    private boolean cameraClosed;
    private int callId;
    private CallInfo callInfo;
    private ImageView toggleVideoView;
    /**
     * The same array is passed to register in onCreate and to unregister in onDestroy, and
     * onReceive switches on these exact strings, so a new action needs both an entry here and a
     * case there.
     */
    private String[] broadcastActions = {"com.huawei.opensdk.call.end", "com.huawei.opensdk.call.addlocalview", "com.huawei.opensdk.call.dellocalview", "com.huawei.opensdk.call.connected", "aicc.customer.update.queue.up.info"};
    private VideoCallController videoCallController;
    /**
     * Starts true, so the first onResume shows no dialog. onStop sets it from canDrawOverlays, and
     * onResume prompts only when it is false and the permission is still missing.
     */
    private boolean overlayPermissionGranted = true;
    /**
     * Stays -1 unless the intent carries video_call_state. applyCallState shows the call-out
     * controls for 0, the call-in controls for 1 and the connected controls for 2, and does
     * nothing for any other value.
     */
    private int callState = -1;
    private String peerNumber = "";
    private AtomicBoolean consumed = new AtomicBoolean(false);
    /**
     * Set true on each counting tick of QueueWaitRunnable and false when the countdown reaches
     * zero.
     */
    private AtomicBoolean queueTimerRunning = new AtomicBoolean(false);
    /**
     * Created while the activity is constructed on the main thread, so every runnable posted here
     * runs on the UI thread and may touch views directly.
     */
    private Handler handler = new Handler();
    private QueueWaitRunnable queueWaitRunnable = new QueueWaitRunnable();
    /**
     * True while the local preview sits in the large remote layout. Tapping the local layout flips
     * it, and onResume uses it to choose which binding method restores the views.
     */
    private boolean viewsSwapped;
    /**
     * Seconds since callStartTime. It is recomputed from the wall clock before each post of
     * timeRunnable and then pre-incremented on each tick.
     */
    private int elapsedSeconds;
    /**
     * Reschedules itself every 1000 ms until onPause removes it. For example, if elapsedSeconds is
     * 59, the next tick shows "01:00".
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            VideoCallAdvertisementActivity.this.timeText.setText(VideoCallAdvertisementActivity.this.formatDuration(++VideoCallAdvertisementActivity.this.elapsedSeconds));
            VideoCallAdvertisementActivity.this.handler.postDelayed(VideoCallAdvertisementActivity.this.timeRunnable, 1000);
        }
    };
    private TextView queuingDurationText;
    private String queuingPredictFormat;
    private String queuingDurationFormat;
    private String queuingTipFormat;
    private TextView phoneText;
    private TextView waitingTipText;
    /**
     * Read from the intent with a default of true. When true, applyCallState stops early for state
     * 0 and onResume resumes the waiting player.
     */
    private boolean withoutWaitingState = true;
    private ExoPlayer player;

    /**
     * Called with 0 by QueueWaitRunnable when the countdown runs out. It ends call polling and
     * replaces the ringback tone with busy.wav from the app's external files folder. For value 0
     * only, it shows the overtime toast after 2 s. In every case it stops the tone and finishes
     * the activity after 5 s.
     */
    public void onQueueTimeout(int value) {
        CallPollManager.getInstance().finishCall();
        EsdkManager.getInstance().stopRingingBackTone();
        EsdkManager.getInstance().playRingingBackTone(getExternalFilesDir("") + File.separator + "busy.wav");
        if (value == 0) {
            this.handler.postDelayed(() -> {
                Toast.makeText(this, getString(R.string.call_queueing_overtime), Toast.LENGTH_LONG).show();
            }, 2000L);
        }
        this.handler.postDelayed(() -> {
            EsdkManager.getInstance().stopRingingBackTone();
            finish();
        }, 5000L);
    }

    /**
     * Counts the queue wait down once per second on the shared handler. onReceive sets
     * remainingTicks and waitTipValue and restarts it. For example, with remainingTicks 60, the
     * first run makes it 59 and elapsedTicks 1; the 60th run reaches 0 and the 61st run, about 60
     * s after the first post, triggers the timeout.
     */
    private class QueueWaitRunnable implements Runnable {
        /**
         * Loaded from the configured maximum wait time in onReceive. Reaching zero ends the wait
         * through onQueueTimeout.
         */
        int remainingTicks = 0;
        int elapsedTicks = 0; // 已等待的时间（秒）
        int waitTipValue = 0; // queue position shown in the tip

        @Override
        public void run() {
            // Removing callbacks here guards against a queued duplicate post before the timeout
            // path finishes the activity.
            if (remainingTicks == 0) {
                queueTimerRunning.set(false);
                waitingTipText.setText(getString(R.string.queuing_wating_tip_1));
                handler.removeCallbacks(this);
                onQueueTimeout(0);
            } else {
                queueTimerRunning.set(true);
                remainingTicks--;
                elapsedTicks++;
                // elapsedTicks is substituted into the duration text. findDigitRange enlarges the
                // first digit run, which is the inserted count only if the format text has no
                // digits ahead of it.
                String formatDuration = String.format(queuingDurationFormat, elapsedTicks);
                int[] ranges = findDigitRange(formatDuration);
                if (ranges != null) {
                    queuingPositionText.setText(createHighlightedText(formatDuration, ranges[0], ranges[1]));
                    // The next tick is posted only inside this branch, so the countdown stops if
                    // the formatted duration contains no digit.
                    handler.postDelayed(this, 1000);
                }
                // The inner String.format substitutes waitTipValue into the tip text. The outer
                // call then treats that result as a format string with no arguments.
                String tipText = String.format(String.format(getString(R.string.queuing_wating_tip_info), waitTipValue));
                int[] tipRanges = findDigitRange(tipText);
                if (tipRanges != null) {
                    waitingTipText.setText(createHighlightedText(tipText, tipRanges[0], tipRanges[1]));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(TAG, "onCreate");
        ScreenUtil.setStatusBarDarkMode(getWindow(), false);
        setContentView(R.layout.activity_video_advertisement_call);
        this.videoCallController = new VideoCallController(this);
        readIntentExtras();
        initViews();
        LocalBroadcastManager.getInstance().registerBroadcast(this, this.broadcastActions);
        queryCallInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e(TAG, "onResume");
        stopService(new Intent(this, PhoneCallService.class));
        stopService(new Intent(this, FloatingVideoCallService.class));
        readIntentExtras();
        if (getIntent().hasExtra("video_call_state")) {
            this.callState = getIntent().getIntExtra("video_call_state", -1);
        }
        if (getIntent().hasExtra("isCameraClosed")) {
            this.cameraClosed = getIntent().getBooleanExtra("isCameraClosed", false);
        }
        if (getIntent().hasExtra("callStartTime")) {
            this.callStartTime = getIntent().getStringExtra("callStartTime");
        }
        if (this.callStartTime != null) {
            // callStartTime must be a decimal millisecond timestamp, or parseLong throws. For
            // example, a start 10,000 ms ago gives elapsedSeconds 10, and the first tick shows
            // "00:11" because of the pre-increment.
            this.elapsedSeconds = (int) ((System.currentTimeMillis() - Long.parseLong(this.callStartTime)) / 1000);
            this.handler.post(this.timeRunnable);
        } else {
            applyCallState();
        }
        if (this.viewsSwapped) {
            bindSwappedVideoViews(false);
        } else {
            bindVideoViews(false);
        }
        this.videoCallController.setAutoRotation(this, false);
        if (this.cameraClosed) {
            // With the camera closed, the stored camera_closed image is what is shown in its
            // place.
            EsdkManager.getInstance().closeCamera(this.defaultVideoViewPath);
        }
        // The prompt appears only after onStop found no overlay permission and fell back to the
        // phone service. Its right button sends the user to the overlay permission screen.
        if (!this.overlayPermissionGranted && !SystemUtil2.canDrawOverlays(this)) {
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
                    SystemUtil2.requestOverlayPermission(VideoCallAdvertisementActivity.this);
                }
            });
            dialog.show();
        }
        // The waiting media resumes only in the without-waiting flow and only while the player has
        // not been released by a connection broadcast.
        if (this.player != null && this.withoutWaitingState) {
            this.player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e(TAG, "onPause");
        this.handler.removeCallbacks(this.timeRunnable);
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onStop() {
        LogUtil.e(TAG, "onStop");
        this.localVideoLayout.removeAllViews();
        this.remoteVideoLayout.removeAllViews();
        if (EsdkManager.getInstance().getCallManager().getPhoneCallId() != 0 && !SystemUtil2.isServiceRunning(this, FloatingVideoCallService.class.getSimpleName(), PhoneCallService.class.getSimpleName())) {
            if (!SystemUtil2.canDrawOverlays(this)) {
                this.overlayPermissionGranted = false;
                Intent phoneServiceIntent = new Intent(this, PhoneCallService.class);
                phoneServiceIntent.putExtra("isVideoCall", true);
                phoneServiceIntent.putExtra("callStartTime", this.callStartTime);
                phoneServiceIntent.putExtra("isCameraClosed", this.cameraClosed);
                if (SystemUtil2.isOreoOrLater()) {
                    startForegroundService(phoneServiceIntent);
                } else {
                    startService(phoneServiceIntent);
                }
            } else {
                this.overlayPermissionGranted = true;
                Intent floatingWindowServiceIntent = new Intent(this, FloatingVideoCallService.class);
                floatingWindowServiceIntent.putExtra("callStartTime", this.callStartTime);
                floatingWindowServiceIntent.putExtra("isCameraClosed", this.cameraClosed);
                startService(floatingWindowServiceIntent);
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LogUtil.e(TAG, "onDestroy");
        // timeRunnable is not removed here because onPause, which always runs before onDestroy,
        // already removed it.
        this.handler.removeCallbacks(this.queueWaitRunnable);
        this.videoCallController.setAutoRotation(this, false);
        this.videoCallController.destroyVideo();
        LocalBroadcastManager.getInstance().unRegisterBroadcast(this, this.broadcastActions);
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onReceive(String action, Object content) {
        switch (action) {
            case "com.huawei.opensdk.call.end":
                LogUtil.e("视频通话", "通话结束");
                finish();
                return;
            case "com.huawei.opensdk.call.addlocalview":
                LogUtil.e("视频通话", "收到ADD_LOCAL_VIEW广播");
                // A local view arriving ends the queue countdown, so no timeout fires after media
                // has started.
                this.handler.removeCallbacks(this.queueWaitRunnable);
                runOnUiThread(() -> {
                    this.waitingConnectedText.setVisibility(View.VISIBLE);
                    if (this.queuingLayout.getVisibility() == View.VISIBLE) {
                        this.queuingLayout.setVisibility(View.GONE);
                    }
                    // Passing true reattaches only the local and hidden views and leaves the
                    // remote layout as it is.
                    bindVideoViews(true);
                    releasePlayer();
                });
                return;
            case "com.huawei.opensdk.call.dellocalview":
                LogUtil.e("视频通话", "收到DEL_LOCAL_VIEW广播");
                runOnUiThread(() -> {
                    this.waitingConnectedText.setVisibility(View.VISIBLE);
                    if (this.localVideoLayout != null) {
                        this.localVideoLayout.removeAllViews();
                    }
                    releasePlayer();
                });
                return;
            case "com.huawei.opensdk.call.connected":
                // The payload must be a CallInfo. Its call id is the key used below to read the
                // start time from CallStateCache.
                this.callInfo = (CallInfo) content;
                this.callId = this.callInfo.getCallID();
                this.videoCallController.setCallInfo(this.callInfo);
                runOnUiThread(() -> {
                    this.queuingLayout.setVisibility(View.GONE);
                    this.waitingConnectedText.setVisibility(View.VISIBLE);
                    this.localVideoLayout.setEnabled(true);
                    releasePlayer();
                    if (this.waitingLayout != null) {
                        this.waitingLayout.setVisibility(View.GONE);
                        // The waiting layout is removed only while it is still a child of the
                        // remote mask, so a repeated connect broadcast does not call removeView
                        // with the wrong parent.
                        if (this.waitingLayout.getParent() != null && this.waitingLayout.getParent() == this.remoteVideoMaskLayout) {
                            this.remoteVideoMaskLayout.removeView(this.waitingLayout);
                        }
                        bindVideoViews(false);
                    }
                    this.callInControlLayout.setVisibility(View.GONE);
                    this.callOutControlLayout.setVisibility(View.GONE);
                    this.afterConnectedControlLayout.setVisibility(View.VISIBLE);
                    // CallStateCache must already hold a start time for this call id; a null or
                    // non-numeric value makes parseLong throw.
                    this.callStartTime = CallStateCache.getInstance().getStartTime(this.callId);
                    this.elapsedSeconds = (int) ((System.currentTimeMillis() - Long.parseLong(this.callStartTime)) / 1000);
                    this.handler.post(this.timeRunnable);
                });
                return;
            case "aicc.customer.update.queue.up.info":
                QueueUpRespBean bean = (QueueUpRespBean) content;
                // A missing payload is treated as position 1 with a 60-second maximum wait.
                if (bean == null) {
                    bean = new QueueUpRespBean();
                    bean.setPosition("1");
                    bean.setConfigMaxWaitTime("60");
                }
                int queuingNo = ParseUtil.parseIntOrDefault(bean.getPosition(), 0);
                int queueMaxWaitingTime = ParseUtil.parseIntOrDefault(bean.getConfigMaxWaitTime(), 60);
                // Positions of 1 or less become 0, and larger positions are kept. For example, 1
                // gives 0, 2 stays 2 and 5 stays 5.
                queuingNo = queuingNo - 1 < 1 ? 0 : queuingNo;
                String queuingPredict = String.format(this.queuingPredictFormat, queueMaxWaitingTime);
                this.queuingTipFormat = String.format(this.queuingTipFormat, queuingNo, 0);
                this.queueWaitRunnable.waitTipValue = queuingNo;
                runOnUiThread(() -> {
                    this.waitingInfoLayout.setVisibility(View.VISIBLE);
                    this.queuingLayout.setVisibility(View.VISIBLE);
                    int[] ranges = findDigitRange(queuingPredict);
                    if (ranges != null) {
                        this.queuingDurationText.setText(createHighlightedText(queuingPredict, ranges[0], ranges[1]));
                    }
                    this.queueWaitRunnable.remainingTicks = queueMaxWaitingTime; // 预计最大排队时长
                    // Removing the runnable before posting it restarts the countdown on each
                    // update instead of running two chains that tick twice per second.
                    this.handler.removeCallbacks(this.queueWaitRunnable);
                    this.handler.post(this.queueWaitRunnable);
                });
                return;
            default:
                break;
        }
    }

    /**
     * Looks up every view, wires the button listeners, moves the local preview below the status
     * bar and builds the waiting player. The local layout stays disabled until a connection, so
     * the swap tap does nothing while the call is queuing.
     */
    private void initViews() {
        this.videoView = (PlayerView) findViewById(R.id.video_view);
        this.waitingInfoLayout = (LinearLayout) findViewById(R.id.ll_wating_info);
        this.waitingConnectedText = (TextView) findViewById(R.id.tv_wating_connected);
        this.waitingConnectedText.setVisibility(View.GONE);
        this.remoteVideoLayout = (FrameLayout) findViewById(R.id.remote_video_layout);
        this.remoteVideoMaskLayout = (LinearLayout) findViewById(R.id.remote_video_mask_layout);
        this.localVideoLayout = (FrameLayout) findViewById(R.id.local_video_layout);
        this.hiddenVideoLayout = (FrameLayout) findViewById(R.id.hidden_video_layout);
        this.callInControlLayout = (LinearLayout) findViewById(R.id.call_in_control_layout);
        this.callOutControlLayout = (FrameLayout) findViewById(R.id.call_out_control_layout);
        this.afterConnectedControlLayout = (LinearLayout) findViewById(R.id.after_connected_control_layout);
        this.waitingLayout = (LinearLayout) findViewById(R.id.waiting_layout);
        this.queuingLayout = (LinearLayout) findViewById(R.id.queuing_layout);
        this.btnControlCamera = (ControlButton) findViewById(R.id.btn_control_camera);
        this.btnHungUp = (ControlButton) findViewById(R.id.btn_hung_up);
        this.btnSwitchCamera = (ControlButton) findViewById(R.id.btn_switch_camera);
        this.btnAnswerCallIn = (ControlButton) findViewById(R.id.btn_answer_call_in);
        this.btnHungUpCallIn = (ControlButton) findViewById(R.id.btn_hung_up_call_in);
        this.btnHungUpCallOut = (ControlButton) findViewById(R.id.btn_hung_up_call_out);
        this.timeText = (TextView) findViewById(R.id.tv_time);
        this.queuingPositionText = (TextView) findViewById(R.id.tv_queuing_position);
        this.queuingDurationText = (TextView) findViewById(R.id.tv_queuing_duration);
        this.phoneText = (TextView) findViewById(R.id.tv_phone);
        this.waitingTipText = (TextView) findViewById(R.id.tv_wating_tip);
        this.toggleVideoView = (ImageView) findViewById(R.id.iv_toggle_video);
        // The click casts the videoView tag to Boolean, and that tag is set only when setupPlayer
        // configures video waiting media. Any other case leaves the tag null and the cast fails.
        this.toggleVideoView.setOnClickListener(view -> {
            setVideoEnlarged(!((Boolean) this.videoView.getTag()).booleanValue());
        });
        this.btnControlCamera.setOnButtonClickedListener(button -> {
            // A true result from toggleCamera is treated as "camera now closed", so the button
            // offers to open it again.
            if (this.videoCallController.toggleCamera(this.defaultVideoViewPath)) {
                this.cameraClosed = true;
                this.btnControlCamera.setText("打开摄像头");
                this.btnControlCamera.setIcon(R.drawable.btn_open_camera_icon);
            } else {
                this.cameraClosed = false;
                this.btnControlCamera.setText("关闭摄像头");
                this.btnControlCamera.setIcon(R.drawable.btn_close_camera_icon);
            }
        });
        this.btnHungUp.setOnButtonClickedListener(button -> {
            this.videoCallController.endCall();
            // The activity finishes 300 ms after endCall rather than at once.
            this.handler.postDelayed(this::finish, 300L);
        });
        this.btnSwitchCamera.setOnButtonClickedListener(button -> {
            if (this.cameraClosed) {
                Toast.makeText(this, "请先打开摄像头", Toast.LENGTH_SHORT).show();
            } else {
                this.videoCallController.switchCamera();
            }
        });
        this.btnAnswerCallIn.setOnButtonClickedListener(button -> this.videoCallController.answerCall());
        this.btnHungUpCallIn.setOnButtonClickedListener(button -> {
            this.videoCallController.endCall();
        });
        this.btnHungUpCallOut.setOnButtonClickedListener(button -> {
            // Hanging up while queued also stops the countdown and call polling, so onQueueTimeout
            // cannot fire afterwards.
            this.handler.removeCallbacks(this.queueWaitRunnable);
            this.videoCallController.endCall();
            CallPollManager.getInstance().finishCall();
            this.handler.postDelayed(this::finish, 300L);
        });
        this.localVideoLayout.setEnabled(false);
        // Tapping swaps which surface fills the screen and which sits in the small frame.
        // setZOrderMediaOverlay(true) puts the small surface above the large one, so the z-order
        // flips along with the parents.
        this.localVideoLayout.setOnClickListener(view -> {
            if (!this.viewsSwapped) {
                SurfaceView localView = this.videoCallController.getLocalView();
                SurfaceView remoteView = this.videoCallController.getRemoteView();
                this.localVideoLayout.removeAllViews();
                this.remoteVideoLayout.removeAllViews();
                this.remoteVideoLayout.addView(localView);
                this.localVideoLayout.addView(remoteView);
                localView.setZOrderMediaOverlay(false);
                remoteView.setZOrderMediaOverlay(true);
                this.viewsSwapped = true;
                return;
            }
            SurfaceView remoteView = this.videoCallController.getRemoteView();
            SurfaceView localView = this.videoCallController.getLocalView();
            this.localVideoLayout.removeAllViews();
            this.remoteVideoLayout.removeAllViews();
            this.remoteVideoLayout.addView(remoteView);
            this.localVideoLayout.addView(localView);
            remoteView.setZOrderMediaOverlay(false);
            localView.setZOrderMediaOverlay(true);
            this.viewsSwapped = false;
        });
        adjustLocalVideoMargin();
        setupPlayer();
    }

    private void adjustLocalVideoMargin() {
        // The cast assumes the local layout's parent is a LinearLayout. The top margin is the
        // status bar height plus 10 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.localVideoLayout.getLayoutParams();
        params.topMargin = ScreenUtil.getStatusBarHeight() + 10;
        this.localVideoLayout.setLayoutParams(params);
    }

    /**
     * For state 0 in the without-waiting flow, only the control bars change. For state 2 it does
     * the same work as the connected broadcast, including reading the start time from
     * CallStateCache, which must hold a numeric value for callId.
     */
    private void applyCallState() {
        if (this.callState == 0) {
            this.callInControlLayout.setVisibility(View.GONE);
            this.callOutControlLayout.setVisibility(View.VISIBLE);
            this.afterConnectedControlLayout.setVisibility(View.GONE);
            if (this.withoutWaitingState) {
                return;
            }
            if (this.player != null) {
                this.player.setPlayWhenReady(false);
            }
            this.queuingLayout.setVisibility(View.GONE);
            this.waitingConnectedText.setVisibility(View.VISIBLE);
            this.localVideoLayout.setEnabled(true);
        } else if (this.callState == 1) {
            this.callInControlLayout.setVisibility(View.VISIBLE);
            this.callOutControlLayout.setVisibility(View.GONE);
            this.afterConnectedControlLayout.setVisibility(View.GONE);
        } else if (this.callState == 2) {
            if (this.waitingLayout != null) {
                this.waitingLayout.setVisibility(View.GONE);
                if (this.waitingLayout.getParent() != null && this.waitingLayout.getParent() == this.remoteVideoMaskLayout) {
                    this.remoteVideoMaskLayout.removeView(this.waitingLayout);
                }
            }
            this.callInControlLayout.setVisibility(View.GONE);
            this.callOutControlLayout.setVisibility(View.GONE);
            this.afterConnectedControlLayout.setVisibility(View.VISIBLE);
            this.callStartTime = CallStateCache.getInstance().getStartTime(this.callId);
            this.elapsedSeconds = (int) ((System.currentTimeMillis() - Long.parseLong(this.callStartTime)) / 1000);
            this.handler.post(this.timeRunnable);
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // The flag is read on every call, so an intent without the extra resets it to true.
        this.withoutWaitingState = intent.getBooleanExtra("video_call_state_without_waiting", true);
        if (intent.hasExtra("callInfo")) {
            // A present callInfo extra must not be null, because getCallID is called on it
            // directly.
            this.callInfo = (CallInfo) intent.getSerializableExtra("callInfo");
            this.callId = this.callInfo.getCallID();
            this.videoCallController.setCallInfo(this.callInfo);
            this.peerNumber = this.callInfo.getPeerNumber();
        }
        this.queuingDurationFormat = getString(R.string.queuing_wating_duration_text);
        this.queuingPredictFormat = getString(R.string.queuing_predict_wating_duration_text);
        // The format strings are reloaded here, which also resets queuingTipFormat, since
        // onReceive overwrites it with formatted text.
        this.queuingTipFormat = getString(R.string.queuing_wating_tip_info);
        this.defaultVideoViewPath = getExternalFilesDir("") + File.separator + "DEFAULT_VIDEO_VIEW";
        copyDefaultVideoView();
    }

    /**
     * An explicit query_info_call_id takes precedence. Otherwise the call id from callInfo is sent
     * as a string, or an empty string if that extra is null.
     */
    private void queryCallInfo() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("query_info_call_id")) {
            QueueUpManager.getInstance().queryQueueUp(intent.getStringExtra("query_info_call_id"), true);
        } else if (intent != null && intent.hasExtra("callInfo")) {
            CallInfo callInfo = (CallInfo) intent.getSerializableExtra("callInfo");
            QueueUpManager.getInstance().queryQueueUp(callInfo != null ? callInfo.getCallID() + "" : "", true);
        }
    }

    /**
     * With cacheRemoteView true, the remote layout keeps its current contents and only the local
     * and hidden surfaces are reattached.
     */
    private void bindVideoViews(boolean cacheRemoteView) {
        if (!cacheRemoteView) {
            attachView(this.remoteVideoLayout, this.videoCallController.getRemoteView());
        }
        attachView(this.localVideoLayout, this.videoCallController.getLocalView());
        attachView(this.hiddenVideoLayout, this.videoCallController.getHiddenView());
    }

    /**
     * Mirrors bindVideoViews with the local and remote surfaces exchanged, matching the layout
     * after a swap tap.
     */
    private void bindSwappedVideoViews(boolean cacheRemoteView) {
        if (!cacheRemoteView) {
            attachView(this.remoteVideoLayout, this.videoCallController.getLocalView());
        }
        attachView(this.localVideoLayout, this.videoCallController.getRemoteView());
        attachView(this.hiddenVideoLayout, this.videoCallController.getHiddenView());
    }

    /**
     * A View that already has a parent cannot be added elsewhere, so the old parent is cleared
     * first. All of the old parent's children are removed, not just this surface. A null surface
     * is skipped.
     */
    private void attachView(ViewGroup parent, SurfaceView surfaceView) {
        if (surfaceView != null) {
            if (surfaceView.getParent() != null) {
                ((ViewGroup) surfaceView.getParent()).removeAllViews();
            }
            parent.addView(surfaceView);
        }
    }

    /**
     * Hours appear only when nonzero and are padded to width 2 with a space. For example, 75 gives
     * "01:15" and 3725 gives " 1:02:05".
     */
    private String formatDuration(int duration) {
        int hh = duration / 3600;
        int mm = (duration % 3600) / 60;
        int ss = (duration % 3600) % 60;
        StringBuilder result = new StringBuilder();
        result.append(hh == 0 ? "" : String.format("%2s", hh) + ":");
        result.append(String.format("%1$02d:%2$02d", mm, ss));
        return result.toString();
    }

    // Returns the start index and length of the first digit run in the text, or null if none are found.
    private int[] findDigitRange(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // Slot 0 holds the start index and slot 1 the digit count. For example, "Wait 12 s" gives
        // [5, 2], because counting stops at the space after "12".
        int[] indexAndCnt = {-1, 0};
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                // A start index of -1 means "not yet set"; only the first digit run is counted.
                if (indexAndCnt[0] == -1) {
                    indexAndCnt[0] = i;
                }
                indexAndCnt[1] = indexAndCnt[1] + 1;
            } else if (indexAndCnt[0] != -1) {
                break;
            }
        }
        // An unset start means no digit was seen, so callers get null and skip highlighting.
        if (indexAndCnt[0] == -1) {
            return null;
        }
        return indexAndCnt;
    }

    /**
     * An empty source returns an empty string with no span, whatever index and size are passed.
     */
    private SpannableString createHighlightedText(String source, int index, int size) {
        SpannableString str;
        if (TextUtils.isEmpty(source)) {
            str = new SpannableString("");
        } else {
            str = new SpannableString(source);
            // Enlarges the digit run to 1.5 times the text size.
            // index + size must not exceed the source length, or setSpan throws.
            str.setSpan(new RelativeSizeSpan(1.5f), index, index + size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    private void copyDefaultVideoView() {
        // The raw camera_closed resource is copied only when the file does not exist yet, so later
        // calls reuse the copy.
        if (this.defaultVideoViewPath != null && !new File(this.defaultVideoViewPath).exists()) {
            FileUtil.copyStream(getResources().openRawResource(R.raw.camera_closed), this.defaultVideoViewPath);
        }
    }

    /**
     * The player is built in every case, but a media source is attached only when a waiting file
     * exists with type "audio" or "video". For video, the view height is 9/16 of the screen's
     * short side, for example 1080 gives 607 px, and the queue layout sits 20 dp below it. For
     * audio, the view is hidden while the sound still plays.
     */
    private void setupPlayer() {
        File video;
        File file = WaitingVideoManager.getInstance().getWaitingVideo();
        String videoType = WaitingVideoManager.getInstance().getVideoType();
        if (file != null && ("audio".equalsIgnoreCase(videoType) || "video".equalsIgnoreCase(videoType))) {
            if ("video".equalsIgnoreCase(videoType)) {
                int videoHeight = ScreenUtil.getScreenShortSide() * 9 / 16;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, videoHeight);
                this.videoView.setLayoutParams(lp);
                this.videoView.setTag(false);
                FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                llp.gravity = Gravity.CENTER_HORIZONTAL;
                llp.topMargin = videoHeight + ScreenUtil.dpToPx(20);
                this.queuingLayout.setLayoutParams(llp);
                this.toggleVideoView.setImageResource(R.drawable.icon_enlarge);
            } else {
                this.videoView.setVisibility(View.GONE);
                this.toggleVideoView.setVisibility(View.GONE);
            }
            video = WaitingVideoManager.getInstance().getWaitingVideo();
        } else {
            this.videoView.setVisibility(View.GONE);
            this.toggleVideoView.setVisibility(View.GONE);
            video = null;
        }
        this.toggleVideoView.setVisibility(View.GONE);
        this.player = new ExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this)).setLoadControl(new DefaultLoadControl()).build();
        // REPEAT_MODE_ALL loops the waiting media until the player is released.
        this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        this.videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        this.videoView.setPlayer(this.player);
        this.player.addListener(new Player.Listener() {
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPositionDiscontinuity(int playbackState) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            }


            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onPlayerError(PlaybackException error) {
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
            }
        });
        if (video != null) {
            // The URI has no scheme, and ExoPlayer's default data source reads scheme-less URIs as
            // local files.
            Uri videoUri = Uri.parse(video.getAbsolutePath());
            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "yourApplicationName"), bandwidthMeter);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri));
            this.player.setMediaSource(mediaSource);
            this.player.prepare();
            this.player.setPlayWhenReady(true);
            return;
        }
        // Without media, the player stays idle and the video area is hidden.
        this.videoView.setVisibility(View.GONE);
        this.toggleVideoView.setVisibility(View.GONE);
    }

    /**
     * Called on several broadcasts and in onDestroy. The null check makes repeated calls do
     * nothing, and nulling the field makes the later onResume and onPause checks skip the player.
     */
    private void releasePlayer() {
        if (this.player != null) {
            this.videoView.setVisibility(View.GONE);
            this.toggleVideoView.setVisibility(View.GONE);
            this.player.setPlayWhenReady(false);
            this.player.release();
            this.player = null;
        }
    }

    /**
     * The tag records the current state for the toggle's next click. Enlarged fills the parent and
     * places the queue layout 80 dp from the top. Otherwise the video is 180 dp high with the
     * queue layout 200 dp from the top.
     */
    private void setVideoEnlarged(boolean enlarge) {
        this.videoView.setTag(enlarge);
        if (enlarge) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.videoView.setLayoutParams(lp);
            FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            llp.gravity = Gravity.CENTER_HORIZONTAL;
            llp.topMargin = ScreenUtil.dpToPx(80);
            this.queuingLayout.setLayoutParams(llp);
            this.toggleVideoView.setImageResource(R.drawable.icon_enlarge);
        } else {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(180));
            this.videoView.setLayoutParams(lp);
            FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            llp.gravity = Gravity.CENTER_HORIZONTAL;
            llp.topMargin = ScreenUtil.dpToPx(200);
            this.videoView.setLayoutParams(lp);
            this.queuingLayout.setLayoutParams(llp);
            this.toggleVideoView.setImageResource(R.drawable.icon_zoom);
        }
    }
}
