/*
 * Bridges call control between JavaScript and a native call SDK as the React Native module
 * "AndroidMethod". The constructor registers mReceiver with CallDispatcher for EVENTS. The
 * receiver turns SDK broadcasts into JavaScript events through sendEvent, opens AudioCallActivity
 * for outgoing calls and video-to-audio switches, and tracks queuing in isQueuing. React methods
 * such as muteMic, answer, hangUp and quitQueue call the SDK using mCallId. closePage resets
 * mCallId to 0 and finishes AudioCallActivity, so muteMic and answer do nothing until a new call
 * id arrives. saveRecord skips duplicate JSON records and queues the rest on one worker thread.
 */
package com.huawei.gd.smartapp.rn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastReceiver;
import com.huawei.gd.lib_esdk.call.CallDispatcher;
import com.huawei.gd.lib_esdk.call.CallInfo;
import com.huawei.gd.lib_esdk.util.LogUtil;
import com.huawei.gd.lib_esdk.util.NetworkUtil;
import com.huawei.gd.lib_esdk.util.SystemUtil;
import com.huawei.gd.smartapp.call.CallPollManager;
import com.huawei.gd.smartapp.main.ActivityRegistry;
import com.huawei.gd.smartapp.main.call.CallStateCache;
import com.huawei.gd.smartapp.model.CallDataManager;
import com.huawei.gd.smartapp.model.QueueUpRespBean;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class AndroidMethodModule extends ReactContextBaseJavaModule {
    private static final String TAG = AndroidMethodModule.class.getSimpleName();

    private static final String MODULE_NAME = "AndroidMethod";
    private Context mContext;

    /**
     * Zero means no current call. It is set by the constructor and by the "going" and
     * "videoswitchaudio" broadcasts, and reset by closePage.
     */
    private int mCallId;

    private Vibrator mVibrator;
    /**
     * True after a non-video queue-up update. It is cleared by a call end and by hangUp, and
     * quitQueue acts only while it is true. It is read and written from both the receiver and the
     * React methods.
     */
    private AtomicBoolean isQueuing = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so the delayed quitQueue work, including its Toast, runs on the
     * main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private String mSerialNumber;
    private String mCalledName;

    private Gson mGson;
    private ExecutorService mExecutorService;
    /**
     * Holds every distinct JSON string accepted by saveRecord for the life of the module.
     */
    private HashSet<String> mUniqueRecord;

    /**
     * Actions registered with CallDispatcher in the constructor. onReceive has one case for each.
     */
    private static final String[] EVENTS = {
            "com.huawei.opensdk.call.connected",
            "com.huawei.opensdk.call.coming",
            "com.huawei.opensdk.call.end",
            "com.huawei.opensdk.call.end.failed",
            "com.huawei.opensdk.call.going",
            "com.huawei.opensdk.call.request_switch_to_video",
            "com.huawei.opensdk.call.videoswitchaudio",
            "aicc.customer.update.queue.up.info",
            "aicc.customer.update.waiting.for.answer",
    };

    private LocalBroadcastReceiver mReceiver = new LocalBroadcastReceiver() {
        @Override
        public void onReceive(String action, Object data) {

            switch (action) {
                // Stops any tone already playing before starting the ring-back file from the app's
                // external files directory.
                case "com.huawei.opensdk.call.going":
                    Log.e("GOING", "拉起界面");

                    EsdkManager.getInstance().stopRingingBackTone();
                    EsdkManager.getInstance().
                            playRingingBackTone(mContext.getExternalFilesDir("")
                                    + File.separator + "ring_back.wav");

                    // Serial number and called name are copied into fields before CallDataManager
                    // is cleared below. Clearing it means a later call does not pick up this
                    // call's values.
                    if (data instanceof CallInfo) {
                        CallInfo callInfo = (CallInfo) data;
                        mCallId = callInfo.getCallID();
                        mSerialNumber = CallDataManager.getInstance().getSerialNum();
                        mCalledName = CallDataManager.getInstance().getCalledName();

                        // 启动AudioCallActivity
                        Bundle bundle = new Bundle();
                        bundle.putString("callDirection", "out");
                        bundle.putString("name",
                                callInfo.getPeerDisplayName());
                        bundle.putString("phone",
                                callInfo.getPeerNumber());
                        bundle.putString(
                                "userId",
                                CallDataManager.getInstance().getUserId());
                        bundle.putString("queryContactURL",
                                "");
                        bundle.putString("callSerialNo",
                                mSerialNumber);
                        bundle.putString("caller",
                                CallDataManager.getInstance().getCaller());
                        bundle.putString("called",
                                CallDataManager.getInstance().getCalledNum());
                        bundle.putString("calledName", mCalledName);
                        bundle.putString("calledSoftphone",
                                callInfo.getPeerNumber());
                        Intent intent = new Intent(mContext, AudioCallActivity.class);
                        intent.putExtra("RnBundle", bundle);
                        // mContext is a ReactApplicationContext, not an Activity, so starting an
                        // activity from it needs NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        mContext.startActivity(intent);

                        CallDataManager.getInstance().setSerialNum("");
                        CallDataManager.getInstance().setCalledName("");
                        CallDataManager.getInstance().setCalledNum("");
                    } else {
                        // 启动AudioCallActivity
                        Bundle bundle = new Bundle();
                        bundle.putString("callDirection", "out");
                        Intent intent = new Intent(mContext, AudioCallActivity.class);
                        intent.putExtra("RnBundle", bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        mContext.startActivity(intent);

                        CallDataManager.getInstance().setSerialNum("");
                        CallDataManager.getInstance().setCalledName("");
                        CallDataManager.getInstance().setCalledNum("");
                    }
                    break;

                case "com.huawei.opensdk.call.connected":
                    if (data instanceof CallInfo) {
                        CallInfo callInfo = (CallInfo) data;
                        // A connected video call returns before the broadcast, the JavaScript
                        // event and the vibration.
                        if (callInfo.isVideoCall()) {
                            return;
                        }
                        LocalBroadcastManager.getInstance()
                                .sendBroadcast("call_connected",
                                        callInfo.getCallID());
                        // Marks this call id as connected in CallStateCache.
                        CallStateCache.getInstance().setFlag(callInfo.getCallID(), true);
                    }

                    // Sent even when data is not a CallInfo.
                    sendEvent((ReactContext) mContext, "callConnected", null);

                    // A 200 ms vibration: createOneShot on Android O and later, the older
                    // vibrate(long) below that.
                    mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    if (SystemUtil.isSystemAboveO()) {
                        mVibrator.vibrate(VibrationEffect.createOneShot(200,
                                VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        mVibrator.vibrate(200);
                    }
                    break;
                case "com.huawei.opensdk.call.coming":
                    sendEvent((ReactContext) mContext, "onCallComing", null);
                    break;
                case "com.huawei.opensdk.call.request_switch_to_video":
                    sendEvent((ReactContext) mContext, "receiveVideoChatRequest", null);
                    break;
                case "com.huawei.opensdk.call.videoswitchaudio":
                    // Builds the same bundle as the outgoing case and adds connectedTime, read
                    // from CallStateCache for this call id.
                    if (data instanceof CallInfo) {
                        CallInfo callInfo = (CallInfo) data;
                        mCallId = callInfo.getCallID();
                        mSerialNumber = CallDataManager.getInstance().getSerialNum();
                        mCalledName = CallDataManager.getInstance().getCalledName();

                        // 启动AudioCallActivity
                        Bundle bundle = new Bundle();
                        bundle.putString("callDirection", "out");
                        bundle.putString("name",
                                callInfo.getPeerDisplayName());
                        bundle.putString("phone",
                                callInfo.getPeerNumber());
                        bundle.putString(
                                "userId",
                                CallDataManager.getInstance().getUserId());
                        bundle.putString("queryContactURL",
                                "");
                        bundle.putString("callSerialNo",
                                mSerialNumber);
                        bundle.putString("caller",
                                CallDataManager.getInstance().getCaller());
                        bundle.putString("called",
                                CallDataManager.getInstance().getCalledNum());
                        bundle.putString("calledName",
                                mCalledName);
                        bundle.putString("calledSoftphone",
                                callInfo.getPeerNumber());
                        bundle.putString("connectedTime",
                                CallStateCache.getInstance().getStartTime(callInfo.getCallID()));
                        Intent intent = new Intent(mContext, AudioCallActivity.class);
                        intent.putExtra("RnBundle", bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        mContext.startActivity(intent);

                        CallDataManager.getInstance().setSerialNum("");
                        CallDataManager.getInstance().setCalledName("");
                        CallDataManager.getInstance().setCalledNum("");
                    }
                    break;
                case "com.huawei.opensdk.call.end":
                    // Any call end clears queuing, even when data is not a CallInfo.
                    isQueuing.set(false);
                    if (data instanceof CallInfo) {
                        CallInfo callInfo = (CallInfo) data;
                        // Only a default branch exists, so every reason code is sent as a string
                        // under "val" and the cache is cleared. Example: reason code 0 is sent as
                        // "0".
                        switch (callInfo.getReasonCode()) {

                            default:
                                WritableMap map = new WritableNativeMap();
                                map.putString("val", Integer.toString(callInfo.getReasonCode()));
                                sendEvent((ReactContext) mContext, "callEnded", map);
                                CallStateCache.getInstance().clear();
                                break;
                        }
                    }
                    break;
                case "com.huawei.opensdk.call.end.failed":
                    sendEvent((ReactContext) mContext, "hangUpFailed", null);
                    break;

                case "aicc.customer.update.queue.up.info":
                    // Video queue updates are ignored and leave isQueuing unchanged.
                    if (data instanceof QueueUpRespBean) {
                        QueueUpRespBean queuedUpBean = (QueueUpRespBean) data;
                        if (!queuedUpBean.isVideoCall()) {
                            isQueuing.set(true);
                            WritableMap map = new WritableNativeMap();
                            map.putString("position", queuedUpBean.getPosition());
                            map.putString("estimateWaitTime", queuedUpBean.getEstimateWaitTime());
                            map.putString("longestWaitTime", queuedUpBean.getLongestWaitTime());
                            map.putString("configMaxWaitTime", queuedUpBean.getConfigMaxWaitTime());
                            sendEvent((ReactContext) mContext, "updateQueueUpInfo", map);
                        }
                    }
                    break;
                case "aicc.customer.update.waiting.for.answer":
                    sendEvent((ReactContext) mContext, "updateWaitingForAnswerInfo", null);
                    break;
            }
        }
    };

    public AndroidMethodModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registered in the constructor, so SDK events reach this module as soon as React builds
        // it.
        CallDispatcher.getInstance().setReceiver(mReceiver, EVENTS);
        // MainActivity opens this screen for the call the SDK holds, so mute and answer act on it.
        mCallId = CallDispatcher.getInstance().getPhoneCallId();
        mContext = reactContext;
        // A single-thread executor runs record tasks one at a time, in the order they are
        // submitted.
        mExecutorService = Executors.newSingleThreadExecutor();
        mUniqueRecord = new HashSet<>();
        mGson = new Gson();
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isWifiConnected() {
        // A blocking synchronous method, so JavaScript gets the value directly: "1" for a Wi-Fi
        // connection, "0" otherwise.
        return NetworkUtil.isWifiConnected(mContext) ? "1" : "0";
    }

    /**
     * 静音
     */

    @ReactMethod
    public void muteMic(String on) {
        LogUtil.d(TAG, "call muteMic method");
        // With no current call nothing happens and no event is sent.
        if (mCallId != 0) {
            // 1 静音 0 取消静音
            boolean flag = on.equals("1") ? true : false;
            WritableMap map = new WritableNativeMap();
            // On success "val" equals the requested state; on failure it is the opposite. Example:
            // on "1" with a failed SDK call sends "0".
            boolean isMuteMic = EsdkManager.getInstance().muteMic();
            if (!isMuteMic) {
                LogUtil.e(TAG, flag ? "静音失败" : "取消静音失败");
                map.putString("val", flag ? "0" : "1");
            } else {
                map.putString("val", flag ? "1" : "0");
            }
            sendEvent((ReactContext) mContext, "updateMuteMicState", map);
        }
    }

    /**
     * 挂断
     */
    @ReactMethod
    public void hangUp() {
        // Stops the ring-back tone only while queuing. The call is then ended and the page closed
        // even if endCall reports failure.
        if (isQueuing.get()) {
            isQueuing.set(false);
            EsdkManager.getInstance().stopRingingBackTone();
        }
        LogUtil.d(TAG, "hangUp");
        if (!EsdkManager.getInstance().endCall()) {
            LogUtil.e(TAG, "挂断失败");
        }
        closePage();
    }

    /**
     * 接听
     */
    @ReactMethod
    public void answer() {
        LogUtil.d(TAG, "answer");
        if (mCallId != 0) {
            if (!EsdkManager.getInstance().answerCall(mCallId, false)) {
                LogUtil.e(TAG, "接听失败");
            }
        }
    }


    /**
     * 免提
     */
    @ReactMethod
    public void handFree(String on) {
        LogUtil.d(TAG, "call handFree method");
        // The SDK's integer result is sent to JavaScript as a string under "val".
        int res = EsdkManager.getInstance().handFree();
        WritableMap map = new WritableNativeMap();
        map.putString("val", Integer.toString(res));
        sendEvent((ReactContext) mContext, "updateHandFreeState", map);
    }

    /**
     * reset value and close page
     */
    @ReactMethod
    public void closePage() {
        // Resetting to 0 makes muteMic and answer do nothing until a new call id is set.
        mCallId = 0;
        ActivityRegistry.getInstance()
                .finishActivity("AudioCallActivity");
    }

    @ReactMethod
    public void switchToVideo() {
        EsdkManager.getInstance().audioToVideo();
    }

    @ReactMethod
    public void agreeSwitchToVideo() {
        EsdkManager.getInstance().acceptAddVideo();
    }

    @ReactMethod
    public void rejectSwitchToVideo() {
        EsdkManager.getInstance().rejectAddVideo();
    }

    private void sendEvent(ReactContext context,
                           String eventName,
                           @Nullable WritableMap params) {
        // Emits through RCTDeviceEventEmitter; params may be null for events that carry no data.
        context
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * 历史记录更新 排除重复
     *
     * @param json 历史记录
     */
    @ReactMethod
    public void saveRecord(String json) {
        // Empty strings and strings already seen are skipped. The string is added to the set
        // before the task is queued, so a repeat arriving while the task is pending is skipped
        // too.
        if (!TextUtils.isEmpty(json) && !mUniqueRecord.contains(json)) {
            mUniqueRecord.add(json);
            InsertRecordTask task = new InsertRecordTask();
            task.setRecord(json);
            mExecutorService.execute(task);
        }
    }

    private class InsertRecordTask implements Runnable {
        private String record;

        /**
         * Must be called before the task is handed to the executor, since run reads this field.
         */
        public void setRecord(String record) {
            this.record = record;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(record)) {
                record = null;
            }
        }
    }

    @ReactMethod
    public void quitQueue(String json) {
        // Does nothing unless a queue-up update set isQueuing. Otherwise it plays busy.wav in
        // place of the ring-back tone.
        if (isQueuing.get()) {
            EsdkManager.getInstance().stopRingingBackTone();
            EsdkManager.getInstance()
                    .playRingingBackTone(
                            mContext.getExternalFilesDir("")
                                    + File.separator + "busy.wav");
            // After 5000 ms on the main thread the tone stops. "1", "0" and "-1" each finish the
            // polled call, and "0" also shows the queue timeout toast.
            mHandler.postDelayed(() -> {
                EsdkManager.getInstance().stopRingingBackTone();
                if (!TextUtils.isEmpty(json)) {
                    if (json.equals("1")) {
                        CallPollManager.getInstance().finishCall();
                    } else if (json.equals("0")) {
                        CallPollManager.getInstance().finishCall();
                        Toast.makeText(mContext, mContext.getString(R.string.call_queueing_overtime),
                                Toast.LENGTH_LONG).show();
                    } else if (json.equals("-1")) {
                        CallPollManager.getInstance().finishCall();
                    }
                }
                // Runs for any json value, including empty or unrecognised ones.
                closePage();
            }, 5000);


        }
    }
}
