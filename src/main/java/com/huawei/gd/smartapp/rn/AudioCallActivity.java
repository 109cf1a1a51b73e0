/*
 * Hosts the React Native audio-call screen and ties it to Android window, power and sensor state.
 * onCreate starts the script with optional initial props, sets up a proximity wake lock where the
 * device supports one, and subscribes to call-state broadcasts whose latest values are kept in
 * fields. When the activity stops during a call, those fields go as extras to
 * FloatingVoiceCallService if overlays are allowed, and to PhoneCallService otherwise. onResume
 * stops both services again, since the activity itself now shows the call. Lifecycle and
 * back-button events are forwarded to the React instance manager.
 */
package com.huawei.gd.smartapp.rn;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastReceiver;
import com.huawei.gd.smartapp.main.BaseActivity;
import com.huawei.gd.smartapp.permission.PermissionListener;
import com.huawei.gd.smartapp.permission.PermissionManager;
import com.huawei.gd.smartapp.util.CommonDialog;
import com.huawei.gd.smartapp.util.DeviceUtils;
import com.huawei.gd.smartapp.util.ScreenMetrics;
import com.huawei.gd.smartapp.util.SystemUtil2;

/**
 * The audio call scene
 */
public class AudioCallActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {
    /**
     * Built once in onCreate; the lifecycle methods null-check it before forwarding host resume,
     * pause, destroy and back presses.
     */
    private ReactInstanceManager reactInstanceManager;

    private ReactRootView reactRootView;

    private PowerManager powerManager;

    /**
     * Created only when the proximity wake-lock level is supported, so it stays null on other
     * devices; the proximity listener that uses it is registered only when proximitySensor was
     * found in that same branch.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Null when the wake-lock branch was skipped or the device has no proximity sensor, and
     * onResume and onPause then skip listener registration.
     */
    private Sensor proximitySensor;

    private SensorManager sensorManager;

    /**
     * Epoch milliseconds as decimal text, set when call_connected arrives; it stays null before
     * that, and the floating services treat null as a zero-length call.
     */
    private String callStartTime;

    /**
     * The same array is used to register and unregister callStateReceiver, and each name matches a
     * case in its switch.
     */
    private String[] callEventNames = new String[] {"call_connected", "muteStateChanged", "speakerStateChanged"};

    /**
     * Latest mute and speaker strings from the broadcasts, passed unchanged to the background
     * services in onStop.
     */
    private String muteMicStatus;

    private String speakerStatus;

    private int connectedCallId;

    /**
     * Starts true so no overlay-permission dialog shows on the first resume. onStop sets it false
     * only when it had to fall back to PhoneCallService. The dialog then shows on each resume
     * while the permission is still missing.
     */
    private boolean floatingWindowShown = true;

    private int[] defaultStates = new int[] {-1, -1, -1};

    private int[] states = new int[3];

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar();
        // keep screen on
        setKeepScreenOn(true);

        Intent callIntent = getIntent();

        // An incoming call may arrive while the device is locked, so the window is raised above
        // the keyguard only in that case.
        if (callIntent.hasExtra("call_incoming")) {
            // It is a incoming call event
            showOverLockScreen();
        }

        // Stays null on a normal launch; FloatingVoiceCallService.returnToCall fills RnBundle with
        // callDirection "recover" plus the saved audio states, which become the script's initial
        // props.
        Bundle arguments = null;
        if (getIntent().hasExtra("RnBundle")) {
            arguments = getIntent().getBundleExtra("RnBundle");
        }

        // Loads the packaged script asset with developer support off and starts in the RESUMED
        // state, bound to this activity, registering the app's AndroidMethodPackage next to the
        // standard package.
        reactInstanceManager =
            ReactInstanceManager.builder().setApplication(getApplication()).setBundleAssetName("index.android.bundle").setJSMainModulePath("index")
                .addPackage(new AndroidMethodPackage()).addPackage(new MainReactPackage())
                .setUseDeveloperSupport(false).setInitialLifecycleState(LifecycleState.RESUMED).setCurrentActivity(this).build();
        reactRootView = new ReactRootView(this);
        // The module name must match the component the bundled script registers, or no screen is
        // rendered.
        reactRootView.startReactApplication(reactInstanceManager, "aiccCustomerRn", arguments);

