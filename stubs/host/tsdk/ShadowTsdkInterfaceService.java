/*
 * Stand-in for the terminal SDK's native library (tsdk_android and the 26 libraries its static
 * block loads), which can't be had here: a Robolectric shadow of TsdkInterfaceService that
 * replaces the library loading, setAppPath and callCMD. callCMD answers each command from its
 * request and from the state kept here (configuration, login, calls, media, conferences), and
 * the notifications that follow a command go back through the service's processNotifyCallback,
 * posted to the main Looper so that they arrive after callCMD has returned. TsdkFarSide plays the
 * other end of the calls. Named in robolectric.properties (shadows, instrumentedPackages).
 */
package tsdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.ecterminalsdk.TsdkInterfaceService;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkDeviceType;
import com.huawei.ecterminalsdk.base.TsdkLoginErrId;
import com.huawei.ecterminalsdk.base.TsdkManagerErrId;
import com.huawei.ecterminalsdk.base.TsdkServiceAccountType;
import com.huawei.ecterminalsdk.base.TsdkVideoViewRefreshEvent;
import com.huawei.ecterminalsdk.base.TsdkVideoViewType;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.models.call.TsdkCallManager;
import com.huawei.ecterminalsdk.models.conference.TsdkConferenceManager;
import com.huawei.ecterminalsdk.models.ldap.TsdkLdapFrontstageManager;
import com.huawei.ecterminalsdk.models.login.TsdkLoginManager;
import com.huawei.ecterminalsdk.models.maintain.TsdkMaintainManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@Implements(value = TsdkInterfaceService.class, isInAndroidSdk = false)
public class ShadowTsdkInterfaceService {
    static final int OK = 0;
    static final int UNINITIALIZED = TsdkManagerErrId.TSDK_E_MANAGER_ERR_SDK_UNINITIALIZED.getIndex();
    static final int PARAM_ERROR = TsdkManagerErrId.TSDK_E_MANAGER_ERR_PARAM_ERROR.getIndex();
    static final int GENERAL_ERROR = TsdkManagerErrId.TSDK_E_MANAGER_ERR_GENERAL_ERROR.getIndex();
    /** A command's cmd holds its module in the high 16 bits: 3 calls and media, 4 conferences. */
    private static final int CONFERENCE_MODULE = 4;

    /** The device's media devices: microphones, speakers, cameras (index, orientation, name). */
    private static final String[][] DEVICES = {{"Microphone"}, {"Speaker"}, {"Back camera", "Front camera"}};

    // Ids are never reused, not even across tests, since the Java side may still hold old calls.
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /** One call as the native side knows it. */
    static final class Call {
        int callId;
        String peer;
        boolean video;
        boolean caller;
        int state;
        int confHandle;
        boolean localAsksVideo;
        boolean remoteAsksVideo;
        boolean auxSending;
    }

    /** One conference, booked or joined. */
    static final class Conf {
        int handle;
        String confId;
        String subject;
        String chairmanPwd;
        int mediaType;
        int callId;
        boolean allMute;
        boolean record;
        int remainTime;
    }

    static String appPath;
    static boolean used;
    static boolean initialized;
    static boolean callService;
    static boolean confService;
    static boolean ldapService;
    static boolean loggedIn;
    static int userId;
    static boolean autoAnswer;
    static boolean previewOpen;
    static int route;
    static int volume = 50;
    static final int[] DEVICE_INDEX = new int[3];
    /** The last value set for each configuration key of tsdk_set_config_param. */
    static final Map<String, JsonElement> CONFIG = new HashMap<>();
    static final Map<Integer, Call> CALLS = new LinkedHashMap<>();
    static final Set<Integer> PLAYING = new HashSet<>();
    static final Map<String, Conf> BOOKED = new HashMap<>();
    static final Map<Integer, Conf> CONFS = new HashMap<>();
    static int ldapSeqNo;

    /**
     * Replaces the static block: the executors are made as the real one makes them, and no
     * native library is loaded.
     */
    @Implementation
    protected static void __staticInitializer__() throws ReflectiveOperationException {
        Class<?> factoryClass = Class.forName(TsdkInterfaceService.class.getName() + "$JniThreadFactory");
        Constructor<?> factory = factoryClass.getDeclaredConstructor(String.class);
        factory.setAccessible(true);
        setStatic("EXECUTOR_SERVICE_FOR_C", Executors.newSingleThreadExecutor(
                (ThreadFactory) factory.newInstance("jni")));
        setStatic("EXECUTOR_SERVICE_CALLBACK", Executors.newSingleThreadExecutor(
                (ThreadFactory) factory.newInstance("callback")));
    }

