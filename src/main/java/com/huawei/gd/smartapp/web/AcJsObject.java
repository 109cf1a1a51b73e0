/*
 * Bridge object that a WebView page calls from JavaScript. Most calls carry a callback id, and the
 * result goes back through mView.loadCallBack as a Gson-serialized CallBackResp whose first field
 * is "1" for success or "0" for failure. initSDK only records its arguments. The first callOut
 * runs lazyInit, which initializes the call SDK from those arguments and answers the stored init
 * callback, and then starts state polling whose listener places the call, shows queue screens or
 * disposes the call. Back handling is shared with the host: the page registers a callback name,
 * the host fires it through notifyBackPress, and the page hands the press back with
 * releaseBackPressLock.
 */
package com.huawei.gd.smartapp.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.util.LogUtil;
import com.huawei.gd.lib_esdk.util.NetworkUtil;
import com.huawei.gd.smartapp.call.CallDisposableManager;
import com.huawei.gd.smartapp.call.CallPollManager;
import com.huawei.gd.smartapp.call.ConfigPreferences;
import com.huawei.gd.smartapp.call.WaitingVideoManager;
import com.huawei.gd.smartapp.util.CommonDialog;
import com.huawei.gd.smartapp.util.DeviceUtils;
import com.huawei.gd.smartapp.util.UserSession;
import com.huawei.gd.smartapp.main.AcApplication;
import com.huawei.gd.smartapp.main.CallStateListener;
import com.huawei.gd.smartapp.main.MainActivity;
import com.huawei.gd.smartapp.main.call.AudioAdvertisementActivity;
import com.huawei.gd.smartapp.main.call.VideoCallAdvertisementActivity;
import com.huawei.gd.smartapp.model.AppInfo;
import com.huawei.gd.smartapp.model.CallBackResp;
import com.huawei.gd.smartapp.model.PollRespBean;
import com.huawei.gd.smartapp.model.UserInfo;
import com.huawei.gd.smartapp.permission.PermissionManager;
import com.huawei.gd.smartapp.permission.PermissionListener;

