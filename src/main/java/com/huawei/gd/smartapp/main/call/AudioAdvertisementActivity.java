/*
 * Shows the queue waiting screen for a voice call: it loops the waiting audio or video from
 * WaitingVideoManager and counts queue time on a main-thread handler. onCreate registers for two
 * local broadcasts, then initData asks QueueUpManager for queue info using the call id from the
 * launching intent. A queue-info broadcast loads the maximum wait and the position into the single
 * QueueCountdownTask. That task ticks once a second, updating the elapsed-time and position text.
 * When the wait runs out, onQueueFinished calls CallPollManager.finishCall, plays a busy tone and
 * closes the screen five seconds later. A waiting-for-answer broadcast, the hang-up button or Back
 * close it sooner.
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
import com.huawei.gd.lib_esdk.util.LogUtil;
import com.huawei.gd.smartapp.call.CallPollManager;
import com.huawei.gd.smartapp.call.QueueUpManager;
import com.huawei.gd.smartapp.call.WaitingVideoManager;
import com.huawei.gd.smartapp.main.BaseActivity;
import com.huawei.gd.smartapp.model.QueueUpRespBean;
import com.huawei.gd.smartapp.util.CommonDialog;
import com.huawei.gd.smartapp.util.ParseUtil;
import com.huawei.gd.smartapp.util.ScreenMetrics;
import com.huawei.gd.smartapp.util.ScreenUtil;
import com.huawei.gd.smartapp.util.SystemUtil2;
import com.huawei.gd.smartapp.view.ControlButton;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 语音广告
 */

public class AudioAdvertisementActivity extends BaseActivity implements LocalBroadcastReceiver {

    private static final String TAG = AudioAdvertisementActivity.class.getSimpleName();

    /**
     * Both actions are registered in onCreate and unregistered in onDestroy with this same array,
     * and onReceive switches on exactly these two strings, so a new action must be added in both
     * places.
     */
    private String[] broadcastActions = new String[]{"aicc.customer.update.waiting.for.answer",
            "aicc.customer.update.queue.up.info"};

    private LinearLayout waitingInfoLayout;
    private LinearLayout queuingLayout; // 排队信息
    private ControlButton hangUpButton;
    private TextView queuingPositionView;
    private TextView queuingDurationView;
    private TextView phoneView;
    private TextView waitingTipView;
    private TextView waitingConnectedView;
    private ImageView toggleVideoView;

    private ExoPlayer player;
    private PlayerView playerView;

    private String queuingDurationFormat;
    private String predictedDurationFormat;
    private String queuePositionTipFormat;
    /**
     * Starts true, and while it stays true onResume shows no permission dialog.
     */
    private boolean hasAlertWindowPermission = true;
    /**
     * True while QueueCountdownTask still has seconds to count, and set false once the wait
     * reaches zero.
     */
    private AtomicBoolean countdownRunning = new AtomicBoolean(false);

