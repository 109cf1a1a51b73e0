/*
 * Wraps setup, settings and teardown of the native terminal SDK for an Android app. One
 * TsdkManager holds the Context, the config path and the event listener. Every API follows the
 * same path: it wraps its arguments in a command object, encodes it to JSON with the JSON
 * interface's Gson, sends it through callJniCMD, and decodes the reply, where a result of 0 means
 * success. init must run first: it wires the listener into the native callback path, gives the
 * Context to the audio and video layers, sends the init command, and on success creates the
 * managers the getters return. The setConfigParam overloads each send one kind of setting, most
 * re-sending the app path first, and the log overload also keeps the accepted log settings for its
 * getters.
 */
package com.huawei.ecterminalsdk.models;

import android.content.Context;

import com.huawei.AudioDeviceAndroid;
import com.huawei.ecterminalsdk.TsdkCommonResponse;
import com.huawei.ecterminalsdk.base.TsdkAnonymousCallParam;
import com.huawei.ecterminalsdk.base.TsdkAppFilePathInfo;
import com.huawei.ecterminalsdk.base.TsdkAppInfoParam;
import com.huawei.ecterminalsdk.base.TsdkAudioDeviceSwitchParam;
import com.huawei.ecterminalsdk.base.TsdkCallSipSessionTimeParam;
import com.huawei.ecterminalsdk.base.TsdkCertDateResult;
import com.huawei.ecterminalsdk.base.TsdkCertificateInfo;
import com.huawei.ecterminalsdk.base.TsdkCheckCertificateVerify;
import com.huawei.ecterminalsdk.base.TsdkIPCallSwitchParam;
import com.huawei.ecterminalsdk.base.TsdkInit;
import com.huawei.ecterminalsdk.base.TsdkLocalAddress;
import com.huawei.ecterminalsdk.base.TsdkLogHelper;
import com.huawei.ecterminalsdk.base.TsdkLogLevel;
import com.huawei.ecterminalsdk.base.TsdkLogParam;
import com.huawei.ecterminalsdk.base.TsdkManagerErrId;
import com.huawei.ecterminalsdk.base.TsdkNetworkInfoParam;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCertificateVerifyResult;
import com.huawei.ecterminalsdk.base.TsdkServerRegAddressParam;
import com.huawei.ecterminalsdk.base.TsdkServiceSecurityParam;
import com.huawei.ecterminalsdk.base.TsdkSetConfigParam;
import com.huawei.ecterminalsdk.base.TsdkSetVideoDefinitionPolicy;
import com.huawei.ecterminalsdk.base.TsdkSipParam;
import com.huawei.ecterminalsdk.base.TsdkTerminalLocalName;
import com.huawei.ecterminalsdk.base.TsdkTlsParam;
import com.huawei.ecterminalsdk.base.TsdkUninit;
import com.huawei.ecterminalsdk.models.call.TsdkCallManager;
import com.huawei.ecterminalsdk.models.common.util.TsdkCrashUtil;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;
import com.huawei.ecterminalsdk.models.conference.TsdkConferenceManager;
import com.huawei.ecterminalsdk.models.ldap.TsdkLdapFrontstageManager;
import com.huawei.ecterminalsdk.models.login.TsdkLoginManager;
import com.huawei.ecterminalsdk.models.maintain.TsdkMaintainManager;

import mimenia.Tupmedia;

/**
 * SDK 初始化反初始化 类说明
 *
 */
public class TsdkManager {
    /**
     * Tag for every TsdkLogUtil call in this class; each message is also prefixed with "API-" and
     * the method name so log lines can be matched to the public call that wrote them.
     */
    private static final String TAG = TsdkManager.class.getSimpleName();

    /**
     * Context
     */
    private Context context = null;

    /**
     * 应用配置文件路径
     */
    private String appPath = null;

    /**
     * Sdk初始化参数
     */
    private TsdkAppInfoParam appInfo = null;