public class AcJsObject {
    private static final String TAG = "AcJsObject";
    private Context mContext;
    private Gson mGson;
    private AcWebView mView;
    private String mAppInfoCallback;
    private String mInitSdkCallback;
    private String mInitParam;
    /**
     * Set before any SDK work in lazyInit, so initialization is attempted at most once per bridge
     * instance, even if a later step throws.
     */
    private boolean isSdkInited = false;
    /**
     * Null until the page calls setBackPressCallback; while null, notifyBackPress does nothing.
     */
    private String mBackPressCallback;
    /**
     * Bridge methods run on the WebView's JavaScript thread, not the UI thread, so toasts are
     * posted through this main-looper handler.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AcJsObject(Context context, AcWebView web) {
        mContext = context;
        mView = web;
        mGson = new Gson();
    }

    @JavascriptInterface
    public void hasPermission(String callback, String permissions) {
        // With an empty callback or permission list the method returns without ever answering the
        // page.
        if (TextUtils.isEmpty(callback) || TextUtils.isEmpty(permissions)) {
            return;
        }
        // Split on bare commas with no trimming, so "a, b" yields " b" with a leading space.
        final String[] permission = permissions.split(",");
        // The all-granted check receives the raw comma-joined string, while the request below
        // receives the split array.
        if (PermissionManager.isAllGranted(mContext, permissions)) {
            mView.loadCallBack(callback, mGson.toJson(new CallBackResp("1", "", "")));
        } else {
            PermissionManager.startPermissionRequest(mContext, permission, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    mView.loadCallBack(callback, mGson.toJson(new CallBackResp("1", "", "")));
                }

                @Override
                public void onPermissionDenied() {
                    final CommonDialog dialog = new CommonDialog(mContext);
                    dialog.setTitle(mContext.getString(R.string.access_request_title));
                    // contains is a substring test on the raw list; without the phone-state
                    // permission the message asks for camera and recording, otherwise for phone
                    // permission.
                    if (!permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                        dialog.setMessage("缺少通话功能所需的权限，请在权限管理中开启\"相机\"和\"录音\"权限。");
                    } else {
                        dialog.setMessage("缺少通话功能所需的权限，请在权限管理中开启\"电话\"权限。");
                    }
                    dialog.setLeftText(mContext.getString(R.string.cancel_button_text));
                    dialog.setRightText(mContext.getString(R.string.go_settings));
                    dialog.setListener(new CommonDialog.DialogListener() {
                        @Override
                        public void onLeftClicked() {
                            // Cancel on a request that included phone state finishes the host and
                            // ends the process; any other request just closes the dialog.
                            if (permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                                if (mView != null && mView instanceof MainActivity) {
                                    ((MainActivity) mView).finish();
                                }
                                System.exit(0);
                            } else {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onRightClicked() {
                            dialog.dismiss();
                            PermissionManager.openAppSettings(mContext);
                        }
                    });
                    dialog.show();
                    // "0" is sent as soon as the dialog shows, whatever the user then picks;
                    // returning from settings produces no later callback from here.
                    mView.loadCallBack(callback, mGson.toJson(new CallBackResp("0", "", "")));
                }
            });
        }
    }

    @JavascriptInterface
    public String isWifiConnected() {
        boolean isWifiConnected = NetworkUtil.isWifiConnected(mContext);
        // Returned synchronously to JavaScript as the string "1" or "0", not through a callback.
        return (isWifiConnected) ? "1" : "0";
    }

    @JavascriptInterface
    public String getAiccAppKey() {
        return "YOUR_AICC_APP_KEY";
    }

    @JavascriptInterface
    public void saveUserInfo(String userInfo) {
        // Gson returns null for null or empty input, which the check below turns into a no-op;
        // malformed JSON throws instead.
        UserInfo user = mGson.fromJson(userInfo, UserInfo.class);
        if (user == null) {
            return;
        }
        UserSession.getInstance().setUserInfo(user);
    }

    @JavascriptInterface
    public void getAppInfo(String callback) {
        mAppInfoCallback = callback;
        String uuid = ConfigPreferences.getInstance(mContext).getString("uuid");
        // The stored value is cached in the session before it is validated, so a missing or
        // rejected value is cached too.
        UserSession.getInstance().setCachedValue(uuid);
        // A null uuid, or one equal to this fixed literal, is answered with "0" and an AppInfo
        // carrying an empty device id.
        if (uuid == null || uuid.equals("000000000000000")) {
            if (mView != null) {
                mView.loadCallBack(mAppInfoCallback, mGson.toJson(new CallBackResp("0", "deviceId为null", new AppInfo("YOUR_APP_ID", ""))));
            }
            return;
        }
        if (mView != null) {
            mView.loadCallBack(mAppInfoCallback, mGson.toJson(new CallBackResp("1", "", new AppInfo("YOUR_APP_ID", uuid))));
        }
    }

    @JavascriptInterface
    public void initSDK(String callback, String initParam) {
        // Only stored here. lazyInit parses mInitParam and answers the callback on the first
        // callOut, so initSDK must come before that first call to have any effect.
        mInitSdkCallback = callback;
        mInitParam = initParam;
    }

    @JavascriptInterface
    public void unsaveCallRecordStorage(String unsaveCallRecordStorage, String callRecordFilePath) {
    }

    @JavascriptInterface
    public void callOut(final String callback, final String callType) {
        // Runs before polling so the SDK and session are set up before any listener event can
        // place a call.
        lazyInit();
        // The page's callback id doubles as the polling call id, as the "Poll"-prefixed disposal
        // key, and as the extra handed to the queue screens.
        final String callId = callback;
        CallPollManager.getInstance().startPolling(callId, new CallStateListener() {
            @Override
            public void onCallConnected(PollRespBean.Content minfo) {
                if (!TextUtils.isEmpty(minfo.getAccessCode())) {
                    // callType "1" places a video call and any other value an audio call; with an
                    // empty access code no call is placed, but the broadcast below is still sent.
                    EsdkManager.getInstance().sendAnonymousCall(minfo.getAccessCode(), (callType.equals("1")) ? true : false);
                }

                LocalBroadcastManager.getInstance().sendBroadcast("aicc.customer.update.waiting.for.answer", null);
            }

            @Override
            public void onCallRelease() {
                CallDisposableManager.getInstance().disposeCall("Poll" + callback);
                LogUtil.e("通话结束", "CALL_RELEASE");
            }

            @Override
            public void onCallFailed() {
                // Only the failure path stops polling explicitly; release, queue cancel and queue
                // timeout only dispose the call.
                CallPollManager.getInstance().finishCall();
                CallDisposableManager.getInstance().disposeCall("Poll" + callback);
                toast(mContext.getString(R.string.call_failed), Toast.LENGTH_LONG);
            }

            @Override
            public void onQueueUp() {
                if (callType.equals("1")) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity.
                    // Only the video screen gets the video_call_state extra, set to 0.
                    Intent intent = new Intent(mContext, VideoCallAdvertisementActivity.class);
                    intent.putExtra("query_info_call_id", callback);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("video_call_state", 0);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, AudioAdvertisementActivity.class);
                    intent.putExtra("query_info_call_id", callback);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onCancelQueue() {
                CallDisposableManager.getInstance().disposeCall("Poll" + callback);
            }

            @Override
            public void onQueueUpOvertime() {
                CallDisposableManager.getInstance().disposeCall("Poll" + callback);

            }

            @Override
            public void onCallTransfer() {

            }

            @Override
            public void onHoldCall() {

            }

            @Override
            public void startChecking() {

            }

            @Override
            public void stopChecking() {

            }
        });
    }

    @JavascriptInterface
    public void setBackPressCallback(String callback) {
        // Stores the name that notifyBackPress later invokes; a later call replaces the earlier
        // one.
        mBackPressCallback = callback;
    }

    @JavascriptInterface
    public void releaseBackPressLock() {
        if (mView != null) {
            // Lets the host run its own back handling once the page has finished with the press.
            mView.performBackPress();
        }
    }

    @JavascriptInterface
    public void changeStatusBarFontColor(String color) {
        if (DeviceUtils.canChangeStatusBarFontColor()) {
            // "0" requests dark mode; any other value, including null, requests the opposite;
            // devices that cannot change the font colour ignore the call.
            if ("0".equals(color)) {
                mView.changeToDarkMode(true);
            } else {
                mView.changeToDarkMode(false);
            }
        }
    }

    @JavascriptInterface
    public void showPrivacyStatement() {
        mView.showPrivacyStatement();
    }

    /**
     * Called by the host, not by JavaScript; it invokes the page callback on the given view with
     * no result arguments.
     */
    public void notifyBackPress(AcWebView web) {
        if (web != null && mBackPressCallback != null) {
            web.loadCallBack(mBackPressCallback);
        }
    }