    private static void setStatic(String name, Object value) throws ReflectiveOperationException {
        Field field = TsdkInterfaceService.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The executor that runs the notification callbacks, for TsdkFarSide.settle. */
    static ExecutorService callbackExecutor() throws ReflectiveOperationException {
        Field field = TsdkInterfaceService.class.getDeclaredField("EXECUTOR_SERVICE_CALLBACK");
        field.setAccessible(true);
        return (ExecutorService) field.get(null);
    }

    @Implementation
    protected void setAppPath(String path) {
        synchronized (CALLS) {
            used = true;
            appPath = path;
        }
    }

    /**
     * Answers one command. An unknown command or a malformed request throws, as a failing native
     * call does.
     */
    @Implementation
    protected String callCMD(String cmdJson) {
        JsonObject req = new JsonParser().parse(cmdJson).getAsJsonObject();
        String description = req.get("description").getAsString();
        JsonObject p = req.has("param") && req.get("param").isJsonObject() ? req.getAsJsonObject("param") : new JsonObject();
        synchronized (CALLS) {
            used = true;
            JsonObject rsp = answer(description, req.get("cmd").getAsInt() >> 16, p);
            rsp.addProperty("description", description);
            rsp.addProperty("rsp", req.get("cmd").getAsInt());
            return rsp.toString();
        }
    }

    /** Resets the native state and the SDK's Java singletons after each test, as a new process. */
    @Resetter
    public static void reset() {
        synchronized (CALLS) {
            if (used) {
                clearSingleton(TsdkManager.class, "instance");
                clearSingleton(TsdkCallManager.class, "object");
                clearSingleton(TsdkConferenceManager.class, "instance");
                clearSingleton(TsdkLoginManager.class, "object");
                clearSingleton(TsdkMaintainManager.class, "object");
                clearSingleton(TsdkLdapFrontstageManager.class, "object");
                // a service made under another shadow class fails a subclass's type check
                clearSingleton(AdaptJsonInterface.class, "ins");
            }
            used = initialized = callService = confService = ldapService = loggedIn = false;
            autoAnswer = previewOpen = false;
            appPath = null;
            userId = route = ldapSeqNo = 0;
            volume = 50;
            Arrays.fill(DEVICE_INDEX, 0);
            CONFIG.clear();
            CALLS.clear();
            PLAYING.clear();
            BOOKED.clear();
            CONFS.clear();
        }
    }

    private static void clearSingleton(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject answer(String description, int module, JsonObject p) {
        switch (description) {
            case "tsdk_set_config_param":
                for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        CONFIG.put(e.getKey(), e.getValue());
                    }
                }
                return result(OK);
            case "tsdk_init":
                JsonObject appInfo = p.getAsJsonObject("appInfo");
                initialized = true;
                callService = num(appInfo, "supportAudioAndVideoCall") == 1;
                confService = num(appInfo, "supportAudioAndVideoConf") == 1;
                ldapService = num(appInfo, "supportLdapFrontstage") == 1;
                return result(appPath == null ? PARAM_ERROR : OK);
            case "tsdk_uninit":
                initialized = loggedIn = false;
                CALLS.clear();
                CONFS.clear();
                return result(OK);
            case "tsdk_set_video_definition_policy":
            case "tsdk_set_auto_adjust_bandwidth":
                return result(initialized ? OK : UNINITIALIZED);
            case "tsdk_check_certificate_verify":
                return checkCertificate(p.getAsJsonObject("certificateInfo"));
            case "tsdk_login":
                return login(p.getAsJsonObject("loginParam"));
            case "tsdk_logout":
                return logout();
            case "tsdk_change_password":
                return result(loggedIn ? OK : GENERAL_ERROR);
            case "tsdk_log_upload":
                return logUpload(str(p, "logPath"));
            case "tsdk_get_soft_terminal_download_info":
                if (!initialized) {
                    return result(UNINITIALIZED);
                }
                return answerByEvent(4002, "get_soft_terminal_download_info_result", "softTerminalInfo");
            case "tsdk_search_ldap_contacts":
                return searchLdap();
            default:
                break;
        }
        if (!initialized) {
            return result(UNINITIALIZED);
        }
        if (module == CONFERENCE_MODULE) {
            return confService ? TsdkConferences.answer(description, p) : result(UNINITIALIZED);
        }
        return callService ? TsdkCalls.answer(description, p) : result(UNINITIALIZED);
    }