    /**
     * Sdk日志目录
     */
    private String logPath;

    /**
     * Sdk日志Level
     */
    private TsdkLogLevel level;

    /**
     * Sdk日志最大文件数量
     */
    private int fileCount;

    /**
     * Sdk日志最大文件大小
     */
    private int maxSizeKB;

    /**
     * 消息回调监听
     */
    private TsdkNotify callbackNotify = null;

    /**
     * 静态单例
     */
    private static TsdkManager instance;

    /**
     * Replaced by every successful init, whatever the feature flags say; null before the first
     * successful init.
     */
    private TsdkLoginManager loginManager;

    /**
     * Assigned only when init succeeds and getSupportAudioAndVideoCall() is exactly 1; otherwise
     * it keeps its earlier value, which is null if no earlier init set it.
     */
    private TsdkCallManager callManager;

    /**
     * Assigned only when init succeeds and getSupportAudioAndVideoConf() is exactly 1; otherwise
     * it keeps its earlier value, null if never set.
     */
    private TsdkConferenceManager conferenceManager;

    /**
     * Assigned only when init succeeds and getSupportLdapFrontstage() is exactly 1; otherwise it
     * keeps its earlier value, null if never set.
     */
    private TsdkLdapFrontstageManager ldapFrontstageManager;

    /**
     * Replaced by every successful init, like loginManager; null before then.
     */
    private TsdkMaintainManager maintainManager;

    /**
     * JSON bridge fetched once in the constructor and shared by every API here: its Gson encodes
     * requests and decodes replies, and its service carries the JNI calls, the app path and the
     * native callback.
     */
    private AdaptJsonInterface jsonIf;
    /**
     * 构造函数
     *
     * @param context Context
     * @param appPath 应用配置文件路径
     */
    public TsdkManager(Context context, String appPath, TsdkNotify notify) {
        // Only stores the arguments; nothing reaches the native side until init. Calling the
        // constructor directly does not set the static instance, so getInstance() keeps returning
        // whatever the three-argument getInstance created.
        this.context = context;
        this.appPath = appPath;
        this.callbackNotify = notify;
        jsonIf = AdaptJsonInterface.getIns();
    }

    /**
     * 获取静态单例
     *
     * @return 单例
     */
    public static synchronized TsdkManager getInstance() {
        // Never creates the instance, so it returns null until the three-argument getInstance has
        // run at least once.
        return instance;
    }

    /**
     * 获取静态单例
     *
     * @param context Context
     * @param appPath 应用配置文件路径
     */
    public static synchronized TsdkManager getInstance(Context context, String appPath, TsdkNotify notify) {
        // Only the first call builds the instance; later calls return it and ignore their context,
        // path and notify, so a second call with another appPath still uses the first path. Being
        // static synchronized, it stops two threads from both creating an instance.
        if (null == instance) {
            instance = new TsdkManager(context, appPath, notify);
        }
        return instance;
    }

    /**
     * 证书日期校验接口
     *
     * @param certificateInfo 证书目录和文件列表信息
     * @return 证书的起止时间
     */
    public TsdkCertDateResult certificateVerify(TsdkCertificateInfo certificateInfo) {
        // Stays null for a null argument and for a nonzero native result, so on those paths
        // callers get null, not an exception.
        TsdkCertDateResult certDateResult = null;

        if (null == certificateInfo) {
            TsdkLogUtil.eLog(TAG, "API-" + "certificateVerify,certificateInfo is null");
        } else {
            TsdkCheckCertificateVerify tsdkCheckCertificateVerify;
            tsdkCheckCertificateVerify = new TsdkCheckCertificateVerify(certificateInfo);
            // The certificate info goes inside a TsdkCheckCertificateVerify command object, so the
            // native side receives the command and its data as one JSON string.
            String param = jsonIf.getIfGson().toJson(tsdkCheckCertificateVerify);
            TsdkLogUtil.iLog(TAG, "API-" + "certificateVerify:" + certificateInfo.toString());
            // The reply comes back from callJniCMD as a JSON string and is decoded into the
            // certificate-verify result type, not into the common response the other APIs use.
            String resultStr = jsonIf.getIfService().callJniCMD(param);

            TsdkOnEvtCertificateVerifyResult certVerifyResult = jsonIf.getIfGson()
                                                                      .fromJson(resultStr,
                                                                         TsdkOnEvtCertificateVerifyResult.class);

            // Any nonzero result is logged and dropped; only result 0 hands back the certDate
            // object with the certificate's dates.
            if (certVerifyResult.getResult() != 0) {
                TsdkLogUtil.eLog(TAG, "API-" + "certificateVerify failed,result:" + certVerifyResult.getResult());
            } else {
                certDateResult = certVerifyResult.certDate;
            }
        }

        return certDateResult;
    }