    public String getBackPressCallback() {
        return mBackPressCallback;
    }

    private void toast(final String msg, final int duration) {
        // Empty or null messages are dropped; the rest are posted to the main thread because
        // callers may run on the bridge thread.
        if (!TextUtils.isEmpty(msg)) {
            mHandler.post(() -> Toast.makeText(mContext, msg, duration).show());
        }
    }

    /**
     * Depends on initSDK having run first. With no init parameters, Gson yields null, so no
     * session is set up, and any stored callback receives "0". Without a stored callback no answer
     * is sent at all.
     */
    private void lazyInit() {
        if (!isSdkInited) {
            isSdkInited = true;
            EsdkManager.getInstance().setTestMode(false);
            EsdkManager.getInstance().init(AcApplication.getAppContext(), "", "", 0, "");
            UserInfo userInfo = mGson.fromJson(mInitParam, UserInfo.class);
            if (userInfo != null) {
                UserSession.getInstance().setUserInfo(userInfo);
                EsdkManager.getInstance().initAnonymousNumberParam("AnonymousCard");
                // The session port must be a decimal integer string, or parseInt throws and the
                // remaining init steps are skipped.
                EsdkManager.getInstance().initAnonymousCommonParam(UserSession.getInstance().getSip(), Integer.parseInt(UserSession.getInstance().getPort()));
                // The waiting-ad query URL is the session server address with a fixed path
                // appended; the name of any existing waiting video is passed, or "" if there is
                // none.
                WaitingVideoManager.getInstance().queryVideo("1", "YOUR_APP_ID", "1", UserSession.getInstance().getServerAddr()
                        + "/app/aicc/gateway/v1/call/queryWaitingAd", WaitingVideoManager.getInstance().getWaitingVideoDir(), (WaitingVideoManager.getInstance().getWaitingVideo() != null) ? WaitingVideoManager.getInstance().getWaitingVideo().getName() : "");
            }
            if (mView != null && !TextUtils.isEmpty(mInitSdkCallback)) {
                mView.loadCallBack(mInitSdkCallback, mGson.toJson(new CallBackResp((userInfo != null) ? "1" : "0", "", "")));
            }
        }
    }
}