    private Handler handler = new Handler();
    /**
     * One task instance is reused: each queue update overwrites its remaining seconds and position
     * and reposts it, while its elapsed count keeps growing across updates.
     */
    private QueueCountdownTask countdownTask = new QueueCountdownTask();
    private Runnable tickRunnable = new Runnable() {

        @Override
        public void run() {
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(TAG, "onCreate");
        // 状态背景是否为白色
        ScreenUtil.setStatusBarDarkMode(getWindow(), false);
        setContentView(R.layout.activity_video_advertisement);
        ScreenMetrics.init(this);

        // Registered before initData sends the queue query, so its answer cannot come first.
        LocalBroadcastManager.getInstance().registerBroadcast(this, broadcastActions);
        // initData loads the format strings that onReceive and the countdown use, and sends the
        // queue query.
        initData();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e(TAG, "onResume");
        // When overlay permission is flagged missing, a dialog is offered whose right button
        // dismisses it and requests overlay permission; playback resumes below either way.
        if (!hasAlertWindowPermission) {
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
                    SystemUtil2.requestOverlayPermission(AudioAdvertisementActivity.this);
                }
            });
            dialog.show();
        }
        // Resumes the media that onPause paused; player is null once releasePlayer has run.
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it; initData runs only from onCreate, so a
        // call id in this intent is not queried.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e(TAG, "onPause");
        // Only playback and tickRunnable stop here; countdownTask stays posted, so the queue wait
        // keeps counting and can end the call while the screen is in the background.
        handler.removeCallbacks(tickRunnable);
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.e(TAG, "onDestroy");
        // Unregistering first keeps queue broadcasts from reposting countdownTask after it is
        // removed below.
        LocalBroadcastManager.getInstance().unRegisterBroadcast(this, broadcastActions);
        releasePlayer();
        if (handler != null && countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back ends the queued call as hang-up does, but finishes at once instead of after a
        // delay.
        EsdkManager.getInstance().stopRingingBackTone();
        CallPollManager.getInstance().finishCall();
        super.onBackPressed();
    }

    @Override
    public void onReceive(String action, Object object) {
        switch (action) {
            case "aicc.customer.update.queue.up.info":
                QueueUpRespBean message = (QueueUpRespBean) object;
                // A broadcast without a payload is treated as position 1 with a 60-second maximum
                // wait.
                if (message == null) {
                    message = new QueueUpRespBean();
                    message.setConfigMaxWaitTime("60");
                    message.setPosition("1");
                }
                if (message != null) {
                    int position = ParseUtil.parseIntOrDefault(message.getPosition(), 1);
                    int configMaxWaitTime = ParseUtil.parseIntOrDefault(message.getConfigMaxWaitTime(), 60);
                    // Positions of 1 or less show as 0: position 1 gives 1 - 1 = 0, which is below
                    // 1, so 0; position 2 gives 1, which is not below 1, so it stays 2.
                    if (position - 1 < 1) {
                        position = 0;
                    }
                    String predictedDuration = String.format(predictedDurationFormat, configMaxWaitTime);
                    queuePositionTipFormat = String.format(queuePositionTipFormat, position, 0);
                    final int queuePosition = position;
                    // Views and the handler are touched inside runOnUiThread, so the update runs
                    // on the main thread whichever thread delivered the broadcast.
                    runOnUiThread(() -> {
                        waitingInfoLayout.setVisibility(View.VISIBLE);
                        // Only the digits of the predicted wait are enlarged; if the text has no
                        // digits, the view keeps its previous text.
                        int[] arr = findDigitRange(predictedDuration);
                        if (arr != null) {
                            SpannableString stringToHighlight = highlightDigits(predictedDuration, arr[0], arr[1]);
                            queuingDurationView.setText(stringToHighlight);
                        }
                        countdownTask.remainingSeconds = configMaxWaitTime;
                        countdownTask.position = queuePosition;
                        // Removing before posting keeps a single tick chain; without it, each
                        // further queue update would start another chain and the countdown would
                        // advance several times per second.
                        handler.removeCallbacks(countdownTask);
                        handler.post(countdownTask);
                    });
                }
                break;
            case "aicc.customer.update.waiting.for.answer":
                LogUtil.e("语音通话", "语音通话 排队结束");
                // Media and countdown stop before finish, so no tick fires on a finishing
                // activity.
                runOnUiThread(() -> {
                    releasePlayer();
                    handler.removeCallbacks(countdownTask);
                    finish();
                });
                break;
        }
    }

    private void initViews() {
        playerView = (PlayerView) findViewById(R.id.video_view);
        waitingConnectedView = (TextView) findViewById(R.id.tv_wating_connected);
        queuingLayout = (LinearLayout) findViewById(R.id.queuing_layout);
        waitingInfoLayout = (LinearLayout) findViewById(R.id.ll_wating_info);
        // Hidden until the first queue-info broadcast makes it visible.
        waitingInfoLayout.setVisibility(View.GONE);
        hangUpButton = (ControlButton) findViewById(R.id.btn_hung_up_call_out);
        queuingPositionView = (TextView) findViewById(R.id.tv_queuing_position);
        queuingDurationView = (TextView) findViewById(R.id.tv_queuing_duration);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        waitingTipView = (TextView) findViewById(R.id.tv_wating_tip);
        toggleVideoView = (ImageView) findViewById(R.id.iv_toggle_video);
        // The player view's tag holds the current enlarged state as a Boolean; initPlayer sets it
        // only for video, and setVideoEnlarged stores each new state back.
        toggleVideoView.setOnClickListener((view) -> setVideoEnlarged(!(Boolean) playerView.getTag()));
        // The button passes a status flag that onHangUp does not use.
        hangUpButton.setOnButtonClickedListener(this::onHangUp);

        initPlayer();
    }

    private void onHangUp(boolean status) {
        // Stops the countdown first so it cannot reach onQueueFinished after the call has ended;
        // finish follows 300 ms after finishCall.
        handler.removeCallbacks(countdownTask);
        CallPollManager.getInstance().finishCall();
        handler.postDelayed(this::finish, 300);
    }

    private void initData() {
        queuingDurationFormat = getString(R.string.queuing_wating_duration_text);
        predictedDurationFormat = getString(R.string.queuing_predict_wating_duration_text);
        queuePositionTipFormat = getString(R.string.queuing_wating_tip);

        Intent intent = getIntent();
        // Without this extra no query is sent from here, and the countdown waits for a queue-info
        // broadcast to arrive.
        if (intent != null && intent.hasExtra("query_info_call_id")) {
            QueueUpManager.getInstance().queryQueueUp(intent.getStringExtra("query_info_call_id"), false);
        }
    }

    /**
     * 排队结束
     *
     * @param result 为0时提示排队超时
     */
    public void onQueueFinished(int result) {
        // 挂断排队电话
        CallPollManager.getInstance().finishCall();
        // The ringing-back tone is stopped before the busy tone from busy.wav in the app's
        // external files directory starts.
        EsdkManager.getInstance().stopRingingBackTone();
        EsdkManager.getInstance().playRingingBackTone(getExternalFilesDir("") + File.separator + "busy.wav");
        // Only a timeout, result 0, shows the overtime toast, 2 s in, while the busy tone plays.
        if (result == 0) {
            handler.postDelayed(() -> {
                Toast.makeText(this, getString(R.string.call_queueing_overtime), Toast.LENGTH_LONG).show();
            }, 2000);
        }
        // After 5 s the busy tone stops and the screen closes, whatever the result.
        handler.postDelayed(() -> {
            EsdkManager.getInstance().stopRingingBackTone();
            finish();
        }, 5000);
    }

    /**
     * Returns {index of the first digit, number of digits in the whole string}, or null for empty
     * text or text with no digits. Example: "Wait 60 s" has its first digit at index 5 and two
     * digits, so {5, 2}. The count includes digits anywhere in the text, so the pair covers
     * exactly the digits only when they form one run.
     */
    private int[] findDigitRange(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        int[] arr = new int[]{0, 0};
        for (int i = 0, len = str.length(); i < len; i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                if (arr[1] == 0) {
                    arr[0] = i;
                }
                arr[1] = arr[1] + 1;
            }
        }
        // The count alone decides this, since a first digit at index 0 still leaves a count above
        // 0.
        if (arr[0] == 0 && arr[1] == 0) {
            arr = null;
        }
        return arr;
    }

    /**
     * Enlarges characters [start, start + len) to 1.5 times the view's text size; for {5, 2} on
     * "Wait 60 s" that is "60". start + len must not exceed the text length. Empty text returns an
     * empty span with no styling. The span is exclusive at both ends, so text inserted at its
     * edges is not enlarged.
     */
    private SpannableString highlightDigits(String text, int start, int len) {
        SpannableString stringToHighlight;
        if (TextUtils.isEmpty(text)) {
            stringToHighlight = new SpannableString("");
        } else {
            stringToHighlight = new SpannableString(text);
            stringToHighlight.setSpan(
                    new RelativeSizeSpan(1.5f),
                    start, start + len,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringToHighlight;
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {

        File playUri = WaitingVideoManager.getInstance().getWaitingVideo();
        String videoType = WaitingVideoManager.getInstance().getVideoType();
        // Media is used only when a file exists and its type is "audio" or "video", compared
        // case-insensitively; anything else hides the player and plays nothing.
        if (playUri != null && ("audio".equalsIgnoreCase(videoType) || "video".equalsIgnoreCase(videoType))) {
            if ("video".equalsIgnoreCase(videoType)) {
                // The video box is 16:9 across the screen's short side: a 1080-pixel short side
                // gives 1080 * 9 / 16 = 607 pixels, with the fraction dropped by integer division.
                int videoWidth = ScreenUtil.getScreenShortSide();
                int videoHeight = videoWidth * 9 / 16;
                FrameLayout.LayoutParams playerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
                playerView.setLayoutParams(playerLayoutParams);
                playerView.setTag(Boolean.FALSE); // 小屏
                FrameLayout.LayoutParams queuingLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                queuingLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                // The queue info sits 20 dp below the video box.
                queuingLayoutParams.topMargin = videoHeight + ScreenUtil.dpToPx(20);
                queuingLayout.setLayoutParams(queuingLayoutParams);
                toggleVideoView.setImageResource(R.drawable.icon_enlarge);
            } else {
                // Audio keeps the player but hides its view, so the sound still plays.
                playerView.setVisibility(View.GONE);
                toggleVideoView.setVisibility(View.GONE);
            }
            playUri = WaitingVideoManager.getInstance().getWaitingVideo();
        } else {
            playUri = null;
            playerView.setVisibility(View.GONE);
            toggleVideoView.setVisibility(View.GONE);
        }

        // This hides the toggle in every case, so the enlarge control stays hidden after setup.
        toggleVideoView.setVisibility(View.GONE);

        // The player is built even when there is no media; in that case it is never prepared.
        player = new ExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this)).setLoadControl(new DefaultLoadControl()).build();
        // REPEAT_MODE_ALL loops the waiting media until the player is released.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // RESIZE_MODE_FILL stretches the picture to fill the view and ignores its aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onTimelineChanged(Timeline template, int reason) {
            }

            @Override
            public void onPositionDiscontinuity(int i) {
            }

            @Override
            public void onIsLoadingChanged(boolean b) {
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onPlayerStateChanged(boolean b, int i) {

            }

            @Override
            public void onRepeatModeChanged(int i) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean b) {
            }

            @Override
            public void onPlayerError(PlaybackException error) {

            }
        });
        if (playUri != null) {
            // 这是一个播放流
            Uri uri = Uri.parse(playUri.getAbsolutePath());
            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
            DefaultDataSourceFactory dataSourceFactory
                    = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "yourApplicationName"), bandwidthMeter);
            ProgressiveMediaSource videoSource
                    = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            player.setMediaSource(videoSource);
            // prepare starts loading, and setPlayWhenReady(true) starts playback once enough is
            // buffered.
            player.prepare();
            player.setPlayWhenReady(true);
        } else {
            playerView.setVisibility(View.GONE);
            toggleVideoView.setVisibility(View.GONE);
        }
    }

    /**
     * 释放播放器
     */
    private void releasePlayer() {
        // The null check makes repeat calls harmless, since both the waiting-for-answer broadcast
        // and onDestroy call this. Setting player to null also keeps onResume and onPause from
        // touching a released player.
        if (player != null) {
            playerView.setVisibility(View.GONE);
            toggleVideoView.setVisibility(View.GONE);
            player.release();
            player = null;
        }
    }

    /**
     * 视频放大
     *
     * @param enlarge 是否全屏显示
     */
    private void setVideoEnlarged(boolean enlarge) {
        // Stores the new state in the tag that the toggle's click handler reads back.
        playerView.setTag(enlarge);
        if (enlarge) {
            // Enlarged, the video fills the whole frame and the queue info overlays it 80 dp from
            // the top.
            playerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout.LayoutParams queuingLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            queuingLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            queuingLayoutParams.topMargin = ScreenUtil.dpToPx(80);
            queuingLayout.setLayoutParams(queuingLayoutParams);
            toggleVideoView.setImageResource(R.drawable.icon_enlarge);
        } else {
            // Normal size uses the same 16:9 short-side box and 20 dp gap as initPlayer.
            int videoWidth = ScreenUtil.getScreenShortSide();
            int videoHeight = videoWidth * 9 / 16;
            FrameLayout.LayoutParams playerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            playerView.setLayoutParams(playerLayoutParams);
            FrameLayout.LayoutParams queuingLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            queuingLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            queuingLayoutParams.topMargin = videoHeight + ScreenUtil.dpToPx(20);
            playerView.setLayoutParams(playerLayoutParams);
            queuingLayout.setLayoutParams(queuingLayoutParams);
            toggleVideoView.setImageResource(R.drawable.icon_zoom);
        }
    }

    /**
     * Counts the queue wait one second per run on the main handler. It reposts itself while time
     * remains and calls onQueueFinished(0) once remainingSeconds reaches 0.
     */
    private class QueueCountdownTask implements Runnable {
        int remainingSeconds = 0; // 剩余秒数
        int elapsedSeconds = 0; // 已用秒数
        int position = 0; // 排队位置

        @Override
        public void run() {
            // With 60 remaining seconds, 60 runs count down to 0, and the 61st run, about 60 s
            // after the first, ends the queue. A negative start value never equals 0 here.
            if (remainingSeconds == 0) {
                waitingTipView.setText(getString(R.string.queuing_wating_tip_1));
                countdownRunning.set(false);
                // Removes any still-pending copy so no extra tick follows the timeout.
                handler.removeCallbacks(this);
                onQueueFinished(0);
            } else {
                countdownRunning.set(true);
                remainingSeconds--;
                elapsedSeconds++;
                // Shows elapsed seconds, not remaining ones: after 5 runs, elapsedSeconds is 5.
                String timeFormat = String.format(queuingDurationFormat, elapsedSeconds);
                int[] arr = findDigitRange(timeFormat);
                if (arr != null) {
                    SpannableString stringToHighlight = highlightDigits(timeFormat, arr[0], arr[1]);
                    queuingPositionView.setText(stringToHighlight);
                    // The next tick is scheduled only when the formatted text has digits; without
                    // them the countdown stops here.
                    handler.postDelayed(this, 1000);
                }
                // Shows the stored queue position with its digits enlarged, refreshed on every
                // tick.
                String positionFormat = String.format(String.format(getString(R.string.queuing_wating_tip_info), position));
                int[] positionArr = findDigitRange(positionFormat);
                if (positionArr != null) {
                    SpannableString stringToTipHighlight = highlightDigits(positionFormat, positionArr[0], positionArr[1]);
                    waitingTipView.setText(stringToTipHighlight);
                }
            }
        }
    }

}