    /**
     * 获取Sdk初始化参数
     *
     * @return Sdk初始化参数
     */
    public TsdkAppInfoParam getAppInfo() {
        // Set by init as soon as both appPath and the argument are non-null, before the native
        // call, so it is returned even when native init then fails; null before any such init.
        return appInfo;
    }

    /**
     * 获取呼叫管理模块
     */
    public TsdkCallManager getCallManager() {
        // Null until an init succeeds with the call flag equal to 1.
        return callManager;
    }

    /**
     * 获取消息回调
     *
     * @return 消息回调
     */
    public TsdkNotify getCallbackNotify() {
        // The listener from the constructor, the same object init attaches to AtomCallbackAdapt so
        // native events reach it.
        return callbackNotify;
    }

    /**
     * 获取会议管理模块
     *
     * @return 会议管理类
     */
    public TsdkConferenceManager getConferenceManager() {
        // Null until an init succeeds with the conference flag equal to 1.
        return conferenceManager;
    }

    /**
     * 获取Context
     *
     * @return Context
     */
    public Context getContext() {
        // The Context given at construction; init passes it to the audio and video layers, and the
        // log overload passes it to the crash utility.
        return context;
    }

    /**
     * 获取Sdk日志最大文件数量
     *
     * @return Sdk日志最大文件数量
     */
    public int getFileCount() {
        // 0 until a setConfigParam(TsdkLogParam) call succeeds; a failed call leaves the last
        // accepted value.
        return fileCount;
    }

    /**
     * 获取ldap前台查询模块
     *
     * @return ldap前台查询类
     */
    public TsdkLdapFrontstageManager getLdapFrontstageManager() {
        // Null until an init succeeds with the LDAP front-stage flag equal to 1.
        return ldapFrontstageManager;
    }

    /**
     * 获取Sdk日志Level
     *
     * @return Sdk日志Level
     */
    public TsdkLogLevel getLevel() {
        // Null until a setConfigParam(TsdkLogParam) call succeeds, since only that success path
        // sets it.
        return level;
    }

    /**
     * 获取Sdk日志目录
     *
     * @return Sdk日志目录
     */
    public String getLogPath() {
        // Null until a setConfigParam(TsdkLogParam) call succeeds; this is the path the native
        // side accepted, and it can differ from the path TsdkLogUtil was just given if that call
        // failed.
        return logPath;
    }

    /**
     * 获取登录模块
     */
    public TsdkLoginManager getLoginManager() {
        // Set by each successful init regardless of the feature flags.
        return loginManager;
    }

    /**
     * 获取维护管理模块
     *
     * @return TsdkMaintainManager-维护管理类
     */
    public TsdkMaintainManager getMaintainManager() {
        // Set by each successful init regardless of the feature flags.
        return maintainManager;
    }

    /**
     * 获取Sdk日志最大文件大小
     *
     * @return Sdk日志最大文件大小
     */
    public int getMaxSizeKB() {
        // 0 until a setConfigParam(TsdkLogParam) call succeeds; a failed call leaves the last
        // accepted value.
        return maxSizeKB;
    }