        setContentView(reactRootView);

        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // PROXIMITY_SCREEN_OFF_WAKE_LOCK lets the system blank the screen while the lock is held,
        // which the proximity listener uses during calls.
        if (DeviceUtils.isLollipopOrLater() && powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            wakeLock =
                powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "com.huawei.g3.smartapp.aicc.customer:call");
        }

        // Registered before any permission dialog so call events are not missed; onDestroy
        // unregisters with the same names.
        LocalBroadcastManager.getInstance().registerBroadcast(callStateReceiver, callEventNames);

        // Without the microphone permission the call has no uplink audio; a denial only offers a
        // dialog linking to app settings, and the activity stays open either way.
        if (!PermissionManager.isAllGranted(this, Manifest.permission.RECORD_AUDIO)) {
            PermissionManager.startPermissionRequest(this, new String[] {Manifest.permission.RECORD_AUDIO},
                new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied() {
                        final CommonDialog dialog = new CommonDialog(AudioCallActivity.this);
                        dialog.setLeftText(getString(R.string.cancel_button_text));
                        dialog.setRightText(getString(R.string.go_settings));
                        dialog.setMessage(Html.fromHtml(getString(R.string.lack_record_audio_permission_tip)));
                        dialog.setTitle(getString(R.string.access_request_title));
                        dialog.setListener(new CommonDialog.DialogListener() {
                            @Override
                            public void onLeftClicked() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClicked() {
                                dialog.dismiss();
                                PermissionManager.openAppSettings(AudioCallActivity.this);
                            }
                        });
                        dialog.show();
                    }
                });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The activity is visible again, so any floating window or background keep-alive started
        // in onStop is ended; stopping a service that is not running has no effect.
        stopService(new Intent(AudioCallActivity.this, PhoneCallService.class));
        stopService(new Intent(AudioCallActivity.this, FloatingVoiceCallService.class));

        if (reactInstanceManager != null) {
            // Passing this as the back-button handler means invokeDefaultOnBackPressed is called
            // when the script does not consume back.
            reactInstanceManager.onHostResume(this, this);
        }

        if (proximitySensor != null) {
            // listen to the proximity sensor
            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        // True only after onStop fell back to PhoneCallService for lack of overlay permission, and
        // only while that permission is still missing.
        if (!floatingWindowShown && !SystemUtil2.canDrawOverlays(this)) {
            final CommonDialog dialog = new CommonDialog(AudioCallActivity.this);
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
                    SystemUtil2.requestOverlayPermission(AudioCallActivity.this);
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregistering while paused keeps the sensor from switching the screen when the call
        // screen is not in front.
        if (proximitySensor != null) {
            sensorManager.unregisterListener(proximityListener);
        }

        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onStop() {
        // Hands off only when the call id is non-zero and neither background service is already
        // running, so repeated stops do not start a second service.
        if (EsdkManager.getInstance().getCallManager().getPhoneCallId() != 0
            && !SystemUtil2.isServiceRunning(this, FloatingVoiceCallService.class.getSimpleName(),
            PhoneCallService.class.getSimpleName())) {
            // the audio call continues in the background
            if (SystemUtil2.canDrawOverlays(this)) {
                // has permission to show a floating window
                floatingWindowShown = true;
                Intent floatingWindowServiceIntent = new Intent(AudioCallActivity.this, FloatingVoiceCallService.class);
                floatingWindowServiceIntent.putExtra("callStartTime", callStartTime);
                floatingWindowServiceIntent.putExtra("muteMicStatus", muteMicStatus);
                floatingWindowServiceIntent.putExtra("speakerStatus", speakerStatus);
                startService(floatingWindowServiceIntent);
            } else {
                floatingWindowShown = false;
                // the background audio call keeps alive by PhoneCallService.
                Intent phoneServiceIntent = new Intent(AudioCallActivity.this, PhoneCallService.class);
                phoneServiceIntent.putExtra("callStartTime", callStartTime);
                phoneServiceIntent.putExtra("muteMicStatus", muteMicStatus);
                phoneServiceIntent.putExtra("speakerStatus", speakerStatus);
                // From Oreo on, a background app must start this as a foreground service, and the
                // service must then call startForeground within a few seconds.
                if (SystemUtil2.isOreoOrLater()) {
                    startForegroundService(phoneServiceIntent);
                } else {
                    startService(phoneServiceIntent);
                }
            }
        }

        // super.onStop runs last, after the decision above has read the current call and service
        // state.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        setKeepScreenOn(false);

        // Releasing a held lock here keeps the screen from staying off once the activity is gone.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }

        if (powerManager != null) {
            powerManager = null;
        }

        // The root view is unmounted before the instance manager is told the host is destroyed.
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }

        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }

        LocalBroadcastManager.getInstance().unRegisterBroadcast(callStateReceiver, callEventNames);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the script first; since invokeDefaultOnBackPressed is empty, the activity
        // does not close when the script leaves back unhandled.
        if (reactInstanceManager == null) {
            super.onBackPressed();
        } else {
            reactInstanceManager.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys step the SDK speaker volume by 10 on key down only; for example 80 becomes
        // 90, and at 90 the up key no longer raises it. The event still goes to super, so the
        // default volume handling runs too.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                int volumeUpLevel = EsdkManager.getInstance().getSpeakVolume();
                if (volumeUpLevel < 90 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    volumeUpLevel += 10;
                    EsdkManager.getInstance().setSpeakVolume(volumeUpLevel);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                int volumeDownLevel = EsdkManager.getInstance().getSpeakVolume();
                if (volumeDownLevel > 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    volumeDownLevel -= 10;
                    EsdkManager.getInstance().setSpeakVolume(volumeDownLevel);
                }
                break;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Keep the screen on or off.
     *
     * @param value true to keep screen always on, or false to clear that flag.
     */
    private void setKeepScreenOn(boolean value) {
        if (value) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * show this activity above lock screen.
     */
    private void showOverLockScreen() {
        Window window = getWindow();
        // Shows the window over the keyguard, dismisses a non-secure keyguard, and turns the
        // screen on so an incoming call is visible at once.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    /**
     * Make the status bar transparent.
     */
    private void setupStatusBar() {
        ScreenMetrics.applyImmersiveStatusBar(getWindow());
        // On Lollipop and later the translucent flag is cleared so that setStatusBarColor takes
        // effect.
        if (DeviceUtils.isLollipopOrLater()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Values of the wrong type are ignored, so a field keeps its previous value instead of failing
     * on the cast.
     */
    private LocalBroadcastReceiver callStateReceiver = new LocalBroadcastReceiver() {
        @Override
        public void onReceive(String action, Object value) {
            switch (action) {
                case "call_connected":
                    if (value instanceof Integer) {
                        connectedCallId = (int) value;
                        // Time is taken when this broadcast is received, not from the SDK; a later
                        // call_connected restarts the timer from the new moment.
                        callStartTime = Long.toString(System.currentTimeMillis());
                    }
                    break;
                case "muteStateChanged":
                    if (value instanceof String) {
                        muteMicStatus = (String) value;
                    }
                    break;
                case "speakerStateChanged":
                    if (value instanceof String) {
                        speakerStatus = (String) value;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * listen to the proximity sensor to automatically turn on/off the screen light.
     */
    private SensorEventListener proximityListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            if (values != null) {
                // A reading of 0 or less means something is against the sensor, such as an ear, so
                // the lock is acquired to blank the screen; the isHeld check stops repeated
                // readings from stacking acquires.
                if (0.0 >= values[0]) {
                    if (!wakeLock.isHeld()) {
                        wakeLock.acquire();
                    }
                } else {
                    if (wakeLock.isHeld()) {
                        // Turning off reference counting lets this single release free the lock
                        // however many times it was acquired.
                        wakeLock.setReferenceCounted(false);
                        wakeLock.release();
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
}
