/*
 * Wraps the terminal SDK (TsdkManager) behind one singleton for an Android app: each init overload
 * stores the app key, chooses the login mode, sets up ContextUtil and a persisted device id, gives
 * RequestUtil its base URL, then starts the SDK with EsdkEventDispatcher as its event sink and
 * links LoginManager, CallManager and CtdManager to their dispatchers. Login, call control, media,
 * screen rotation, audio route, certificate and server-address methods then work through the
 * LoginManager, CallManager and VideoManager singletons. Many call-control methods act on
 * CallManager.currentCallId. Results come back as return codes or through CallDispatcher and
 * LoginDispatcher notifications. The login path reads the context and the server address set up by
 * init or by the server-config methods, so those run before it.
 */
package com.huawei.gd.lib_esdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.widget.Toast;

import com.huawei.ecterminalsdk.base.TsdkAnonymousCallParam;
import com.huawei.ecterminalsdk.base.TsdkAppInfoParam;
import com.huawei.ecterminalsdk.base.TsdkAuthType;
import com.huawei.ecterminalsdk.base.TsdkCallStreamInfo;
import com.huawei.ecterminalsdk.base.TsdkCertificateInfo;
import com.huawei.ecterminalsdk.base.TsdkClientType;
import com.huawei.ecterminalsdk.base.TsdkDeviceInfo;
import com.huawei.ecterminalsdk.base.TsdkDeviceType;
import com.huawei.ecterminalsdk.base.TsdkLocalAddress;
import com.huawei.ecterminalsdk.base.TsdkLogLevel;
import com.huawei.ecterminalsdk.base.TsdkLogParam;
import com.huawei.ecterminalsdk.base.TsdkLoginFailedInfo;
import com.huawei.ecterminalsdk.base.TsdkLoginParam;
import com.huawei.ecterminalsdk.base.TsdkMediaSrtpMode;
import com.huawei.ecterminalsdk.base.TsdkMobileAuidoRoute;
import com.huawei.ecterminalsdk.base.TsdkNetworkInfoParam;
import com.huawei.ecterminalsdk.base.TsdkServerRegAddressParam;
import com.huawei.ecterminalsdk.base.TsdkServerType;
import com.huawei.ecterminalsdk.base.TsdkServiceAccountType;
import com.huawei.ecterminalsdk.base.TsdkServiceSecurityParam;
import com.huawei.ecterminalsdk.base.TsdkSipParam;
import com.huawei.ecterminalsdk.base.TsdkTlsInParam;
import com.huawei.ecterminalsdk.base.TsdkTlsParam;
import com.huawei.ecterminalsdk.base.TsdkTlsSmParam;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.call.TsdkCallManager;
import com.huawei.gd.lib_esdk.call.CallConstant;
import com.huawei.gd.lib_esdk.call.CallDispatcher;
import com.huawei.gd.lib_esdk.call.CallInfo;
import com.huawei.gd.lib_esdk.call.CallManager;
import com.huawei.gd.lib_esdk.call.Session;
import com.huawei.gd.lib_esdk.call.VideoManager;
import com.huawei.gd.lib_esdk.call.ctdService.CtdManager;
import com.huawei.gd.lib_esdk.login.LoginDispatcher;
import com.huawei.gd.lib_esdk.login.LoginManager;
import com.huawei.gd.lib_esdk.login.LoginParam;
import com.huawei.gd.lib_esdk.model.EsdkAudioRoute;
import com.huawei.gd.lib_esdk.model.EsdkBfcpMode;
import com.huawei.gd.lib_esdk.model.EsdkCallStreamInfo;
import com.huawei.gd.lib_esdk.model.EsdkDeviceInfo;
import com.huawei.gd.lib_esdk.model.EsdkDeviceType;
import com.huawei.gd.lib_esdk.model.EsdkScreenOrientation;
import com.huawei.gd.lib_esdk.model.EsdkServerPortParam;
import com.huawei.gd.lib_esdk.model.EsdkSipTransportMode;
import com.huawei.gd.lib_esdk.model.EsdkSrtpMode;
import com.huawei.gd.lib_esdk.security.EsdkTlsParam;
import com.huawei.gd.lib_esdk.security.EsdkTlsSmParam;
import com.huawei.gd.lib_esdk.util.ConfigUtil;
import com.huawei.gd.lib_esdk.util.ContextUtil;
import com.huawei.gd.lib_esdk.util.LogUtil;
import com.huawei.gd.lib_esdk.util.NetworkUtil;
import com.huawei.gd.lib_esdk.util.RequestUtil;
import com.huawei.videoengine.HarmonyCaptureScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * [功能简述]
 * ESDK业务管理类，用于和ESDK进行交互。
 */
public class EsdkManager {

    /**
     * Log tag for this class; several methods log under Session.TAG or CallManager.TAG instead.
     */
    private static final String logTag = EsdkManager.class.getSimpleName();

    /**
     * TsdkManager 类
     */
    private TsdkManager sdkManager;

    /**
     * 是否静音
     */
    private boolean micMuted;

    /**
     * Set by either init overload once its null checks pass, and read back only through getAppKey;
     * stays null if init was never called or returned -1.
     */
    private String appKey;

    //是否使用服务器方式获取登录地址
    private boolean useServerPort;

    /**
     * Camera index handed to CallManager.switchCamera. It starts at 1 and flips between 1 and 0 on
     * every switchCamera call, and no method in this class resets it when a call ends or init runs
     * again.
     */
    private int cameraIndex = 1;

    /**
     * Private so the holder below creates the only instance.
     */
    private EsdkManager() {

    }

    /**
     * Holder idiom: the JVM creates the instance the first time getInstance touches this class,
     * and class initialization makes that creation thread-safe without locking.
     */
    private static final class EsdkManagerHolder {
        private static final EsdkManager instance = new EsdkManager();
    }

    public static EsdkManager getInstance() {
        return EsdkManagerHolder.instance;
    }