    /**
     * 初始化接口
     *
     * @param appInfo 初始化参数
     * @return 错误码 0 成功
     */
    public int init(TsdkAppInfoParam appInfo) {
        int result;
        // Both the constructor's appPath and the argument must be non-null; otherwise nothing is
        // changed and the manager param-error index is returned in place of a native result.
        if ((null == appPath) || (null == appInfo)) {
            TsdkLogUtil.eLog(TAG, "API-" + "init,appInfo or appPath is null");
            result = TsdkManagerErrId.TSDK_E_MANAGER_ERR_PARAM_ERROR.getIndex();
        } else {
            //保存一份为了其他地方使用
            this.appInfo = appInfo;
            // The listener is attached to the shared callback adapter, which is then registered
            // with the JNI service so native events reach callbackNotify. This and the app path
            // are set before the init command is sent.
            AtomCallbackAdapt.getCallbackNotify().setTsdkNotify(callbackNotify);
            jsonIf.getIfService().setTsdkCallback(AtomCallbackAdapt.getCallbackNotify());
            jsonIf.getIfService().setJniAppPath(appPath);
            // The audio device layer and the video module both receive the same Context before the
            // native init command is sent.
            AudioDeviceAndroid.SetContext(context);
            // 设置视频模块使用的Android Context对象
            Tupmedia.getInstance().SetAndroidObjectsForVideo(context);
            // The whole appInfo goes to the native side as one init command; the reply is decoded
            // into the common response.
            TsdkInit tsdkInit = new TsdkInit(appInfo);
            String param = jsonIf.getIfGson().toJson(tsdkInit);
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkLogUtil.iLog(TAG, "API-" + "init:" + appInfo.toString());
            TsdkCommonResponse tsdkCommonResponse = jsonIf.getIfGson()
                                                          .fromJson(resultStr, TsdkCommonResponse.class);
            // A nonzero native result is returned unchanged and no manager is created, but the
            // callback wiring, the app path, the Context hand-off and the stored appInfo stay in
            // place.
            if (tsdkCommonResponse.getResult() != 0) { // init接口调用失败
                TsdkLogUtil.eLog(TAG, "API-" + "init failed,result:" + tsdkCommonResponse.getResult());
                result = tsdkCommonResponse.getResult();
            } else {
                //创建各业务对象
                loginManager = TsdkLoginManager.getObject();

                if (appInfo.getSupportAudioAndVideoCall() == 1) {
                    callManager = TsdkCallManager.getObject();
                }

                if (appInfo.getSupportAudioAndVideoConf() == 1) {
                    conferenceManager = TsdkConferenceManager.getObject();
                }

                if (appInfo.getSupportLdapFrontstage() == 1) {
                    ldapFrontstageManager = TsdkLdapFrontstageManager.getObject();
                }
                maintainManager = TsdkMaintainManager.getObject();
                result = 0;
            }
        }
        return result;
    }