    private static JsonObject checkCertificate(JsonObject certificateInfo) {
        String path = str(certificateInfo, "certFilePath");
        if (path == null || !new File(path).isFile()) {
            return result(PARAM_ERROR);
        }
        try (InputStream in = new FileInputStream(path)) {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            JsonObject dates = new JsonObject();
            dates.addProperty("startTime", format.format(cert.getNotBefore()));
            dates.addProperty("endTime", format.format(cert.getNotAfter()));
            JsonObject rsp = result(OK);
            rsp.add("certDate", dates);
            return rsp;
        } catch (Exception e) {
            return result(GENERAL_ERROR);
        }
    }

    /** Registers when a server and a user are configured; the events tell the outcome. */
    private static JsonObject login(JsonObject loginParam) {
        if (!initialized) {
            return result(UNINITIALIZED);
        }
        String name = str(loginParam, "userName");
        if (name == null || name.isEmpty()) {
            return result(TsdkLoginErrId.TSDK_E_LOGIN_ERR_PARAM_ERROR.getIndex());
        }
        userId = num(loginParam, "userId");
        JsonObject evt = new JsonObject();
        evt.addProperty("userId", userId);
        evt.addProperty("serviceAccountType", TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT.getIndex());
        if (serverAddress() == null) {
            JsonObject failed = new JsonObject();
            failed.addProperty("reasonCode", TsdkLoginErrId.TSDK_E_LOGIN_ERR_SEARCH_SERVER_FAIL.getIndex());
            failed.addProperty("reasonDescription", "no server configured");
            evt.add("loginFailedInfo", failed);
            send(1005, "login_failed", evt);
            return result(OK);
        }
        loggedIn = true;
        evt.add("loginSuccessInfo", new JsonObject());
        send(1004, "login_success", evt);
        JsonObject account = new JsonObject();
        account.addProperty("account", name);
        account.addProperty("number", name);
        account.addProperty("terminal", name);
        JsonObject status = new JsonObject();
        status.addProperty("userId", userId);
        status.add("voipAccountInfo", account);
        send(1009, "voip_account_status", status);
        return result(OK);
    }

    private static JsonObject logout() {
        JsonObject evt = new JsonObject();
        evt.addProperty("userId", userId);
        if (!loggedIn) {
            evt.addProperty("reasonCode", TsdkLoginErrId.TSDK_E_LOGIN_ERR_GENERAL_ERROR.getIndex());
            evt.addProperty("reasonDescription", "not logged in");
            send(1007, "logout_failed", evt);
            return result(OK);
        }
        loggedIn = false;
        evt.addProperty("serviceAccountType", TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT.getIndex());
        evt.add("logoutInfo", new JsonObject());
        send(1006, "logout_success", evt);
        return result(OK);
    }

    /** The server address set by serverregaddress or networkInfo, or null. */
    static String serverAddress() {
        JsonElement reg = CONFIG.get("serverregaddress");
        if (reg != null && reg.getAsJsonObject().has("serverregprimary")) {
            String ip = str(reg.getAsJsonObject().getAsJsonObject("serverregprimary"), "ip");
            if (ip != null && !ip.isEmpty()) {
                return ip;
            }
        }
        JsonElement network = CONFIG.get("networkInfo");
        String addr = network == null ? null : str(network.getAsJsonObject(), "serverAddr");
        return addr == null || addr.isEmpty() ? null : addr;
    }

    private static JsonObject logUpload(String logPath) {
        if (!initialized) {
            return result(UNINITIALIZED);
        }
        boolean found = logPath != null && new File(logPath).exists();
        send(4001, "log_upload_result", resultParam(found ? OK : PARAM_ERROR, found ? "" : "no log at " + logPath));
        return result(OK);
    }

