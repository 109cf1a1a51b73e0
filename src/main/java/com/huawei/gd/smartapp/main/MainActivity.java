/*
 * Hosts the main web page in a WebView and bridges it to native features. Page scripts call in
 * through the "jsSDK" object and receive answers through loadCallBack, which builds an escaped
 * javascript: URL. On first launch a privacy statement panel is shown, and the login page loads
 * only after the user agrees. The activity also registers the SDK's call listeners, which open the
 * audio or video call screens and relay call events as local broadcasts. It copies the ringback
 * and busy tones to app storage because the SDK plays them from file paths.
 */
package com.huawei.gd.smartapp.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.call.CallInfo;
import com.huawei.gd.lib_esdk.listener.EsdkCallStateChangeListener;
import com.huawei.gd.lib_esdk.listener.EsdkLoginStateChangeListener;
import com.huawei.gd.lib_esdk.model.EsdkAudioNetQuality;
import com.huawei.gd.lib_esdk.model.EsdkDecodeInfo;
import com.huawei.gd.lib_esdk.model.EsdkVideoNetQuality;
import com.huawei.gd.lib_esdk.util.LogUtil;
import com.huawei.gd.smartapp.AppConfig;
import com.huawei.gd.smartapp.call.CallPollManager;
import com.huawei.gd.smartapp.util.CommonDialog;
import com.huawei.gd.smartapp.util.FileUtil;
import com.huawei.gd.smartapp.util.PrivacyPolicyState;
import com.huawei.gd.smartapp.util.ScreenUtil;
import com.huawei.gd.smartapp.main.call.VideoCallAdvertisementActivity;
import com.huawei.gd.smartapp.main.call.CallStateCache;
import com.huawei.gd.smartapp.model.CallDataManager;
import com.huawei.gd.smartapp.rn.AudioCallActivity;
import com.huawei.gd.smartapp.web.AcJsObject;
import com.huawei.gd.smartapp.web.AcWebChromeClient;
import com.huawei.gd.smartapp.web.AcWebView;
import com.huawei.gd.smartapp.web.BaseWebView;
import com.huawei.gd.smartapp.web.BaseWebViewClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class MainActivity extends BaseActivity implements AcWebView {

    /**
     * Time of the last back press that showed the exit hint. It is 0 until then, so the first
     * press with no history always shows the hint.
     */
    private long lastBackPressTime;

    private BaseWebView webView;
    private AcJsObject jsObject;
    private AcWebChromeClient chromeClient;

    /**
     * Built by plain concatenation of base_url and login_suffix, with no separator added between
     * them.
     */
    private String loginUrl; // 登录页的url

    /**
     * Inflated from the ViewStub on the first showPrivacyPanel call; after that it is only shown
     * or hidden.
     */
    private FrameLayout privacyStatementView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ac);

        webView = findViewById(R.id.web_view);

        // Page scripts reach this object as the global jsSDK.
        jsObject = new AcJsObject(this, this);
        webView.addJavascriptInterface(jsObject, "jsSDK");
        // Kept in a field because onActivityResult forwards file-chooser results to it.
        chromeClient = new AcWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new BaseWebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarSize(0);

        loginUrl = AppConfig.get("base_url") + AppConfig.get("login_suffix");
        // 若用户还未同意隐私声明，则加载声明界面
        if (!PrivacyPolicyState.getInstance().isAgreed()) {
            showPrivacyPanel(false);
        } else {
            // 加载登录页
            loadUrl(loginUrl);
        }

        // Registered whatever the privacy choice is, so call events open their screens even while
        // the panel is showing.
        registerCallListeners();

        // 把铃声文件存到外部存储，SDK需要文件路径
        prepareRingtoneFiles();
    }

    @Override
    protected void onDestroy() {
        // Stops any ringback tone still playing before the activity goes away.
        EsdkManager.getInstance().stopRingingBackTone();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A page that registered a back-press callback decides itself, and answers with
        // releaseBackPressLock when the app should go back.
        if (jsObject.getBackPressCallback() != null) {
            jsObject.notifyBackPress(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers the page's file chooser with the picked or captured file.
        chromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void startActivity(Intent intent, int requestCode) {}

    @Override
    public void showLoadingOnUI(String hint, boolean isShow) {}

    @Override
    public void dismissOnUI() {}

    @Override
    public void loadUrl(String url) {
        // Calls made before onCreate has assigned the WebView are ignored, and the URL is logged
        // only when it is non-null.
        if (webView != null) {
            webView.loadUrl(url);
            if (url != null) {
                Log.d("WebView loadUrl", url);
            }
        }
    }

    /**
     * Builds a javascript: call with each value escaped and wrapped in single quotes. For example,
     * ("cb", "ok", null) gives javascript:cb('ok',''), and no values give javascript:cb(). A null
     * array sends nothing. The method name is inserted unescaped, so it must be a plain function
     * name.
     */
    @Override
    public void loadCallBack(String method, String... values) {
        if (values != null) {
            StringBuilder sb = new StringBuilder("javascript:" + method + "(");
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null || values[i].length() == 0) {
                    // A null or empty value becomes '' so every argument is a string literal; this
                    // writes back into the caller's array.
                    values[i] = "";
                }
                sb.append("'").append(escapeJsString(values[i])).append("'");
                if (i < values.length - 1) {
                    sb.append(",");
                }
            }
            sb.append(")");
            String js = sb.toString();
            // Posted to the WebView's thread because bridge calls can arrive on other threads.
            webView.post(() -> webView.loadUrl(js));
            Log.d("WebView loadCallBack", js);
        }
    }

    private static String escapeJsString(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch == '\\' || ch == '\'' || ch == '"' || ch == '%' || ch == '<' || ch == '>'
                    || ch < 0x20 || ch == 0x7f || ch == 0x2028 || ch == 0x2029) {
                out.append(String.format(Locale.US, "\\u%04x", (int) ch));
            } else {
                out.append(ch);
            }
        }
        return out.toString();
    }

    /**
     * Runs once the page lets the back press through. It goes back in WebView history when it can,
     * and otherwise needs two presses within 1000 ms to exit.
     */
    @Override
    public void performBackPress() {
        String currentUrl = webView.getUrl();
        // A null current URL counts as having no history.
        if (webView.canGoBack() && currentUrl != null) {
            webView.goBack();
        } else {
            long currentBackPressTime = System.currentTimeMillis();
            long backPressInterval = currentBackPressTime - lastBackPressTime;
            // Presses at t=0 and t=800 ms exit the app. Presses at t=0 and t=1500 ms only show the
            // hint again and restart the window from the second press.
            if (backPressInterval > 1000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentBackPressTime;
            } else {
                finish();
                // Ends the whole process after finishing, not just this activity.
                System.exit(0);
            }
        }
    }

    @Override
    public void changeToDarkMode(boolean darkMode) {
        // Runs on the UI thread because window changes must be made there and bridge calls may
        // come from other threads.
        runOnUiThread(() -> ScreenUtil.setStatusBarDarkMode(getWindow(), darkMode));
    }

    @Override
    public void showPrivacyStatement() {
        // onlyConfirm is true here, because the page asks for this only after the user has agreed.
        runOnUiThread(() -> showPrivacyPanel(true));
    }

    /**
     * The four login callbacks below do nothing; only the call listener acts on events.
     */
    private void registerCallListeners() {
        // 登录监听器
        EsdkManager.getInstance().getLoginManager().addEsdkLoginStateChangeListener(new EsdkLoginStateChangeListener() {
            @Override
            public void onLoginSuccess(int serviceType) {

            }

            @Override
            public void onLoginFailed(int serviceType) {

            }

            @Override
            public void onLogout(int serviceType) {

            }

            @Override
            public void onLoginStatusChanged(int loginStatus) {

            }
        });

        // 通话监听器
        EsdkManager.getInstance().getCallManager().addEsdkCallStateChangeListener(new EsdkCallStateChangeListener() {
            // Outgoing video calls open the video screen in state 0 without the waiting flag.
            // Audio calls start the ringback tone and open the audio screen with a bundle built
            // from the callee data held in CallDataManager.
            @Override
            public void onCallGoing(final CallInfo callInfo) {
                //视频拉起主叫的视频广告页
                if (callInfo.isVideoCall()) {
                    Intent intent = new Intent(MainActivity.this, VideoCallAdvertisementActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("callInfo", callInfo);
                    intent.putExtra("video_call_state", 0);
                    intent.putExtra("video_call_state_without_waiting", false);
                    startActivity(intent);
                } else
                    runOnUiThread(() -> {
                        Log.e("GOING", "拉起界面");
                        // Stops any tone already playing before it is started again from the
                        // copied file.
                        EsdkManager.getInstance().stopRingingBackTone();
                        // Same path that prepareRingtoneFiles writes to, because the SDK needs a
                        // file path rather than a raw resource.
                        String ringPath = getExternalFilesDir("") + File.separator + "ring_back.wav";
                        EsdkManager.getInstance().playRingingBackTone(ringPath);
                        String voipAccount = CallDataManager.getInstance().getSerialNum();
                        String name = CallDataManager.getInstance().getCalledName();
                        Bundle bundle = new Bundle();
                        bundle.putString("callDirection", "out");
                        bundle.putString("name", callInfo.getPeerDisplayName());
                        bundle.putString("phone", callInfo.getPeerNumber());
                        bundle.putString("userId", CallDataManager.getInstance().getUserId());
                        // The bundle is passed as RnBundle; queryContactURL is always empty here,
                        // and calledSoftphone repeats the peer number.
                        bundle.putString("queryContactURL", "");
                        bundle.putString("callSerialNo", voipAccount);
                        bundle.putString("caller", CallDataManager.getInstance().getCaller());
                        bundle.putString("called", CallDataManager.getInstance().getCalledNum());
                        bundle.putString("calledName", name);
                        bundle.putString("calledSoftphone", callInfo.getPeerNumber());
                        Intent intent = new Intent(MainActivity.this, AudioCallActivity.class);
                        intent.putExtra("RnBundle", bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    });
            }

            @Override
            public void onCallComing(CallInfo callInfo) {
                if (callInfo.isVideoCall()) {
                    // Incoming video uses state 1.
                    Intent intent = new Intent(MainActivity.this, VideoCallAdvertisementActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("callInfo", callInfo);
                    intent.putExtra("video_call_state", 1);
                    startActivity(intent);
                } else {
                    // Incoming audio opens the audio screen over the lock screen; a screen
                    // already open also gets the event.
                    Bundle bundle = new Bundle();
                    bundle.putString("callDirection", "in");
                    bundle.putString("name", callInfo.getPeerDisplayName());
                    bundle.putString("phone", callInfo.getPeerNumber());
                    Intent intent = new Intent(MainActivity.this, AudioCallActivity.class);
                    intent.putExtra("RnBundle", bundle);
                    intent.putExtra("call_incoming", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    LocalBroadcastManager.getInstance().sendBroadcast("com.huawei.opensdk.call.coming", callInfo);
                }
            }

            // Steps run in order: stop the tone, store the connect time as a millisecond string
            // keyed by call ID, broadcast, then set the call's flag to true. The start time is
            // therefore in place before receivers run.
            @Override
            public void onCallConnected(CallInfo callInfo) {
                EsdkManager.getInstance().stopRingingBackTone();
                CallStateCache.getInstance().putStartTime(callInfo.getCallID(), String.valueOf(System.currentTimeMillis()));
                LocalBroadcastManager.getInstance().sendBroadcast("com.huawei.opensdk.call.connected", callInfo);
                CallStateCache.getInstance().setFlag(callInfo.getCallID(), true);
            }

            @Override
            public void onCallMediaConnected() {

            }

            // Every ended call stops the tone, notifies open screens through the end broadcast and
            // tells CallPollManager the call is over.
            @Override
            public void onCallEnded(CallInfo callInfo) {
                LogUtil.e("通话结束", callInfo.toString());
                EsdkManager.getInstance().stopRingingBackTone();
                LocalBroadcastManager.getInstance().sendBroadcast("com.huawei.opensdk.call.end", callInfo);
                CallPollManager.getInstance().finishCall();
            }

            @Override
            public void onCallEndedFailed() {
                EsdkManager.getInstance().stopRingingBackTone();
            }

            @Override
            public void onRingingBack(CallInfo callInfo) {

            }

            @Override
            public void onOpenVideo(final CallInfo callInfo) {
                // An audio call turned to video goes on in the connected video screen (state 2).
                Intent intent = new Intent(MainActivity.this, VideoCallAdvertisementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("callInfo", callInfo);
                intent.putExtra("video_call_state", 2);
                startActivity(intent);
            }


            // Sends two broadcasts in order: first to drop the local video view, then to switch
            // the screen back to audio.
            @Override
            public void onCloseVideo(CallInfo callInfo) {
                LocalBroadcastManager.getInstance().sendBroadcast("com.huawei.opensdk.call.dellocalview", callInfo);
                LocalBroadcastManager.getInstance().sendBroadcast("com.huawei.opensdk.call.videoswitchaudio", callInfo);
            }

            @Override
            public void onMuteMicStateChanged(boolean mute) {

            }

            @Override
            public void onHandFreeStateChanged(boolean on) {

            }

            @Override
            public void onRemoteRefuseAddVideoRequest() {

            }

            // Sent without a CallInfo, so receivers get only the action.
            @Override
            public void onReceivedRemoteAddVideoRequest() {
                LocalBroadcastManager.getInstance().sendBroadcast("com.huawei.opensdk.call.request_switch_to_video", null);
            }

            @Override
            public void onHoldSuccess(CallInfo callInfo) {

            }

            @Override
            public void onHoldFailed(CallInfo callInfo) {

            }

            @Override
            public void onUnHoldSuccess(CallInfo callInfo) {

            }

            @Override
            public void onUnHoldFailed(CallInfo callInfo) {

            }

            @Override
            public void onAuxSending(int resultParam) {

            }

            @Override
            public void onAuxShareFailed(int resultParam) {

            }

            @Override
            public void onAuxStopped(int resultParam) {

            }

            @Override
            public void onAuxRecving(int resultParam) {

            }

            @Override
            public void onAuxDecodeSuccess(EsdkDecodeInfo esdkDecodeInfo) {

            }

            @Override
            public void onAudioNetQualityResult(EsdkAudioNetQuality esdkAudioNetQuality) {

            }

            @Override
            public void onVideoNetQualityResult(EsdkVideoNetQuality esdkVideoNetQuality) {

            }
        });
    }

    /**
     * 把铃声文件存到外部存储，SDK需要文件路径
     */
    private void prepareRingtoneFiles() {
        // Only ring_back.wav is checked for existence; if it is present, busy.wav is not copied
        // again either.
        String busyPath = getExternalFilesDir("") + File.separator + "busy.wav";
        String ringPath = getExternalFilesDir("") + File.separator + "ring_back.wav";
        File ringFile = new File(ringPath);
        if (!ringFile.exists()) {
            InputStream ringRaw = getResources().openRawResource(R.raw.ring_back);
            InputStream busyRaw = getResources().openRawResource(R.raw.busy);
            FileUtil.copyStream(ringRaw, ringPath);
            FileUtil.copyStream(busyRaw, busyPath);
        }
    }

    /**
     * The first call inflates the ViewStub and loads the statement HTML from a raw resource. Later
     * calls only make the existing panel visible again, so onlyConfirm takes effect only on the
     * first call.
     */
    private void showPrivacyPanel(boolean onlyConfirm) {
        if (privacyStatementView != null) {
            privacyStatementView.setVisibility(View.VISIBLE);
            return;
        }
        ScreenUtil.setStatusBarDarkMode(getWindow(), true);

        ViewStub viewStub = findViewById(R.id.private_statement_stub);
        privacyStatementView = (FrameLayout) viewStub.inflate();

        BaseWebView webView = privacyStatementView.findViewById(R.id.private_webview);
        InputStream in = getResources().openRawResource(R.raw.ac_privacy_cn);

        String data = null;
        try {
            // available() is taken as the full length of the raw resource, which is read in one
            // call and decoded with the platform charset (UTF-8 on Android).
            int lenght = in.available();
            byte[] buffer = new byte[lenght];
            in.read(buffer);
            data = new String(buffer);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If reading failed, the panel's WebView stays blank but the buttons still work.
        if (!TextUtils.isEmpty(data)) {
            webView.loadData(data, "text/html", "UTF-8");
        }

        // In confirm-only mode the single button just hides the panel.
        if (onlyConfirm) {
            TextView btnConfirm = privacyStatementView.findViewById(R.id.btn_confirm);
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setOnClickListener(confirmView -> privacyStatementView.setVisibility(View.GONE));
        } else {
            // 用户不同意隐私条款
            TextView btnDisagreePolicy = privacyStatementView.findViewById(R.id.btn_disagree_policy);
            btnDisagreePolicy.setVisibility(View.VISIBLE);
            // 同意隐私条款
            TextView btnAgreePolicy = privacyStatementView.findViewById(R.id.btn_agree_policy);
            btnAgreePolicy.setVisibility(View.VISIBLE);

            // The left dialog button calls finishAffinity, which closes this activity and those
            // below it with the same affinity; the right button returns to reading.
            btnDisagreePolicy.setOnClickListener((View view) -> {
                CommonDialog dialog = new CommonDialog(MainActivity.this);
                dialog.setCancelable(true);
                dialog.setMessage(getString(R.string.you_need_to_agree_privacy_policy));
                dialog.setLeftText(getString(R.string.disagree_and_exit));
                dialog.setRightText(getString(R.string.rereading));
                CommonDialog.DialogListener listener = new CommonDialog.DialogListener() {
                    @Override
                    public void onLeftClicked() {
                        dialog.dismiss();
                        MainActivity.this.finishAffinity();
                    }

                    @Override
                    public void onRightClicked() {
                        dialog.dismiss();
                    }
                };
                dialog.setListener(listener);
                dialog.show();
            });

            btnAgreePolicy.setOnClickListener((View v) -> {
                // 记录用户已同意隐私条款
                PrivacyPolicyState.getInstance().agree();

                // 切换到 “确定” 按钮，添加点击事件，点击后则隐藏隐私政策词条
                TextView btnConfirm = privacyStatementView.findViewById(R.id.btn_confirm);
                btnConfirm.setVisibility(View.VISIBLE);
                btnConfirm.setOnClickListener((View confirmView) -> privacyStatementView.setVisibility(View.GONE));
                btnDisagreePolicy.setVisibility(View.GONE);
                btnAgreePolicy.setVisibility(View.GONE);
                // The panel is hidden at once, so the confirm button set up above is seen only
                // when showPrivacyStatement shows the panel again.
                privacyStatementView.setVisibility(View.GONE);
                // 同意隐私政策后加载登录页
                if (loginUrl != null) {
                    loadUrl(loginUrl);
                }
            });
        }
    }
}