    /**
     * 配置IP呼叫开关接口
     *
     * @param ipCallSwitch IP呼叫开关
     * @return 错误码 0 成功
     */
    public int setConfigParam(int ipCallSwitch) {
        // The argument is a primitive, so there is no null check; the app path is re-sent to the
        // JNI service before the command, as in most overloads here.
        jsonIf.getIfService().setJniAppPath(appPath);
        // The switch value is wrapped twice: first in TsdkIPCallSwitchParam, then in
        // TsdkSetConfigParam, the generic command object every setConfigParam overload sends.
        TsdkIPCallSwitchParam ipCallSwitchParam = new TsdkIPCallSwitchParam(ipCallSwitch);
        TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(ipCallSwitchParam);
        String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
        // The value is logged through sensitiveInfoFilter, while the object overloads log
        // toString() directly.
        TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(ipcallswitch):" +
                              TsdkLogHelper.sensitiveInfoFilter(ipCallSwitch).get());
        String resultStr = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(resultStr,
                TsdkCommonResponse.class);
        if (response.getResult() != 0) { // 设置IP呼叫开关调用失败
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(ipcallswitch) failed,result:" + response.getResult());
        }
        // The native result is returned as-is: 0 for success, otherwise the native error code that
        // was just logged.
        return response.getResult();
    }

    /**
     * 配置匿名呼叫接口
     *
     * @param anonymousCallParam 匿名呼叫号码
     * @return 错误码 0 成功
     */
    public int setConfigParam(TsdkAnonymousCallParam anonymousCallParam) {
        int result;
        // A null argument returns the manager param-error index without calling the JNI service at
        // all.
        if (null == anonymousCallParam) {
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam,anonymouscallnumber is null");
            result = TsdkManagerErrId.TSDK_E_MANAGER_ERR_PARAM_ERROR.getIndex();
        } else {
            jsonIf.getIfService().setJniAppPath(appPath);
            // The anonymous-call object goes straight into TsdkSetConfigParam; unlike the int
            // overload there is no intermediate wrapper.
            TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(anonymousCallParam);
            String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
            TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(TsdkAnonymousCallParam):" + anonymousCallParam.toString());
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse response = jsonIf.getIfGson()
                                                .fromJson(resultStr, TsdkCommonResponse.class);
            if (response.getResult() != 0) { // 设置匿名呼叫调用失败
                TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(TsdkAnonymousCallParam) failed,result:" +
                                      response.getResult());
            }
            result = response.getResult();
        }
        return result;
    }

    /**
     * 配置文件路径接口
     *
     * @param appFilePathInfo 文件路径信息
     * @return 错误码
     */
    public int setConfigParam(TsdkAppFilePathInfo appFilePathInfo) {
        int result;
        // A null argument returns the param-error index, and neither the app path nor any command
        // is sent.
        if (null == appFilePathInfo) {
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam,appFilePathInfo is null");
            result = TsdkManagerErrId.TSDK_E_MANAGER_ERR_PARAM_ERROR.getIndex();
        } else {
            jsonIf.getIfService().setJniAppPath(appPath);
            // The file-path info is sent as a config command; a nonzero reply is only logged and
            // returned, and nothing is stored on this object.
            TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(appFilePathInfo);
            String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
            TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(TsdkAppFilePathInfo):" + appFilePathInfo.toString());
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse response = jsonIf.getIfGson()
                                                .fromJson(resultStr, TsdkCommonResponse.class);
            if (response.getResult() != 0) { // 设置配置文件路径接口调用失败
                TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(TsdkAppFilePathInfo) failed,result:" +
                                      response.getResult());
            }
            result = response.getResult();
        }
        return result;
    }

    /**
     * 配置呼叫会话时长(检查呼叫话务保活的时长)参数配置
     *
     * @param keepAlive 呼叫会话时长(检查呼叫话务保活的时长)参数对象
     * @return 错误码
     */
    public int setConfigParam(TsdkCallSipSessionTimeParam keepAlive) {
        int result;
        // A null argument here returns the literal -1, not TSDK_E_MANAGER_ERR_PARAM_ERROR's index
        // as most overloads do, so a caller checking for the param-error code will not match this
        // case.
        if (null == keepAlive) {
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam,keepAlive is null");
            result = -1;
        } else {
            jsonIf.getIfService().setJniAppPath(appPath);
            // The session-time object goes into the generic config command unchanged, so any
            // interval checks are not made in this method.
            TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(keepAlive);
            String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
            TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(TsdkCallSipSessionTimeParam):" + keepAlive.toString());
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse response = jsonIf.getIfGson()
                                                .fromJson(resultStr, TsdkCommonResponse.class);
            if (response.getResult() != 0) { // 配置呼叫会话时长(检查呼叫话务保活的时长)参数调用失败
                TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(TsdkCallSipSessionTimeParam) failed,result:" +
                                      response.getResult());
            }
            result = response.getResult();
        }
        return result;
    }

    /**
     * 配置本地端地址接口
     *
     * @param localAddress 本地端地址参数配置
     * @return 错误码
     */
    public int setConfigParam(TsdkLocalAddress localAddress) {
        int result;
        // A null argument returns the param-error index without touching the JNI service.
        if (null == localAddress) {
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam,localAddress is null");
            result = TsdkManagerErrId.TSDK_E_MANAGER_ERR_PARAM_ERROR.getIndex();
        } else {
            jsonIf.getIfService().setJniAppPath(appPath);
            TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(localAddress);
            String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
            TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(TsdkLocalAddress):" + localAddress.toString());
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse response = jsonIf.getIfGson()
                                                .fromJson(resultStr, TsdkCommonResponse.class);
            if (response.getResult() != 0) { // 设置本地端地址调用失败
                TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(TsdkLocalAddress) failed,result:" +
                                      response.getResult());
            }
            result = response.getResult();
        }
        return result;
    }

    /**
     * 设置日志参数接口
     *
     * @param logParam 日志参数对象
     * @return 错误码
     */
    public int setConfigParam(TsdkLogParam logParam) {
        int result;
        // A null argument returns the param-error index before any logging setup is changed.
        if (null == logParam) {
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam,logParam is null");
            result = TsdkManagerErrId.TSDK_E_MANAGER_ERR_PARAM_ERROR.getIndex();
        } else {
            // The Java-side log path and level are applied before the native call, so they change
            // even when the native side then rejects the same settings.
            TsdkLogUtil.setLogPath(logParam.getPath());
            TsdkLogUtil.setLogLevel(logParam.getLevel());

            // The crash utility is initialised with the stored Context and pointed at the same log
            // directory, again before the native result is known.
            TsdkCrashUtil.getInstance().init(context);
            TsdkCrashUtil.getInstance().setLogPath(logParam.getPath());

            jsonIf.getIfService().setJniAppPath(appPath);
            TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(logParam);

            String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
            TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(TsdkLogParam):" + logParam.toString());
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse response = jsonIf.getIfGson()
                                                .fromJson(resultStr, TsdkCommonResponse.class);
            if (response.getResult() != 0) { // 设置日志参数调用失败
                TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(TsdkLogParam) failed,result:" + response.getResult());
            } else {  // 记录到本地
                logPath = logParam.getPath();
                fileCount = logParam.getFileCount();
                maxSizeKB = logParam.getMaxSizeKb();
                level = TsdkLogLevel.enumOf(logParam.getLevel());
            }
            result = response.getResult();
        }
        return result;
    }

    /**
     * 设置网络信息参数接口
     *
     * @param networkinfoParam 网络信息参数对象
     * @return 错误码
     */
    public int setConfigParam(TsdkNetworkInfoParam networkinfoParam) {
        int result;
        // A null argument returns the param-error index without sending anything.
        if (null == networkinfoParam) {
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam,networkInfo is null");
            result = TsdkManagerErrId.TSDK_E_MANAGER_ERR_PARAM_ERROR.getIndex();
        } else {
            jsonIf.getIfService().setJniAppPath(appPath);
            TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(networkinfoParam);
            String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
            TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(TsdkNetworkInfoParam):" + networkinfoParam.toString());
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse response = jsonIf.getIfGson()
                                                .fromJson(resultStr, TsdkCommonResponse.class);
            if (response.getResult() != 0) { // 设置网络信息参数调用失败
                TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(TsdkNetworkInfoParam) failed,result:" +
                                      response.getResult());
            }
            result = response.getResult();
        }
        return result;
    }

    /**
     * 设置服务器注册地址参数接口
     *
     * @param regaddressParam 服务器注册地址参数对象
     * @return 错误码
     */
    public int setConfigParam(TsdkServerRegAddressParam regaddressParam) {
        int result;
        // A null argument returns the param-error index without sending anything.
        if (null == regaddressParam) {
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam,serverRegAddressParam is null");
            result = TsdkManagerErrId.TSDK_E_MANAGER_ERR_PARAM_ERROR.getIndex();
        } else {
            jsonIf.getIfService().setJniAppPath(appPath);
            TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(regaddressParam);
            String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
            TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(TsdkServerRegAddressParam):" + regaddressParam.toString());
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse response = jsonIf.getIfGson()
                                                .fromJson(resultStr, TsdkCommonResponse.class);
            if (response.getResult() != 0) { // 设置服务器注册地址参数调用失败
                TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(TsdkServerRegAddressParam) failed,result:" +
                                      response.getResult());
            }
            result = response.getResult();
        }
        return result;
    }

    /**
     * 设置服务安全参数
     *
     * @param servicesecurityParam 服务安全参数类
     * @return 错误码
     */
    public int setConfigParam(TsdkServiceSecurityParam servicesecurityParam) {
        int result;
        // A null argument returns the param-error index without sending anything.
        if (null == servicesecurityParam) {
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam,serviceSecurityParam is null");
            result = TsdkManagerErrId.TSDK_E_MANAGER_ERR_PARAM_ERROR.getIndex();
        } else {
            jsonIf.getIfService().setJniAppPath(appPath);
            TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(servicesecurityParam);
            String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
            TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(TsdkServiceSecurityParam):" + servicesecurityParam.toString());
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse response = jsonIf.getIfGson()
                                                .fromJson(resultStr, TsdkCommonResponse.class);
            if (response.getResult() != 0) { // 设置服务安全参数调用失败
                TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(TsdkServiceSecurityParam) failed,result:" +
                                      response.getResult());
            }
            result = response.getResult();
        }
        return result;
    }

    /**
     * 设置Sip相关最大最小端口接口
     *
     * @param sipport sip最大最小端口
     * @return 错误码
     */
    public int setConfigParam(TsdkSipParam sipport) {
        int result;
        // A null argument returns the param-error index without sending anything.
        if (null == sipport) {
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam,sipport is null");
            result = TsdkManagerErrId.TSDK_E_MANAGER_ERR_PARAM_ERROR.getIndex();
        } else {
            jsonIf.getIfService().setJniAppPath(appPath);
            // The port range is sent as given; this method does not check that the minimum is
            // below the maximum.
            TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(sipport);
            String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
            TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(TsdkSipParam):" + sipport.toString());
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse response = jsonIf.getIfGson()
                                                .fromJson(resultStr, TsdkCommonResponse.class);
            if (response.getResult() != 0) { // 设置sip相关最大最小端口调用失败
                TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(TsdkSipParam) failed,result:" + response.getResult());
            }
            result = response.getResult();
        }
        return result;
    }

    /**
     * 设置终端本地名字接口
     *
     * @param terminalLocalName 终端本地名字信息
     * @return 错误码
     */
    public int setConfigParam(TsdkTerminalLocalName terminalLocalName) {
        int result;
        // Like the session-time overload, a null argument returns the literal -1 rather than the
        // param-error index.
        if (null == terminalLocalName) {
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam,terminalLocalName is null");
            result = -1;
        } else {
            jsonIf.getIfService().setJniAppPath(appPath);
            TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(terminalLocalName);
            String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
            TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(TsdkTerminalLocalName):" + terminalLocalName.toString());
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse response = jsonIf.getIfGson()
                                                .fromJson(resultStr, TsdkCommonResponse.class);
            if (response.getResult() != 0) {
                TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(TsdkTerminalLocalName) failed,result:" +
                                      response.getResult());
            }
            result = response.getResult();
        }
        return result;
    }

    /**
     * 设置Tls相关路径接口
     *
     * @param tlsParam tls路径信息
     * @return 错误码
     */
    public int setConfigParam(TsdkTlsParam tlsParam) {
        int result;
        // A null argument returns the param-error index without sending anything.
        if (null == tlsParam) {
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam,tlsParam is null");
            result = TsdkManagerErrId.TSDK_E_MANAGER_ERR_PARAM_ERROR.getIndex();
        } else {
            jsonIf.getIfService().setJniAppPath(appPath);
            TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(tlsParam);
            String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
            TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(TsdkTlsParam):" + tlsParam.toString());
            String resultStr = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse response = jsonIf.getIfGson()
                                                .fromJson(resultStr, TsdkCommonResponse.class);
            if (response.getResult() != 0) { // 设置tls相关路径调用失败
                TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(TsdkTlsParam) failed,result:" + response.getResult());
            }
            result = response.getResult();
        }
        return result;
    }

    /**
     * 开启/关闭啸叫抑制
     *
     * @param openHowlingDetectionSetting 开关啸叫抑制标志
     * @return 错误码
     */
    public int setConfigParam(boolean openHowlingDetectionSetting) {
        int result;
        // Only the howl-auto-mute field of a new TsdkAudioDeviceSwitchParam is set from the flag;
        // its other fields keep whatever the no-argument constructor leaves. No setJniAppPath call
        // comes first, unlike the object overloads.
        TsdkAudioDeviceSwitchParam param1 = new TsdkAudioDeviceSwitchParam();
        param1.setHowlAutoMute(openHowlingDetectionSetting);
        TsdkSetConfigParam tsdkSetConfigParam = new TsdkSetConfigParam(param1);
        String param = jsonIf.getIfGson().toJson(tsdkSetConfigParam);
        TsdkLogUtil.iLog(TAG, "API-" + "setConfigParam(openHowlingDetectionSetting):" + openHowlingDetectionSetting);
        String resultStr = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse response = jsonIf.getIfGson()
                                            .fromJson(resultStr, TsdkCommonResponse.class);
        if (response.getResult() != 0) { // 开启/关闭啸叫抑制调用失败
            TsdkLogUtil.eLog(TAG, "API-" + "setConfigParam(openHowlingDetectionSetting) failed,result:" +
                                  response.getResult());
        }
        // The native result is returned unchanged; nothing on this object records whether
        // suppression is now on.
        result = response.getResult();
        return result;
    }

    /**
     * 设置视频分辨率接口
     *
     * @param videoDefinition 视频质量
     * @return 错误码 0 成功
     */
    public int setVideoDefinitionPolicy(int videoDefinition) {
        int result;
        // The int goes into the policy command with no range check here, so any value is sent to
        // the native side; the app path is not re-sent first.
        TsdkSetVideoDefinitionPolicy setVideoDefinitionPolicy = new TsdkSetVideoDefinitionPolicy(videoDefinition);
        String param = jsonIf.getIfGson().toJson(setVideoDefinitionPolicy);
        TsdkLogUtil.iLog(TAG, "API-" + "setVideoDefinitionPolicy:" + videoDefinition);
        String resultStr = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse response = jsonIf.getIfGson()
                                            .fromJson(resultStr, TsdkCommonResponse.class);
        if (response.getResult() != 0) { // 设置视频分辨率接口调用失败
            TsdkLogUtil.eLog(TAG, "API-" + "setVideoDefinitionPolicy failed,result:" + response.getResult());
        }
        result = response.getResult();
        return result;
    }

    /**
     * 反初始化接口
     */
    public int uninit() {
        // Sends the teardown command only: the managers, appInfo, log fields and the static
        // instance are not cleared, so the getters keep returning the old objects afterwards.
        TsdkUninit tsdkUninit = new TsdkUninit();
        String param = jsonIf.getIfGson().toJson(tsdkUninit);
        TsdkLogUtil.iLog(TAG, "API-uninit was called");
        String resultStr = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse response = jsonIf.getIfGson()
                                            .fromJson(resultStr, TsdkCommonResponse.class);
        if (0 != response.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-uninit failed,result:" + response.getResult());
        }
        // The native result is returned as-is, 0 for success; a failure is only logged and changes
        // no state here.
        return response.getResult();
    }
}