    private static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        if (!url.startsWith("http")) {
            builder.append("http://");
        }
        builder.append(url);
        if (!url.endsWith("/")) {
            builder.append("/");
        }
        return builder.toString();
    }

    /**
     * @param appKey   微sdk分配的
     * @param loginUrl 登录地址
     *                 初始化ESDK
     * @return 初始化的结果
     */
    public int init(Context context, String appKey, String loginUrl) {
        // A null context or app key returns -1 before any state changes; a null loginUrl is
        // allowed and becomes an empty base URL.
        if (context == null || appKey == null) {
            return -1;
        }

        this.appKey = appKey;
        // Direct mode: loginWithCredentials skips the SIP network step and logs in against
        // whatever address LoginManager already holds, which setServerConfig or updateServerConfig
        // supply, since this overload does not set one.
        useServerPort = false;

        // Stores the application context, not the one passed in, so an Activity handed to init is
        // not kept alive by ContextUtil.
        ContextUtil.init(context.getApplicationContext());
        // Runs after ContextUtil.init because ConfigUtil is read here; on first run it creates and
        // saves the device id, later runs reuse it.
        ensureDeviceUuid();

        RequestUtil.getInstance().setBaseUrl(normalizeUrl(loginUrl));
        // Returns initSdk's code: 0 on success, otherwise the failing SDK step's code.
        return initSdk();
    }

    /**
     * 获取登录地址
     *
     * @param appKey     微sdk分配的
     * @param sdkAddress esdk服务器的地址
     * @param sdkPort    esdk服务器的端口
     * @param appServer  登录地址
     * @return 初始化的结果
     */
    public int init(Context context, String appKey, String sdkAddress, int sdkPort, String appServer) {
        if (context == null || appKey == null) {
            return -1;
        }

        this.appKey = appKey;
        // Server mode: loginWithCredentials will push a TsdkNetworkInfoParam with this address and
        // port before each login.
        useServerPort = true;

        ContextUtil.init(context.getApplicationContext());
        ensureDeviceUuid();

        RequestUtil.getInstance().setBaseUrl(normalizeUrl(appServer));
        // LoginManager keeps this address and port; loginWithCredentials reads them back into its
        // LoginParam.
        LoginManager.getInstance().setServerAddress(sdkAddress, sdkPort);
        return initSdk();
    }

    /**
     * Creates the SDK with <dataDir>/lib as its path and EsdkEventDispatcher as event receiver,
     * configures logging, then calls init. If the log configuration fails, SDK init is skipped and
     * no listeners are linked, and that log error is returned. If init itself fails, the error is
     * logged but the listeners are still linked and init's code is returned. Both init overloads
     * end here.
     */
    private int initSdk() {
        String filePath = ContextUtil.getContext().getApplicationInfo().dataDir + File.separator + "lib";
        sdkManager = TsdkManager.getInstance(ContextUtil.getContext(), filePath, EsdkEventDispatcher.getInstance());
        TsdkLogParam tsdkLogParam = new TsdkLogParam();
        tsdkLogParam.setLevel(TsdkLogLevel.TSDK_E_LOG_DEBUG);
        tsdkLogParam.setFileCount(4);
        // Log rotation: up to 4 files of at most 4096 KB each, written to the EsdkLog folder under
        // the external cache directory.
        tsdkLogParam.setMaxSizeKb(4096);
        tsdkLogParam.setPath(ContextUtil.getContext().getExternalCacheDir() + File.separator + "EsdkLog");
        int errorCode = sdkManager.setConfigParam(tsdkLogParam);
        // 注意若errorCode不是TSDK_SUCCESS(0)，说明本次设置日志配置参数错误
        if (errorCode != 0) {
            String errorMsg = "initialize log failed: " + errorCode;
            LogUtil.e(logTag, errorMsg);
        } else {
            TsdkAppInfoParam appInfoParam = new TsdkAppInfoParam();

            // 只开启点到点音视频呼叫能力
            appInfoParam.setClientType(TsdkClientType.TSDK_E_CLIENT_MOBILE);
            appInfoParam.setProductName(ContextUtil.getContext().getApplicationInfo().packageName);
            // The device serial field is filled with the mobile IP address from NetworkUtil.
            appInfoParam.setDeviceSn(NetworkUtil.getMobileIpAddress());
            appInfoParam.setSupportAudioAndVideoCall(1);
            appInfoParam.setSupportAudioAndVideoConf(0);
            appInfoParam.setSupportDataConf(0);
            errorCode = sdkManager.init(appInfoParam);
            if (errorCode != 0) {
                String errorMsg = "sdk initialize failed: " + errorCode;
                LogUtil.e(logTag, errorMsg);
            }
            // Links managers to their dispatchers; after this, login and call results raised
            // inside LoginManager, CallManager and CtdManager reach LoginDispatcher and
            // CallDispatcher.
            LoginManager.getInstance().loginListener = LoginDispatcher.getInstance();
            CallManager.getInstance().callListener = CallDispatcher.getInstance();
            CtdManager.getInstance().ctdNotification = CallDispatcher.getInstance();
        }

        return errorCode;
    }

    /**
     * Reads the stored "uuid" and, only when it is missing or empty, creates one as a millisecond
     * timestamp followed directly by a random UUID string with no separator, then saves it so
     * later runs keep the same id.
     */
    private static void ensureDeviceUuid() {
        String deviceUUID = ConfigUtil.getInstance().getString("uuid");
        if (TextUtils.isEmpty(deviceUUID)) {
            deviceUUID = System.currentTimeMillis() + UUID.randomUUID().toString();
            ConfigUtil.getInstance().putString("uuid", deviceUUID);
        }
    }

    /**
     * 登录
     *
     * @param esdkAccount  esdk账号
     * @param esdkPassword esdk密码
     */
    public void login(final String esdkAccount, final String esdkPassword) {
        // Login type 0 skips the softphone number check and logs in straight away.
        login(esdkAccount, esdkPassword, 0);
    }

    /**
     * 登录
     *
     * @param esdkAccount  esdk账号
     * @param esdkPassword esdk密码
     * @param loginType    为1时先校验软终端号码再登录
     */
    public void login(final String esdkAccount, final String esdkPassword, int loginType) {
        // An empty account or password is only logged; the flow below still runs with the values
        // given.
        if (TextUtils.isEmpty(esdkAccount) || TextUtils.isEmpty(esdkPassword)) {
            LogUtil.e(logTag, "the login param cannot be null");
        }

        // Type 1 first asks RequestUtil to check the account as a softphone number; this method
        // returns at once and the login, or a failure report, happens in one of the three
        // callbacks.
        if (1 == loginType) {
            RequestUtil.getInstance().doRequest(esdkAccount, new RequestUtil.SoftPhoneChecker() {
                @Override
                public void onChecked() {
                    // Check passed: proceeds with the same login as type 0.
                    loginWithCredentials(esdkAccount, esdkPassword);
                }

                @Override
                public void onFailed() {
                    LogUtil.d(logTag, "login failed, result: invalid softphone");
                    LoginManager loginManager = LoginManager.getInstance();
                    TsdkServiceAccountType accountType = TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT;
                    // Reports a rejected number through LoginManager.handleLoginFailed with code
                    // 404 and an unknown-error text, so listeners see it on the same path as an
                    // SDK login failure.
                    loginManager.handleLoginFailed(
                            new TsdkLoginFailedInfo(404, "[TSDK_E_CALL_ERR_UNKNOWN]:Indicates unknown error", 0, 0)
                    );
                }

                @Override
                public void onError(String errMsg) {
                    LogUtil.d(logTag, "login failed, network error: " + errMsg);
                    LoginManager loginManager = LoginManager.getInstance();
                    TsdkServiceAccountType accountType = TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT;
                    // Network error: same 404 failure report, with the request's error message
                    // appended to the text.
                    loginManager.handleLoginFailed(
                            new TsdkLoginFailedInfo(404, "[TSDK_E_CALL_ERR_UNKNOWN]:Indicates unknown error: " + errMsg,
                                    0, 0)
                    );
                }
            });
        } else {
            // Any loginType other than 1 logs in directly.
            loginWithCredentials(esdkAccount, esdkPassword);
        }
    }

    /**
     * Builds a LoginParam from LoginManager's stored address and port, records the user name and
     * local IP on LoginManager, sets that IP as the SDK's local address and, if that succeeds,
     * starts login with normal authentication against a UAP server. Server mode also sends the SIP
     * server address and port before login. A nonzero code from the local-address step or from
     * login is reported once, through handleLoginFailed at the end; a zero from login only logs
     * that login has started.
     */
    private void loginWithCredentials(String account, String password) {
        LoginParam loginParam = new LoginParam(LoginManager.getInstance().serverAddress,
                LoginManager.getInstance().serverPort, account, password);
        loginParam.authType = TsdkAuthType.TSDK_E_AUTH_NORMAL;
        loginParam.serverType = TsdkServerType.TSDK_E_SERVER_TYPE_UAP;
        // The VPN state is passed to getLocalIpAddress below when choosing the local address.
        loginParam.isVpn = NetworkUtil.isVPNConnected(ContextUtil.getContext());
        int errorCode;
        if (useServerPort) {
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.userName = loginParam.userName;
            loginManager.localIpAddress = NetworkUtil.getLocalIpAddress(loginParam.isVpn);
            TsdkLocalAddress localAddress = new TsdkLocalAddress(loginManager.localIpAddress);
            // Local address is configured before login; if this returns nonzero, login is not
            // attempted and this code is the one reported.
            errorCode = TsdkManager.getInstance().setConfigParam(localAddress);
            if (errorCode != 0) {
                LogUtil.e(LoginManager.TAG, "配置本地ip失败：" + errorCode);
            } else {
                // 服务器方式时需先配置SIP服务器地址
                TsdkNetworkInfoParam networkInfoParam = new TsdkNetworkInfoParam();
                networkInfoParam.setServerAddr(loginParam.serverAddress);
                networkInfoParam.setSipServerPort(loginParam.serverPort);
                networkInfoParam.setSipTransportMode(0);
                // This call's return code is not assigned to errorCode, so only the local-address
                // and login results decide whether a failure is reported.
                TsdkManager.getInstance().setConfigParam(networkInfoParam);
                TsdkLoginParam tsdkLoginParam = new TsdkLoginParam();
                tsdkLoginParam.setUserId(loginParam.userId);
                tsdkLoginParam.setAuthType(TsdkAuthType.TSDK_E_AUTH_NORMAL.getIndex());
                tsdkLoginParam.setUserName(loginParam.userName);
                tsdkLoginParam.setPassword(loginParam.password);
                tsdkLoginParam.setServerType(TsdkServerType.TSDK_E_SERVER_TYPE_UAP.getIndex());
                tsdkLoginParam.setUserTicket(loginParam.userTicket);
                loginManager.userName = loginParam.userName;
                // errorCode now holds the login call's own result and replaces the earlier 0.
                errorCode = TsdkManager.getInstance().getLoginManager().login(tsdkLoginParam);
                if (errorCode != 0) {
                    LogUtil.e(LoginManager.TAG, "SDK鉴权登录失败：" + errorCode);
                } else {
                    LogUtil.d(LoginManager.TAG, "开始登录");
                }
            }
        } else {
            // Direct mode: same steps as above without sending a SIP network configuration, so the
            // SDK uses the one last set by updateServerConfig.
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.userName = loginParam.userName;
            loginManager.localIpAddress = NetworkUtil.getLocalIpAddress(loginParam.isVpn);
            TsdkLocalAddress localAddress = new TsdkLocalAddress(loginManager.localIpAddress);
            errorCode = TsdkManager.getInstance().setConfigParam(localAddress);
            if (errorCode != 0) {
                LogUtil.e(LoginManager.TAG, "配置本地ip失败：" + errorCode);
            } else {
                TsdkLoginParam tsdkLoginParam = new TsdkLoginParam();
                tsdkLoginParam.setUserId(loginParam.userId);
                tsdkLoginParam.setAuthType(TsdkAuthType.TSDK_E_AUTH_NORMAL.getIndex());
                tsdkLoginParam.setUserName(loginParam.userName);
                tsdkLoginParam.setPassword(loginParam.password);
                tsdkLoginParam.setServerType(TsdkServerType.TSDK_E_SERVER_TYPE_UAP.getIndex());
                tsdkLoginParam.setUserTicket(loginParam.userTicket);
                loginManager.userName = loginParam.userName;
                errorCode = TsdkManager.getInstance().getLoginManager().login(tsdkLoginParam);
                if (errorCode != 0) {
                    LogUtil.e(LoginManager.TAG, "SDK鉴权登录失败：" + errorCode);
                } else {
                    LogUtil.d(LoginManager.TAG, "开始登录");
                }
            }
        }
        // Common failure report for both modes, e.g. errorCode 5 becomes TsdkLoginFailedInfo(5,
        // "login failed, result: 5", 0, 0).
        if (errorCode != 0) {
            LogUtil.d(logTag, "login failed, result: " + errorCode);
            LoginManager loginManager = LoginManager.getInstance();
            TsdkServiceAccountType accountType = TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT;
            loginManager.handleLoginFailed(
                    new TsdkLoginFailedInfo(errorCode, "login failed, result: " + errorCode, 0, 0)
            );
        }
    }

    /**
     * 认证登出
     *
     * @return 登出的结果
     */
    public int logout() {
        // Returns -1 when init never created the SDK or it has no login manager; otherwise the SDK
        // logout code.
        return null != sdkManager
                && null != sdkManager.getLoginManager()
                ? sdkManager.getLoginManager().logout()
                : -1;
    }

    /**
     * Returns the LoginDispatcher singleton, not LoginManager.
     */
    public LoginDispatcher getLoginManager() {
        return LoginDispatcher.getInstance();
    }

    /**
     * Returns the CallDispatcher singleton, not CallManager.
     */
    public CallDispatcher getCallManager() {
        return CallDispatcher.getInstance();
    }

    /**
     * 呼叫
     *
     * @param number  呼叫的号码
     * @param videoOn 是否开启视频
     * @return 呼叫的结果
     */
    public int sendCall(String number, boolean videoOn) {
        // An empty number returns -1 without calling the SDK; the same int carries call ids on
        // success, so callers tell them apart by this value.
        if (TextUtils.isEmpty(number)) {
            LogUtil.e(logTag, "the subscriber cannot be null");
            return -1;
        }

        // Call data is an empty string here; the returned id, whatever its value, is stored on
        // CallDispatcher.
        int callId = CallManager.getInstance().makeCall(number, videoOn, "");
        CallDispatcher.getInstance().setCallId(callId);
        return callId;
    }

    /**
     * 呼叫
     *
     * @param number   呼叫的号码
     * @param videoOn  是否开启视频
     * @param callData 自定义呼叫数据
     * @return 呼叫的结果
     */
    public int sendCall(String number, boolean videoOn, String callData) {
        // Same checks and steps as the two-argument overload, but passes the caller's call data to
        // makeCall.
        if (TextUtils.isEmpty(number)) {
            LogUtil.e(logTag, "the subscriber cannot be null");
            return -1;
        }

        int callId = CallManager.getInstance().makeCall(number, videoOn, callData);
        CallDispatcher.getInstance().setCallId(callId);
        return callId;
    }

    /**
     * 音频转视频
     *
     * @return 是否转换视频成功
     */
    public boolean audioToVideo() {
        boolean result = false;
        // Acts on the current call only; no session for that id returns false without any SDK
        // request.
        int callId = CallManager.getInstance().currentCallId;
        Session session = CallManager.getInstance().getSession(callId);
        if (session != null) {
            // The video window is prepared before addVideo is sent; session status becomes
            // VIDEO_CALLING only when addVideo returns 0.
            session.prepareVideoWindow();
            int addVideoResult = session.tsdkCall.addVideo();
            if (addVideoResult != 0) {
                LogUtil.e(Session.TAG, "addVideo return failed, result = " + addVideoResult);
            } else {
                session.status = CallConstant.CallStatus.VIDEO_CALLING;
                result = true;
            }
        }
        return result;
    }

    /**
     * 视频转音频
     *
     * @return 是否转换音频成功
     */
    public boolean videoToAudio() {
        boolean result = false;
        int callId = CallManager.getInstance().currentCallId;
        Session session = CallManager.getInstance().getSession(callId);
        if (session != null) {
            // No window preparation is needed to drop video; status becomes AUDIO_CALLING only
            // when delVideo returns 0.
            int delVideoResult = session.tsdkCall.delVideo();
            if (delVideoResult != 0) {
                LogUtil.e(Session.TAG, "videoToAudio return failed, result = " + delVideoResult);
            } else {
                session.status = CallConstant.CallStatus.AUDIO_CALLING;
                result = true;
            }
        }
        return result;
    }

    /**
     * 接受对端增加视频的请求
     *
     * @return 是否接受视频成功
     */
    public boolean acceptAddVideo() {
        boolean result = false;
        int callId = CallManager.getInstance().currentCallId;
        CallManager callManager = CallManager.getInstance();
        Session session = callManager.getSession(callId);
        if (session != null) {
            session.prepareVideoWindow();
            // The window is prepared before accepting, as in audioToVideo.
            int rspResult = session.tsdkCall.replyAddVideo(true);
            if (rspResult != 0) {
                LogUtil.e(Session.TAG, "replyAddVideo(accept) return failed, result = " + rspResult);
            } else {
                result = true;
            }

            // On success, enables video in CallManager, marks the session VIDEO_CALLING and raises
            // OPEN_VIDEO on callListener (CallDispatcher after initSdk) with a CallInfo built from
            // the session's call.
            if (result) {
                CallManager.setVideoEnabled(true);
                session.status = CallConstant.CallStatus.VIDEO_CALLING;
                CallInfo callInfo = CallManager.createCallInfo(session.tsdkCall);
                callManager.callListener.onCallEventNotify(CallConstant.CallEvent.OPEN_VIDEO, callInfo);
            }
        }

        return result;
    }

    /**
     * 拒绝对端增加视频的请求
     *
     * @return 是否拒绝视频成功
     */
    public boolean rejectAddVideo() {
        // Hands the refusal to the current session; false when there is none.
        int callId = CallManager.getInstance().currentCallId;
        Session session = CallManager.getInstance().getSession(callId);
        if (session != null) {
            return session.rejectAddVideo();
        }
        return false;
    }

    /**
     * 挂断电话
     *
     * @return 挂断电话的结果
     */
    public boolean endCall() {
        int callId = CallManager.getInstance().currentCallId;
        // A current call id of 0 is treated as no active call, so nothing is ended.
        if (callId != 0) {
            return CallManager.getInstance().endCall(callId);
        }
        return false;
    }

    /**
     * 挂断电话
     *
     * @return 挂断电话的结果
     */
    public boolean endCall(int callId) {
        // Ends the given call without the zero check of the no-argument overload.
        return CallManager.getInstance().endCall(callId);
    }

    /**
     * 接电话
     *
     * @return 接听的结果
     */
    public boolean answerCall() {
        int callId = CallManager.getInstance().currentCallId;
        // CallManager's isVideoCall flag is passed as the second answerCall argument.
        boolean accessServer = CallManager.getInstance().isVideoCall;
        // As in endCall, id 0 means no call to answer.
        if (callId != 0) {
            return CallManager.getInstance().answerCall(callId, accessServer);
        }
        return false;
    }

    /**
     * 接电话
     *
     * @return 接听的结果
     */
    public boolean answerCall(int callId, boolean bit) {
        // Passes the id and flag to CallManager unchanged.
        return CallManager.getInstance().answerCall(callId, bit);
    }

    /**
     * 静音开关
     */
    public boolean muteMic() {
        // Flips micMuted before asking the SDK and flips it back when there is no session or the
        // SDK returns nonzero, so the flag changes only on success. CallDispatcher is notified of
        // the resulting state either way: unmuted plus a failed mute notifies false. With call id
        // 0 nothing changes and nothing is notified.
        boolean result = false;
        int callId = CallManager.getInstance().currentCallId;
        if (callId != 0) {
            micMuted = !micMuted;
            CallManager callManager = CallManager.getInstance();
            Session session = callManager.getSession(callId);
            if (session != null) {
                int muteResult = session.tsdkCall.muteMic(micMuted);
                if (muteResult != 0) {
                    LogUtil.e(Session.TAG, "mediaMuteMic return failed, result = " + muteResult);
                } else {
                    result = true;
                }
            }
            if (!result) {
                micMuted = !micMuted;
            }
            CallDispatcher.getInstance().notifyMuteMic(micMuted);
        }
        return result;
    }

    /**
     * 打开摄像头
     */
    public void openCamera() {
        // The camera is opened only when there is a current call (id not 0); the same guard
        // applies to the portrait variant below.
        int callId = CallManager.getInstance().currentCallId;
        if (callId != 0) {
            CallManager.getInstance().openCamera(callId);
        }
    }

    /**
     * 打开竖屏摄像头
     */
    public void openPortraitCamera() {
        int callId = CallManager.getInstance().currentCallId;
        if (callId != 0) {
            CallManager.getInstance().openPortraitCamera(callId);
        }
    }

    /**
     * 关闭摄像头
     */
    public void closeCamera(String pic) {
        // An empty picture path is only logged; it is still passed to closeCamera when a call
        // exists.
        if (TextUtils.isEmpty(pic)) {
            LogUtil.e(logTag, "default picture cannot be null");
        }
        int callId = CallManager.getInstance().currentCallId;
        if (callId != 0) {
            CallManager.getInstance().closeCamera(callId, pic);
        }
    }

    /**
     * 获得本端的视频显示窗口
     *
     * @return 返回本地的视频窗口
     */
    public SurfaceView getLocalVideoView() {
        // Returns whatever view VideoManager holds at the moment of the call; nothing here creates
        // the view, and the three getters below work the same way.
        return VideoManager.getInstance().localView;
    }

    /**
     * 获得对端的视频显示窗口
     *
     * @return 返回对端的视频窗口
     */
    public SurfaceView getRemoteVideoView() {
        return VideoManager.getInstance().remoteView;
    }

    /**
     * 获得隐藏被动端视频显示窗口
     *
     * @return 返回隐藏的视频窗口
     */
    public SurfaceView getHiddenVideoView() {
        return VideoManager.getInstance().hiddenView;
    }

    /**
     * 获取辅流视频窗口
     */
    public SurfaceView getAuxVideoView() {
        return VideoManager.getInstance().auxView;
    }

    /**
     * 获取当前摄像头的索引
     *
     * @return 摄像头索引
     */
    public int getCameraIndex() {
        return cameraIndex;
    }

    /**
     * 正在呼叫或者来电时，切换前后摄像头
     */
    public void switchCamera() {
        // The index flips before the call and whether or not the switch succeeds; the switch is
        // sent even when the current call id is 0.
        cameraIndex = (1 == cameraIndex) ? 0 : 1;
        int callId = CallManager.getInstance().currentCallId;
        CallManager.getInstance().switchCamera(callId, cameraIndex);
    }

    /**
     * 销毁视频
     */
    public void videoDestroy() {
        // Destroys video only when CallManager holds a video instance.
        if (CallManager.getInstance().getVideoInstance() != null) {
            CallManager.getInstance().destroyVideo();
        }
    }

    /**
     * 设置视频窗口跟随屏幕自动旋转，默认竖屏
     */
    public void setAutoRotation(Object view, boolean enable) {
        // Default orientation is portrait.
        setAutoRotation(view, enable, EsdkScreenOrientation.PORTRAIT);
    }

    /**
     * 设置视频窗口跟随屏幕自动旋转
     *
     * @param view        需要旋转的对象
     * @param enable      开启或关闭
     * @param orientation 屏幕方向
     */
    public void setAutoRotation(Object view, boolean enable, EsdkScreenOrientation orientation) {
        // Keeps one OrientationDetector on VideoManager, created on first use, and every call
        // overwrites its screenOrientation for all targets. The Android orientation listener lives
        // only while rotationTargets is non-empty: created and enabled when the first view is
        // added, disabled and dropped when the last is removed. Adding a view applies rotation at
        // once; removing one sets lastRotation to -1.
        VideoManager videoManager = VideoManager.getInstance();
        int index = orientation.getIndex();
        if (videoManager.orientationDetector == null) {
            // OrientationDetector is an inner class, so it is created through the VideoManager
            // instance.
            videoManager.orientationDetector = videoManager.new OrientationDetector();
        }
        videoManager.orientationDetector.screenOrientation = index;
        final VideoManager.OrientationDetector detector = videoManager.orientationDetector;
        if (enable) {
            // 第一个对象加入时开始监听方向变化
            if (detector.rotationTargets.size() == 0) {
                // Every orientation callback calls applyRotation; the degrees value is not used
                // here.
                detector.orientationListener = new OrientationEventListener(ContextUtil.getContext()) {
                    @Override
                    public void onOrientationChanged(int degrees) {
                        detector.applyRotation();
                    }
                };
                detector.orientationListener.enable();
            }
            // Duplicates are skipped, so a single disable call removes a view that was enabled
            // several times.
            if (!detector.rotationTargets.contains(view)) {
                detector.rotationTargets.add(view);
            }
            detector.applyRotation();
        } else {
            detector.lastRotation = -1;
            // Removing a view that is not in the list changes nothing, but the empty-list check
            // below still runs.
            detector.rotationTargets.remove(view);
            // 没有对象时停止监听
            if (detector.rotationTargets.size() == 0) {
                // Null check covers a disable call made before any listener was created.
                if (detector.orientationListener != null) {
                    detector.orientationListener.disable();
                }
                detector.orientationListener = null;
            }
        }
    }

    /**
     * 匿名呼叫
     */
    public int sendAnonymousCall(String number, boolean videoOn) {
        // Same checks and return contract as sendCall, but places an anonymous call and passes no
        // call data.
        if (TextUtils.isEmpty(number)) {
            LogUtil.e(logTag, "the subscriber cannot be null");
            return -1;
        }

        int callId = CallManager.getInstance().makeAnonymousCall(number, videoOn);
        CallDispatcher.getInstance().setCallId(callId);

        return callId;
    }

    /**
     * 匿名呼叫 - 初始化呼叫号码\显示名
     */
    public void initAnonymousNumberParam(String TelNumber) {
        // Wraps the number in a TsdkAnonymousCallParam and sends it to the SDK; the return code is
        // ignored.
        TsdkAnonymousCallParam telNumberStr = new TsdkAnonymousCallParam(TelNumber);
        TsdkManager.getInstance().setConfigParam(telNumberStr);
    }

    /**
     * 获取当前音频通路
     *
     * @return 音频通路
     */
    public int getCurrentAudioRoute() {
        // Maps the SDK route to EsdkAudioRoute by index; an index with no match falls back to
        // AUDIO_ROUTE_DEFAULT's index.
        EsdkAudioRoute route = EsdkAudioRoute.enumOf(TsdkManager.getInstance().getCallManager().getMobileAudioRoute().getIndex());
        return (route == null) ? EsdkAudioRoute.AUDIO_ROUTE_DEFAULT.getIndex() : route.getIndex();
    }

    /**
     * 设置当前音频通路
     *
     * @return 是否设置成功
     */
    public boolean setMobileAudioRoute(EsdkAudioRoute route) {
        // Converts by index; when the SDK has no matching route, returns false without calling it,
        // otherwise true only on a 0 result.
        final TsdkMobileAuidoRoute r = TsdkMobileAuidoRoute.enumOf(route.getIndex());
        return (r != null) && (0 == TsdkManager.getInstance().getCallManager().setMobileAudioRoute(r));
    }

    /**
     * 获取当前音量
     *
     * @return 当前音量
     */
    public int getSpeakVolume() {
        return TsdkManager.getInstance().getCallManager().getSpeakVolume();
    }

    /**
     * 动态设置音量
     */
    public void setSpeakVolume(int speakVolume) {
        TsdkManager.getInstance().getCallManager().setSpeakVolume(speakVolume);
    }

    /**
     * 开关免提
     *
     * @return 音频通路
     */
    public int handFree() {
        // Toggles speaker: loudspeaker goes to the default route, and any other route goes to
        // loudspeaker with the volume set to 60. The new route index is returned and
        // CallDispatcher gets false for default and true for loudspeaker. The setAudioRoute
        // results are not checked, so the notification follows the requested route.
        int audioRoute = CallManager.getInstance().getAudioRoute();
        LogUtil.d(CallManager.TAG, "audioRoute is" + audioRoute);
        if (audioRoute == TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER.getIndex()) {
            CallManager.getInstance().setAudioRoute(TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_DEFAULT);
            LogUtil.d(CallManager.TAG, "set telReceiver Success");
            audioRoute = TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_DEFAULT.getIndex();
        } else {
            CallManager.getInstance().setAudioRoute(TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER);
            // Volume is set only when switching to loudspeaker; its result is just logged.
            int result = TsdkManager.getInstance().getCallManager().setSpeakVolume(60);
            LogUtil.d(CallManager.TAG, "setMediaSpeakVolumeResult" + result);
            audioRoute = TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER.getIndex();
        }

        if (audioRoute == TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_DEFAULT.getIndex()) {
            CallDispatcher.getInstance().notifyHandFreeState(false);
        } else if (audioRoute == TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER.getIndex()) {
            CallDispatcher.getInstance().notifyHandFreeState(true);
        }

        return audioRoute;
    }

    /**
     * 证书合法性校验
     *
     * @param certType        证书类型
     * @param acName          AC名称
     * @param certFilePath    证书文件所在的路径
     * @param certKeyFilePath 证书密钥文件所在的路径
     * @param certPrivkeyPwd  私钥密码
     */
    public void verifyCert(int certType, String acName, String certFilePath, String certKeyFilePath, String certPrivkeyPwd) {
        // Copies the arguments into a TsdkCertificateInfo and asks the SDK to verify it; a null
        // result shows a failure toast and any other result a success toast, and nothing is
        // returned.
        TsdkCertificateInfo certInfo = new TsdkCertificateInfo();
        certInfo.setCertType(certType);
        certInfo.setAcName(acName);
        certInfo.setCertFilePath(certFilePath);
        certInfo.setCertKeyFilePath(certKeyFilePath);
        certInfo.setCertPrivkeyPwd(certPrivkeyPwd);

        if (TsdkManager.getInstance().certificateVerify(certInfo) == null) {
            Toast.makeText(ContextUtil.getContext(), "验证失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ContextUtil.getContext(), "验证成功", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 去初始化ESDK
     */
    public int unInit() {
        // Returns the SDK's uninit code; fields of this class such as sdkManager, micMuted and
        // cameraIndex keep their values.
        return TsdkManager.getInstance().uninit();
    }

    /**
     * 获取通话质量
     */
    public EsdkCallStreamInfo getCallQuality() {
        // Reads stream info for the current call id and copies its audio, video, data and SVC
        // video parts into an EsdkCallStreamInfo.
        TsdkCallStreamInfo info = TsdkCallManager.getObject().getCallStreamInfo(CallManager.getInstance().currentCallId);
        EsdkCallStreamInfo esdkInfo = new EsdkCallStreamInfo();
        esdkInfo.setAudioStreamInfo(info.getAudioStreamInfo());
        esdkInfo.setVideoStreamInfo(info.getVideoStreamInfo());
        esdkInfo.setDataStreamInfo(info.getDataStreamInfo());
        esdkInfo.setSvcVideoStreamInfo(info.getSvcVideoStreamInfo());
        return esdkInfo;
    }

    /**
     * 设置测试模式
     */
    public void setTestMode(boolean isTestMode) {
        // Only switches LogUtil's output on or off.
        LogUtil.showLog(isTestMode);
    }

    /**
     * 设置证书相关参数
     *
     * @param openSMCertOn    是否支持国密证书
     * @param tlsParam        国际证书参数
     * @param tlsSmParam      国密证书参数
     */
    public void setCertParam(boolean openSMCertOn, EsdkTlsParam tlsParam, EsdkTlsSmParam tlsSmParam) {
        //国际证书
        TsdkTlsInParam tsdkTlsInParam = new TsdkTlsInParam();
        // A null tlsParam leaves the TsdkTlsInParam as newly constructed; a null tlsSmParam below
        // does the same for the SM parameters.
        if (tlsParam != null) {
            tsdkTlsInParam.setCaCertPath(tlsParam.getCaCertPath());
            tsdkTlsInParam.setClientCertPath(tlsParam.getClientCertPath());
            tsdkTlsInParam.setClientKeyPath(tlsParam.getClientKeyPath());
            tsdkTlsInParam.setClientPrivkeyPwd(tlsParam.getClientPrivateKeyPassword());
        }

        //国密证书
        TsdkTlsSmParam tsdkTlsSmParam = new TsdkTlsSmParam();
        if (tlsSmParam != null) {
            tsdkTlsSmParam.setSmGmcaDirPath(tlsSmParam.getSmGmCaPath());
            tsdkTlsSmParam.setSmSignCertPath(tlsSmParam.getSmSignCertPath());
            tsdkTlsSmParam.setSmSignKeyCertPath(tlsSmParam.getSmSignKeyCertPath());
            tsdkTlsSmParam.setSmSignKeyFilePsw(tlsSmParam.getSmSignKeyPassword());
            tsdkTlsSmParam.setSmEncCertPath(tlsSmParam.getSmEncryptCertPath());
            tsdkTlsSmParam.setSmEncKeyCertPath(tlsSmParam.getSmEncryptKeyCertPath());
            tsdkTlsSmParam.setSmEncKeyFilePsw(tlsSmParam.getSmEncryptKeyPassword());
        }

        TsdkTlsParam tsdkTlsParam = new TsdkTlsParam();
        // The SM verification switch is sent as 1 for on and 0 for off.
        tsdkTlsParam.setOpenSmVerfity(openSMCertOn ? 1 : 0);
        tsdkTlsParam.setInTlsParam(tsdkTlsInParam);
        tsdkTlsParam.setSmTlsParam(tsdkTlsSmParam);
        // Both certificate sets are always sent together in one TsdkTlsParam; the return code is
        // ignored.
        TsdkManager.getInstance().setConfigParam(tsdkTlsParam);
    }

    /**
     * 初始化匿名呼叫公共参数
     *
     * @param serverAddress 服务器地址(ip或者域名)
     * @param serverPort    服务器端口
     */
    public void initAnonymousCommonParam(String serverAddress, int serverPort) {
        // 局域网适配
        //获取IP
        TsdkLocalAddress param1 = new TsdkLocalAddress(NetworkUtil.getLocalIpAddress(false));
        // Uses the local IP chosen with the VPN flag false and a SIP parameter built from the
        // server port.
        TsdkSipParam param2 = new TsdkSipParam(serverPort);

        //四个注册地址均使用同一服务器
        TsdkServerRegAddressParam.ServerRegPrimary serverRegPrimary =
                new TsdkServerRegAddressParam.ServerRegPrimary(serverAddress, serverPort);
        // The same primary address fills all four registration slots.
        TsdkServerRegAddressParam param3 = new TsdkServerRegAddressParam(
                serverRegPrimary,
                serverRegPrimary,
                serverRegPrimary,
                serverRegPrimary);

        // Sends, in order, the local address, the int 1, the SIP port and the registration
        // addresses; no return code is checked.
        TsdkManager.getInstance().setConfigParam(param1);
        TsdkManager.getInstance().setConfigParam(1);
        TsdkManager.getInstance().setConfigParam(param2);
        TsdkManager.getInstance().setConfigParam(param3);

        TsdkServiceSecurityParam securityParam = new TsdkServiceSecurityParam();
        // The SRTP mode from index 0 and BFCP transport 1 are set only when index 0 maps to an SDK
        // mode; otherwise a security parameter with defaults is sent.
        TsdkMediaSrtpMode strpMode = TsdkMediaSrtpMode.enumOf(0);
        if (strpMode != null) {
            securityParam.setMediaSrtpMode(strpMode);
            securityParam.setBfcpTransportMode(1);
        }
        TsdkManager.getInstance().setConfigParam(securityParam);
    }

    /**
     * 设置本地IP地址
     *
     * @param context 上下文
     * @param sysIp   本地Ip
     */
    public void setLocalIpAddress(Context context, String sysIp) {
        // The address comes from NetworkUtil according to the context's VPN state; it is applied
        // only when it is IPv4, otherwise nothing is configured.
        String myAdress = NetworkUtil.getLocalIpAddress(NetworkUtil.isVPNConnected(context));
        if (null != TsdkManager.getInstance() && NetworkUtil.isIpv4Address(myAdress)) {
            TsdkLocalAddress localAddress = new TsdkLocalAddress(myAdress);
            TsdkManager.getInstance().setConfigParam(localAddress);
            // The applied address is logged at error level.
            LogUtil.e(logTag, localAddress.getIpAddress());
        }
    }

    /**
     * 设置密钥参数
     *
     * @param srtpMode srtp模式
     * @param bfcpMode bfcp模式
     */
    public void setSecurityConfig(EsdkSrtpMode srtpMode, EsdkBfcpMode bfcpMode) {
        //局域网适配
        TsdkLocalAddress localAddress = new TsdkLocalAddress(NetworkUtil.getLocalIpAddress(false));
        // SRTP mode is set only when its index maps to an SDK mode, while the BFCP index is set as
        // given; the local address, chosen with the VPN flag false, is sent before the security
        // parameters.
        TsdkServiceSecurityParam securityParam = new TsdkServiceSecurityParam();
        TsdkMediaSrtpMode strpMode = TsdkMediaSrtpMode.enumOf(srtpMode.getIndex());
        if (strpMode != null) {
            securityParam.setMediaSrtpMode(strpMode);
        }
        securityParam.setBfcpTransportMode(bfcpMode.getIndex());
        TsdkManager.getInstance().setConfigParam(localAddress);
        TsdkManager.getInstance().setConfigParam(securityParam);
    }

    /**
     * 开始屏幕共享
     *
     * @param resultCode       屏幕共享授权是否成功的结果
     * @param projectionIntent 录屏流程发起方指定的回调
     */
    public void startScreenRecord(int resultCode, Intent projectionIntent) {
        // A null intent ignores the call entirely, including resultCode; otherwise the projection
        // result is handed to HarmonyCaptureScreen before the aux stream is started.
        if (null != projectionIntent) {
            HarmonyCaptureScreen.setProjectionResult(resultCode, projectionIntent);
            sendAuxStream(true);
        }
    }

    /**
     * 停止屏幕共享
     */
    public void stopScreenRecord() {
        // Stops the aux stream of the current call; the projection result is left as set.
        sendAuxStream(false);
    }

    /**
     * 发送/停止 辅流
     *
     * @param isOpen true发送，false停止
     */
    public void sendAuxStream(boolean isOpen) {
        // Looks up the SDK call for the current id; with no such call it logs and returns. A
        // failed start or stop is only logged, and nothing is returned to the caller.
        int callId = CallManager.getInstance().currentCallId;
        TsdkCall tsdkCall = TsdkCallManager.getObject().getCallByCallId(callId);
        if (tsdkCall == null) {
            LogUtil.e(logTag, "no call found for aux data, callId = " + callId);
            return;
        }
        int ret = isOpen ? tsdkCall.startAuxData() : tsdkCall.stopAuxData();

        if (ret != 0) {
            String reason = isOpen ? "start" : "stop";
            LogUtil.e(logTag, reason + " aux data failed. result = " + ret);
        }
    }

    /**
     * 获取指定类型的设备列表
     */
    public List<EsdkDeviceInfo> getDevices(EsdkDeviceType esdkDeviceType) {
        // Returns null when the device type index has no SDK match; otherwise copies each device's
        // index, camera orientation, id and name into a new list in the SDK's order.
        TsdkDeviceType tsdkDeviceType = TsdkDeviceType.enumOf(esdkDeviceType.getIndex());
        if (tsdkDeviceType == null) {
            return null;
        }
        List<TsdkDeviceInfo> tsdkDeviceInfos = TsdkManager.getInstance().getCallManager().getDevices(tsdkDeviceType);
        List<EsdkDeviceInfo> esdkDeviceInfos = new ArrayList<>(tsdkDeviceInfos.size());
        for (TsdkDeviceInfo tsdkDeviceInfo : tsdkDeviceInfos) {
            EsdkDeviceInfo esdkDeviceInfo = new EsdkDeviceInfo(tsdkDeviceInfo.getIndex(), tsdkDeviceInfo.getCameraOrient(),
                    tsdkDeviceInfo.getDeviceId(), tsdkDeviceInfo.getDeviceName());
            esdkDeviceInfos.add(esdkDeviceInfo);
        }
        return esdkDeviceInfos;
    }

    /**
     * Null until an init call has passed its null checks.
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * 停止响铃
     */
    public void stopRingingTone() {
        // Stops the incoming ring tone through CallManager.
        CallManager.getInstance().stopRingingTone();
    }

    /**
     * 停止回铃音
     */
    public void stopRingingBackTone() {
        CallManager.getInstance().stopRingingBackTone();
    }

    /**
     * 开始响铃
     */
    public void playRingingTone(String ringPath) {
        // A handle of -1 means no ring tone is playing. If one is playing, it is stopped first,
        // with a failed stop only logged, and then both branches route audio to the loudspeaker
        // and start the file again. A failed start leaves the handle at -1, so the next call goes
        // through the first branch.
        if (ringPath == null || ringPath.equals("")) {
            return;
        }

        CallManager callManager = CallManager.getInstance();
        if (callManager.ringingToneHandle == -1) {
            TsdkManager.getInstance().getCallManager().setMobileAudioRoute(TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER);
            callManager.ringingToneHandle = TsdkManager.getInstance().getCallManager().startPlayMedia(0, ringPath);
            if (callManager.ringingToneHandle == -1) {
                LogUtil.e(CallManager.TAG, "mediaStartplay is return failed.");
            }
            return;
        }
        int result = TsdkManager.getInstance().getCallManager().stopPlayMedia(callManager.ringingToneHandle);
        if (result != 0) {
            LogUtil.e(CallManager.TAG, "mediaStopplay is return failed, result = " + result);
        }
        TsdkManager.getInstance().getCallManager().setMobileAudioRoute(TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER);
        callManager.ringingToneHandle = TsdkManager.getInstance().getCallManager().startPlayMedia(0, ringPath);
        if (callManager.ringingToneHandle == -1) {
            LogUtil.e(CallManager.TAG, "mediaStartplay is return failed.");
        }
    }

    /**
     * 开始回铃音
     */
    public void playRingingBackTone(String ringPath) {
        // Same flow as playRingingTone for the ring-back tone, but on the default audio route and
        // using ringBackToneHandle.
        if (ringPath == null || ringPath.equals("")) {
            return;
        }

        CallManager callManager = CallManager.getInstance();
        if (callManager.ringBackToneHandle == -1) {
            TsdkManager.getInstance().getCallManager().setMobileAudioRoute(TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_DEFAULT);
            callManager.ringBackToneHandle = TsdkManager.getInstance().getCallManager().startPlayMedia(0, ringPath);
            if (callManager.ringBackToneHandle == -1) {
                LogUtil.e(CallManager.TAG, "mediaStartPlay is return failed.");
            }
            return;
        }
        int result = TsdkManager.getInstance().getCallManager().stopPlayMedia(callManager.ringBackToneHandle);
        if (result != 0) {
            LogUtil.e(CallManager.TAG, "mediaStopPlay is return failed, result = " + result);
        }
        TsdkManager.getInstance().getCallManager().setMobileAudioRoute(TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_DEFAULT);
        callManager.ringBackToneHandle = TsdkManager.getInstance().getCallManager().startPlayMedia(0, ringPath);
        if (callManager.ringBackToneHandle == -1) {
            LogUtil.e(CallManager.TAG, "mediaStartPlay is return failed.");
        }
    }

    /**
     * 设置登录地址结果
     *
     * @param addr serverAddr
     * @param port serverPort
     */
    public void setServerConfig(String addr, String port) {
        // Only sets LoginManager's address; no SDK network configuration is sent. A non-numeric
        // port throws NumberFormatException from Integer.parseInt.
        LoginManager.getInstance().setServerAddress(addr, Integer.parseInt(port));
    }

    /**
     * 设置登录地址结果
     *
     * @param sipTransportMode sip传输模式
     * @param portList         服务器地址列表(1到4个)
     */
    public void setServerConfig(EsdkSipTransportMode sipTransportMode, List<EsdkServerPortParam> portList) {
        // Accepts 1 to 4 entries and throws IllegalArgumentException for null, empty or longer
        // lists.
        if (null == portList || 0 == portList.size() || portList.size() > 4) {
            throw new IllegalArgumentException("Invalid params");
        }
        int serverCount = portList.size();
        LinkedList<TsdkServerRegAddressParam.ServerRegPrimary> serverList = new LinkedList<>();
        // 不足4个时用最后一个地址补齐
        for (int i = 0; i < 4; i++) {
            EsdkServerPortParam param;
            // Missing slots reuse the last entry: [A, B] fills the four slots as A, B, B, B.
            if (i >= serverCount) {
                param = portList.get(serverCount - 1);
            } else {
                param = portList.get(i);
            }
            serverList.offer(new TsdkServerRegAddressParam.ServerRegPrimary(param.getIp(), param.getPort()));
        }
        if (0 == serverList.size()) {
            throw new IllegalArgumentException("Invalid params");
        }
        // poll takes entries in insertion order, so slot order matches the list order.
        TsdkServerRegAddressParam regAddressParam = new TsdkServerRegAddressParam(serverList.poll(),
                serverList.poll(),
                serverList.poll(),
                serverList.poll());
        TsdkManager.getInstance().setConfigParam(regAddressParam);
        EsdkServerPortParam param;
        param = portList.get(0);
        // The first entry also becomes LoginManager's address and the SIP network address, sent
        // with the chosen transport mode.
        updateServerConfig(param.getIp(), Integer.toString(param.getPort()), sipTransportMode);
    }

    /**
     * With an empty port nothing is set and addr is ignored; otherwise LoginManager's address is
     * updated and the SIP address, port and transport mode are sent to the SDK. A non-numeric port
     * throws NumberFormatException.
     */
    public void updateServerConfig(String addr, String port, EsdkSipTransportMode transportMode) {
        TsdkNetworkInfoParam param = new TsdkNetworkInfoParam();
        if (!TextUtils.isEmpty(port)) {
            LoginManager.getInstance().setServerAddress(addr, Integer.parseInt(port));
            param.setServerAddr(addr);
            param.setSipServerPort(Integer.parseInt(port));
            param.setSipTransportMode(transportMode.getIndex());
            TsdkManager.getInstance().setConfigParam(param);
        }
    }

    public void updateServerConfig(String addr, String port, int sipTransportMode, int mediaMode, int auxMode) {
        // The security parameters are always sent, even when the port is empty; the SRTP mode is
        // set only when mediaMode maps to an SDK mode.
        TsdkServiceSecurityParam securityParam = new TsdkServiceSecurityParam();
        securityParam.setBfcpTransportMode(auxMode);
        TsdkMediaSrtpMode mediaSrtpMode = TsdkMediaSrtpMode.enumOf(mediaMode);
        if (mediaSrtpMode != null) {
            securityParam.setMediaSrtpMode(mediaSrtpMode);
        }
        TsdkManager.getInstance().setConfigParam(securityParam);
        TsdkNetworkInfoParam param = new TsdkNetworkInfoParam();
        // The network part then follows the same empty-port rule as the three-argument overload,
        // with the transport mode taken as a raw int.
        if (!TextUtils.isEmpty(port)) {
            LoginManager.getInstance().setServerAddress(addr, Integer.parseInt(port));
            param.setServerAddr(addr);
            param.setSipServerPort(Integer.parseInt(port));
            param.setSipTransportMode(sipTransportMode);
            TsdkManager.getInstance().setConfigParam(param);
        }
    }
}