    private static JsonObject searchLdap() {
        if (!initialized || !ldapService) {
            return result(UNINITIALIZED);
        }
        // No directory is reachable from here: each search finds no contact.
        int seqNo = ++ldapSeqNo;
        JsonObject data = new JsonObject();
        data.add("contactList", new JsonArray());
        data.addProperty("currentCount", 0);
        JsonObject evt = resultParam(OK, "");
        evt.add("searchResultData", data);
        evt.addProperty("seqNo", seqNo);
        evt.addProperty("cookieLen", 0);
        send(7001, "search_ldap_contacts_result", evt);
        JsonObject rsp = result(OK);
        rsp.add("param", object("seqNo", seqNo));
        return rsp;
    }

    // ---- shared helpers for TsdkCalls, TsdkConferences and TsdkFarSide

    static int nextId() {
        return NEXT_ID.getAndIncrement();
    }

    static JsonObject result(int result) {
        JsonObject rsp = new JsonObject();
        rsp.addProperty("result", result);
        return rsp;
    }

    static JsonObject resultParam(int result, String reasonDescription) {
        JsonObject evt = new JsonObject();
        evt.addProperty("result", result);
        evt.addProperty("reasonDescription", reasonDescription);
        return evt;
    }

    /** Answers 0 and sends the outcome: result 0 and, under the key if any, an empty object. */
    static JsonObject answerByEvent(int notify, String description, String key) {
        JsonObject evt = resultParam(OK, "");
        if (key != null) {
            evt.add(key, new JsonObject());
        }
        send(notify, description, evt);
        return result(OK);
    }

    static JsonObject object(String key, int value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    static int num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    static String[] devices(TsdkDeviceType type) {
        return type.getIndex() < DEVICES.length ? DEVICES[type.getIndex()] : new String[0];
    }

    /** The callInfo that call events carry: id, peer number, video flag and state. */
    static JsonObject callInfo(Call call) {
        JsonObject info = new JsonObject();
        info.addProperty("callId", call.callId);
        info.addProperty("peerNumber", call.peer);
        info.addProperty("isVideoCall", call.video ? 1 : 0);
        info.addProperty("callState", call.state);
        info.addProperty("isCaller", call.caller ? 1 : 0);
        return info;
    }

    /** A call event: {callId, callInfo}. */
    static void sendCall(int notify, String description, Call call) {
        JsonObject evt = object("callId", call.callId);
        evt.add("callInfo", callInfo(call));
        send(notify, description, evt);
    }

    static void sendView(Call call, boolean add) {
        JsonObject refresh = new JsonObject();
        refresh.addProperty("viewType", TsdkVideoViewType.TSDK_E_VIEW_VIDEO_VIEW.getIndex());
        refresh.addProperty("event", (add ? TsdkVideoViewRefreshEvent.TSDK_E_VIDEO_LOCAL_VIEW_ADD
                : TsdkVideoViewRefreshEvent.TSDK_E_VIDEO_LOCAL_VIEW_REMOVE).getIndex());
        JsonObject evt = object("callId", call.callId);
        evt.add("refreshInfo", refresh);
        send(2013, "refresh_view_ind", evt);
    }

    /** The far side answered: the call is connected, with video only if both sides asked. */
    static void connect(Call call) {
        call.state = TsdkCallState.TSDK_E_CALL_STATE_LIVE.getIndex();
        sendCall(2005, "call_rtp_created", call);
        sendCall(2006, "call_connected", call);
        if (call.video) {
            sendView(call, true);
        }
    }

    static void end(Call call, String reason) {
        call.state = TsdkCallState.TSDK_E_CALL_STATE_END.getIndex();
        CALLS.remove(call.callId);
        if (call.confHandle != 0) {
            CONFS.remove(call.confHandle);
        }
        sendCall(2007, "call_ended:" + reason, call);
        sendCall(2008, "call_destroy", call);
    }

    /**
     * Sends a notification as the native library does: after the current command has returned,
     * on the service instance that the SDK created, as plain JSON.
     */
    static void send(int notify, String description, JsonObject param) {
        JsonObject msg = new JsonObject();
        msg.addProperty("notify", notify);
        msg.addProperty("description", description);
        msg.add("param", param);
        final String json = new Gson().toJson(msg);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdaptJsonInterface.getIns().getIfService().processNotifyCallback(json, 0);
            }
        });
    }
}
