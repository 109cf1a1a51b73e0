/*
 * The simulated library keeps all of its state in static fields, so every JalroVanManager instance
 * shares one library and the state outlives a test until reset() clears it. Each native checks its
 * arguments against that state and answers 0 or FAILED; those with a later effect build the
 * notification text at once and queue it through notify(), which drops it when no manager has run
 * tupJniInit or tupJniInitEx. Because the text is built when queued, a call from startCall reports
 * callState 1 in its msgType 5 text and 2 in its msgType 6 text, although both reach the manager
 * after the native has returned.
 */
package shadows;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mimenia.JalroVanManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the native call-service library behind mimenia.JalroVanManager (its 88 native
 * methods), as a Robolectric shadow; the libraries that JalroVanManager loads do not exist here.
 * It keeps the state the natives imply (init, accounts and their registration, calls, devices,
 * volumes, video windows, configuration, logging) and answers each native from its arguments.
 * Notifications go to the manager that ran tupJniInitEx, through processNotifyCallback, posted on
 * the main looper as the library's own thread would deliver them after the call returns; their
 * text uses the tags TupParser reads. The numbers it chooses (call-state and register-state
 * values, device types 0 mic, 1 speaker, 2 camera) are its own. Every licence native refuses.
 * Drivers play the far side: {@link #incomingCall} and {@link #remoteHangup}.
 */
@Implements(JalroVanManager.class)
public class ShadowJalroVanManager {
    /** Returned by every native that fails, as the config setters' callers expect. */
    public static final int FAILED = 1;
    public static final int REG_UNREGISTERED = 0;
    public static final int REG_REGISTERED = 2;
    public static final int CALL_RINGING = 1;
    public static final int CALL_CONNECTED = 2;
    public static final int CALL_ENDED = 3;

    private static final String[][] DEVICES = {
        {"Built-in microphone"}, {"Earpiece", "Loudspeaker"}, {"Back camera", "Front camera"}};

    private static final class Account {
        final int id;
        String user = "";
        String server = "";
        int regState = REG_UNREGISTERED;
        boolean refreshing;

        Account(int id) {
            this.id = id;
        }
    }

    private static final class Call {
        final int id;
        final int accountId;
        final int type;
        final String number;
        final boolean incoming;
        int state = CALL_RINGING;

        Call(int id, int accountId, int type, String number, boolean incoming) {
            this.id = id;
            this.accountId = accountId;
            this.type = type;
            this.number = number;
            this.incoming = incoming;
        }
    }

    private static JalroVanManager target;
    private static boolean serviceStarted;
    private static boolean videoEnabled = true;
    private static int nextCbIndex;
    private static int nextCallId = 1;
    private static int nextWindow = 1;
    private static int nextPlayHandle = 1;
    private static final Map<Integer, Account> accounts = new LinkedHashMap<Integer, Account>();
    private static final Map<Integer, Call> calls = new LinkedHashMap<Integer, Call>();
    private static final Map<String, String> config = new HashMap<String, String>();
    private static final Map<Integer, String> windows = new HashMap<Integer, String>();
    private static final int[] selectedDevice = new int[DEVICES.length];
    private static final List<String> sent = new ArrayList<String>();
    private static int micVolume = 50;
    private static int speakVolume = 50;
    private static int audioRoute;
    private static boolean previewOpen;
    private static String logPath;
    private static boolean logging;

    @RealObject
    private JalroVanManager realManager;

    /** Forgets all library state; a shadow named in robolectric.properties is not reset by Robolectric. */
    public static void reset() {
        target = null;
        serviceStarted = false;
        videoEnabled = true;
        nextCbIndex = 0;
        nextCallId = 1;
        nextWindow = 1;
        nextPlayHandle = 1;
        accounts.clear();
        calls.clear();
        config.clear();
        windows.clear();
        sent.clear();
        for (int i = 0; i < selectedDevice.length; i++) {
            selectedDevice[i] = 0;
        }
        micVolume = 50;
        speakVolume = 50;
        audioRoute = 0;
        previewOpen = false;
        logPath = null;
        logging = false;
    }

    // ---- what a driver or test reads ----

    /** The value a config native last accepted, e.g. config("SIP", 0, 203); null if never set. */
    public static String config(String group, int accountId, int tag) {
        return config.get(group + ":" + accountId + ":" + tag);
    }

    /** Texts handed to the text-taking natives (video and data control, orientation, licence). */
    public static List<String> sentTexts() {
        return sent;
    }

    public static int regState(int accountId) {
        Account account = accounts.get(accountId);
        return account == null ? REG_UNREGISTERED : account.regState;
    }

    public static int callState(int callId) {
        Call call = calls.get(callId);
        return call == null ? CALL_ENDED : call.state;
    }

    public static String window(int handle) {
        return windows.get(handle);
    }

    public static boolean isPreviewOpen() {
        return previewOpen;
    }

    public static boolean isLogging() {
        return logging;
    }

    public static String logPath() {
        return logPath;
    }

    // ---- the far side ----

    /** A call from number reaches accountId; the manager hears msgType 3. Returns its id. */
    public static int incomingCall(int accountId, String number, boolean video) {
        Call call = new Call(nextCallId++, accountId, video ? 1 : 0, number, true);
        calls.put(call.id, call);
        notify(3, callInfo(call));
        return call.id;
    }

    /** The far side hangs up; the manager hears msgType 8 and the call is gone. */
    public static boolean remoteHangup(int callId) {
        Call call = calls.remove(callId);
        if (call == null) {
            return false;
        }
        call.state = CALL_ENDED;
        notify(8, callInfo(call) + "<isRmtHangup>1</isRmtHangup><rmtEndCallReason>remote hangup</rmtEndCallReason>");
        return true;
    }

    private static void notify(final int msgType, final String text) {
        final JalroVanManager manager = target;
        if (manager == null) {
            return;
        }
        // Handler.post only queues the callback, so processNotifyCallback runs when the main
        // looper next handles its queue, never inside the native call that caused it; a test has
        // to let the main looper run before it can see the notification.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                manager.processNotifyCallback(msgType, text);
            }
        });
    }

    private static String tag(String name, Object value) {
        return "<" + name + ">" + value + "</" + name + ">";
    }

    private static String callInfo(Call call) {
        Account account = accounts.get(call.accountId);
        return "<callInfo>" + tag("callId", call.id) + tag("sipaccountId", call.accountId)
                + tag("callType", call.type) + tag("callState", call.state) + tag("telNum", call.number)
                + tag("displayName", call.number) + tag("reasonCode", 0) + tag("isIn", call.incoming ? 1 : 0)
                + tag("localAddr", account == null ? "" : account.server) + tag("remoteAddr", call.number)
                + tag("enAudioSendMode", 4) + tag("enVideoSendMode", call.type == 1 ? 4 : 0)
                + tag("enDataSendMode", 0) + "</callInfo>";
    }

    private static void registerAck(Account account, int reasonCode) {
        notify(1, tag("accountId", account.id) + tag("regState", account.regState)
                + tag("reasonCode", reasonCode) + tag("userNum", account.user) + tag("telNum", account.user)
                + tag("server", account.server) + tag("retryCountBfrSuc", 0)
                + tag("registedAddress", account.regState == REG_REGISTERED ? account.server : ""));
    }

    private static Account account(int accountId) {
        Account account = accounts.get(accountId);
        if (account == null) {
            account = new Account(accountId);
            accounts.put(accountId, account);
        }
        return account;
    }

    /** Starts a call that the far side answers: start result, ringing, then connected. */
    private static int startCall(int accountId, String number, int type) {
        if (!serviceStarted || number == null || number.isEmpty() || (type == 1 && !videoEnabled)) {
            return 0;
        }
        Call call = new Call(nextCallId++, accountId, type, number, false);
        calls.put(call.id, call);
        notify(2, tag("callId", call.id) + tag("startResult", 0));
        notify(5, callInfo(call));
        call.state = CALL_CONNECTED;
        notify(6, callInfo(call));
        return call.id;
    }

    private static boolean registered(int accountId) {
        return regState(accountId) == REG_REGISTERED;
    }

    private static int setConfig(String group, int accountId, int tag, String value) {
        if (value == null) {
            return FAILED;
        }
        config.put(group + ":" + accountId + ":" + tag, value);
        return 0;
    }

    private static int known(boolean found) {
        return found ? 0 : FAILED;
    }

    // ---- init and lifecycle ----

    @Implementation
    protected void tupJniInit() {
        target = realManager;
    }

    /** Keeps the manager for notifications and returns its callback index; video only if asked. */
    @Implementation
    protected int tupJniInitEx(boolean recvVideo) {
        target = realManager;
        videoEnabled = recvVideo;
        return nextCbIndex++;
    }

    @Implementation
    protected void tupJniUninit() {
        if (target == realManager) {
            target = null;
        }
    }

    @Implementation
    protected void tupJniUninitEx(int accountId) {
        tupJniUninit();
    }

    @Implementation
    protected int jalroVanInit() {
        serviceStarted = true;
        return 0;
    }

    @Implementation
    protected int jalroVanInitForMultiuser() {
        return jalroVanInit();
    }

    @Implementation
    protected int jalroVanUninit() {
        serviceStarted = false;
        calls.clear();
        return 0;
    }

    @Implementation
    protected int jalroVanStopLocalServer() {
        return jalroVanUninit();
    }

    // ---- licence: always refused ----

    @Implementation
    protected int tupApplyLicense() {
        return FAILED;
    }

    @Implementation
    protected int tupGetLicenseType() {
        return -1;
    }

    @Implementation
    protected int tupReleaseLicense() {
        return FAILED;
    }

    @Implementation
    protected int tupSetLicenseManageParam(String param) {
        return FAILED;
    }

    // ---- accounts and registration ----

    /** Registers account 0, or the account last enabled; the answer comes as msgType 1. */
    @Implementation
    protected int jalroVanRegister(String userNum, String serverIP, String serverPort) {
        if (!serviceStarted) {
            return FAILED;
        }
        int id = accounts.isEmpty() ? 0 : new ArrayList<Integer>(accounts.keySet()).get(accounts.size() - 1);
        Account account = account(id);
        account.user = userNum == null ? "" : userNum;
        int port;
        try {
            port = Integer.parseInt(serverPort);
        } catch (NumberFormatException e) {
            port = -1;
        }
        boolean valid = serverIP != null && !serverIP.isEmpty() && port > 0 && port < 65536 && !account.user.isEmpty();
        account.server = valid ? serverIP + ":" + port : "";
        account.regState = valid ? REG_REGISTERED : REG_UNREGISTERED;
        registerAck(account, valid ? 0 : FAILED);
        return valid ? 0 : FAILED;
    }

    @Implementation
    protected int jalroVanRegisterForAccount(int accountId) {
        Account account = accounts.get(accountId);
        if (!serviceStarted || account == null || account.server.isEmpty()) {
            return FAILED;
        }
        account.regState = REG_REGISTERED;
        registerAck(account, 0);
        return 0;
    }

    @Implementation
    protected int jalroVanRegisterNotifyForAccount(int accountId) {
        Account account = accounts.get(accountId);
        if (account == null) {
            return FAILED;
        }
        registerAck(account, 0);
        return 0;
    }

    @Implementation
    protected int jalroVanDeregister(int accountId) {
        if (!registered(accountId)) {
            return FAILED;
        }
        Account account = accounts.get(accountId);
        account.regState = REG_UNREGISTERED;
        account.refreshing = false;
        registerAck(account, 0);
        return 0;
    }

    @Implementation
    protected void tupDeregisterNotify(int accountId) {
        jalroVanDeregister(accountId);
    }

    @Implementation
    protected int jalroVanStartRefreshRegister(int accountId) {
        if (!registered(accountId)) {
            return FAILED;
        }
        accounts.get(accountId).refreshing = true;
        return 0;
    }

    @Implementation
    protected int jalroVanStopRefreshRegister(int accountId) {
        Account account = accounts.get(accountId);
        if (account == null || !account.refreshing) {
            return FAILED;
        }
        account.refreshing = false;
        return 0;
    }

    /** The lowest account id not in use. */
    @Implementation
    protected int jalroVanGetNoUseAccountId(int isIdle, int cbIndex) {
        int id = 0;
        while (accounts.containsKey(id)) {
            id++;
        }
        return id;
    }

    @Implementation
    protected int jalroVanSetAccountIdEnable(int isIdle, int accountId, int cbIndex) {
        if (accountId < 0) {
            return FAILED;
        }
        account(accountId);
        return 0;
    }

    @Implementation
    protected int jalroVanReleaseAccountById(int accountId, int cbIndex) {
        return known(accounts.remove(accountId) != null);
    }

    @Implementation
    protected int jalroVanSetEnableMutiused(int enable) {
        return 0;
    }

    /** 1 when no call runs on the account. */
    @Implementation
    protected int tupGetCallAccountIsIdle(int accountId) {
        for (Call call : calls.values()) {
            if (call.accountId == accountId) {
                return 0;
            }
        }
        return 1;
    }

    @Implementation
    protected int tupGetCallBasicIsIdle() {
        return calls.isEmpty() ? 1 : 0;
    }

    @Implementation
    protected int tupGetAccIndexByCallId(int callId) {
        Call call = calls.get(callId);
        return call == null ? -1 : call.accountId;
    }

    @Implementation
    protected int tupChangeRegisterPassword(String newPassword) {
        sent.add(newPassword);
        return known(newPassword != null);
    }

    @Implementation
    protected int tupSwitchHeartBeat(int enable) {
        return 0;
    }

    @Implementation
    protected int tupSwitchSendSipMsg(int enable) {
        return 0;
    }

    @Implementation
    protected int tupEnableIpAddrCall() {
        return 0;
    }

    @Implementation
    protected int tupdisableIpAddrCall() {
        return 0;
    }

    // ---- calls ----

    /** A call on a registered account; 0 when none was started. */
    @Implementation
    protected int tupStartCall(int accountId, String calledparty, int callType) {
        return registered(accountId) ? startCall(accountId, calledparty, callType) : 0;
    }

    /** Click-to-dial: the call is followed by its msgType 250 info. */
    @Implementation
    protected int tupStartCallEx(String callerNum, String calleeNum) {
        int id = startCall(0, calleeNum, 0);
        if (id != 0) {
            notify(250, tag("CallId", id) + tag("CallerNum", callerNum) + tag("CalleeNum", calleeNum));
        }
        return id;
    }

    @Implementation
    protected int tupStartAnonmousCall(String calledparty) {
        return startCall(0, calledparty, 0);
    }

    @Implementation
    protected int tupStartAnonymousCall(int callType, String calledparty) {
        return startCall(0, calledparty, callType);
    }

    /** An id for a call not yet started; nothing is notified. */
    @Implementation
    protected int tupCreateCallID(int accountId) {
        if (!registered(accountId)) {
            return 0;
        }
        Call call = new Call(nextCallId++, accountId, 0, "", false);
        calls.put(call.id, call);
        return call.id;
    }

    /** Joins a reserved conference: the call, then its conference preset (msgType 252). */
    @Implementation
    protected int tupServerConfAccessReservedConfEx(int index, String calledParty, String accessCode, String password) {
        int id = startCall(index, calledParty, 0);
        if (id != 0) {
            notify(252, tag("callId", id) + tag("serverConfID", accessCode) + tag("confMediaType", 0)
                    + tag("serverConfType", "reserved") + tag("confSubject", calledParty));
        }
        return id;
    }

    @Implementation
    protected int jalroVanReinvite(int type) {
        return known(!calls.isEmpty());
    }

    @Implementation
    protected int tupConsultTransfer(int callId, int toMerge) {
        return known(calls.containsKey(callId) && calls.containsKey(toMerge));
    }

    @Implementation
    protected int tupGroupPickUp(int callId, int toMerge) {
        return known(calls.containsKey(callId));
    }

    @Implementation
    protected int tupPointPickUp(int callId, int toMerge, String number) {
        return known(calls.containsKey(callId) && number != null && !number.isEmpty());
    }

    @Implementation
    protected int tupServerconfTransfertoConfEx(int callId, int toMerge) {
        return known(calls.containsKey(callId));
    }

    @Implementation
    protected int tupSwitchChannel(int callId, int newchan, int sendOrReceive) {
        return known(calls.containsKey(callId));
    }

    @Implementation
    protected int tupSetCallCapability(int callId, int dir, int mediaType, String mediaInfo) {
        sent.add(mediaInfo);
        return known(calls.containsKey(callId));
    }

    @Implementation
    protected int tupSetDataTmmbr(int callId, int iSize) {
        return known(calls.containsKey(callId) && iSize > 0);
    }

    // ---- media devices, volume, record and play ----

    /** Indexed tags, highest index first, as the parser reads the count from the first one. */
    @Implementation
    protected String tupMediaGetDevices(int accountId, int deviceType) {
        if (deviceType < 0 || deviceType >= DEVICES.length) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = DEVICES[deviceType].length - 1; i >= 0; i--) {
            text.append(tag("index" + i, i)).append(tag("strName" + i, DEVICES[deviceType][i]))
                    .append(tag("cameraOrient" + i, deviceType == 2 ? i : -1));
        }
        return text.toString();
    }

    @Implementation
    protected String tupMediaGetHdaccelerate(int accountId) {
        return tag("ulHdDecoder", 1) + tag("ulHdEncoder", 1);
    }

    private static int select(int deviceType, int index) {
        if (index < 0 || index >= DEVICES[deviceType].length) {
            return FAILED;
        }
        selectedDevice[deviceType] = index;
        return 0;
    }

    @Implementation
    protected int tupMediaSetMicIndex(int accountId, int index) {
        return select(0, index);
    }

    @Implementation
    protected int tupMediaSetSpeakIndex(int accountId, int index) {
        return select(1, index);
    }

    @Implementation
    protected int tupMediaSetVideoIndex(int accountId, int index) {
        return select(2, index);
    }

    private static int volume(int value) {
        return value < 0 || value > 100 ? -1 : value;
    }

    @Implementation
    protected int tupMediaSetMicVolume(int iAutoMatic, int volume) {
        if (volume(volume) < 0) {
            return FAILED;
        }
        micVolume = volume;
        return 0;
    }

    @Implementation
    protected int tupMediaSetSpeakVolume(int iVoiceType, int volume) {
        if (volume(volume) < 0) {
            return FAILED;
        }
        speakVolume = volume;
        return 0;
    }

    @Implementation
    protected int tupMediaGetMicLevel() {
        return micVolume;
    }

    @Implementation
    protected int tupMediaGetSpeakLevel() {
        return speakVolume;
    }

    @Implementation
    protected int tupMediaGetSpeakVolume() {
        return speakVolume;
    }

    @Implementation
    protected int tupSetAudioDeviceName(String deviceName) {
        return known(deviceName != null && !deviceName.isEmpty());
    }

    @Implementation
    protected int tupGetMobileAudioRoute() {
        return audioRoute;
    }

    @Implementation
    protected int tupSetMobileAudioRoute(int accountId, int route) {
        if (route < 0) {
            return FAILED;
        }
        audioRoute = route;
        return 0;
    }

    /** Returns a play handle; the end of play is not simulated. */
    @Implementation
    protected int tupMediaStartPlay(int iVoiceType, String fileName) {
        return fileName == null || fileName.isEmpty() ? -1 : nextPlayHandle++;
    }

    @Implementation
    protected int tupMediaStartPlayEx(int iAutoMatic, int iVoiceType, String fileName) {
        return tupMediaStartPlay(iVoiceType, fileName);
    }

    @Implementation
    protected int tupMediaStartPlayExForAccountId(int iAutoMatic, int accountId, int iVoiceType, String fileName) {
        return tupMediaStartPlay(iVoiceType, fileName);
    }

    @Implementation
    protected int tupMediaStopPlay(int iVoiceType) {
        return 0;
    }

    @Implementation
    protected int tupMediaStartRecord(int number, String fileName, int iAudioFormat) {
        return known(fileName != null && !fileName.isEmpty());
    }

    @Implementation
    protected int tupMediaStopRecord(int field) {
        return 0;
    }

    // ---- video windows, preview and aux stream ----

    /** A new window handle, remembered with its arguments. */
    @Implementation
    protected int tupCreateVideoWindow(int callid, int videoSetting, int imageOrStream) {
        if (!videoEnabled) {
            return 0;
        }
        int handle = nextWindow++;
        windows.put(handle, callid + "/" + videoSetting + "/" + imageOrStream);
        return handle;
    }

    @Implementation
    protected int tupSetVideoWindow(int iLocalMode, int eventType, int iVideoNum, int srcMode) {
        return known(windows.containsKey(iVideoNum));
    }

    @Implementation
    protected int tupUpdateVideoWindow(int iVideoNum, int iLocalMode, int iDirection) {
        if (!windows.containsKey(iVideoNum)) {
            return FAILED;
        }
        windows.put(iVideoNum, windows.get(iVideoNum) + ";mode=" + iLocalMode + ",dir=" + iDirection);
        return 0;
    }

    @Implementation
    protected int tupUpdateVideoWindowWithFull(String camera, int channelId) {
        sent.add(camera);
        return known(camera != null);
    }

    @Implementation
    protected int tupOpenPreview(int iLocalMode, int iVideoNum) {
        previewOpen = true;
        return 0;
    }

    @Implementation
    protected int tupOpenPreviewForAccountId(int iLocalMode, int iVideoNum, int accountId) {
        return tupOpenPreview(iLocalMode, iVideoNum);
    }

    @Implementation
    protected int tupClosePreview() {
        if (!previewOpen) {
            return FAILED;
        }
        previewOpen = false;
        return 0;
    }

    @Implementation
    protected int tupSetVideoCaptureFile(int accountId, String fileName) {
        return known(fileName != null);
    }

    @Implementation
    protected int tupSetVideoEncLinkedInfo(int ulSipAccountID, int ulCallId, int ulUserId, int eFrameRate,
            int eStreamType, String strReserve) {
        return known(calls.containsKey(ulCallId));
    }

    /** Accepts the orientation text only when it is one well-formed root element. */
    @Implementation
    protected int tupSetMboileVideoOrient(int accountId, int callId, String text) {
        sent.add(text);
        return known(text.startsWith("<jalroVan>") && text.endsWith("</jalroVan>"));
    }

    /** The control text names its call in the callId tag; the call must exist. */
    private static int control(String text) {
        sent.add(text);
        String root = text.startsWith("<jalroVan>") ? "</jalroVan>" : null;
        int start = text.indexOf("<callId>");
        int end = text.indexOf("</callId>");
        if (root == null || !text.endsWith(root) || start < 0 || end < start) {
            return FAILED;
        }
        return known(calls.containsKey(Integer.parseInt(text.substring(start + 8, end))));
    }

    @Implementation
    protected int tupVideoControl(String text) {
        return control(text);
    }

    @Implementation
    protected int tupDataControl(String text) {
        return control(text);
    }

    @Implementation
    protected int tupStartData(int assistDataID) {
        return known(calls.containsKey(assistDataID));
    }

    @Implementation
    protected int tupStopData(int assistDataID) {
        return known(calls.containsKey(assistDataID));
    }

    // ---- configuration: every value is accepted and kept ----

    @Implementation
    protected int tupSetCfgAccount(int accountId, int tag, String value) {
        return setConfig("Account", accountId, tag, value);
    }

    @Implementation
    protected int tupSetCfgAudioVideo(int accountId, int tag, String value) {
        return setConfig("AudioVideo", accountId, tag, value);
    }

    @Implementation
    protected int tupSetCfgBFCP(int accountId, int tag, String value) {
        return setConfig("BFCP", accountId, tag, value);
    }

    @Implementation
    protected int tupSetCfgMedia(int accountId, int tag, String value) {
        return setConfig("Media", accountId, tag, value);
    }

    @Implementation
    protected int tupSetCfgSIP(int accountId, int tag, String value) {
        return setConfig("SIP", accountId, tag, value);
    }

    // ---- logging ----

    @Implementation
    protected int tupLogSetParams(int nLogBlockNum, int nLogBlockSize, int nFirstBlockSize, String sPath) {
        if (nLogBlockNum <= 0 || nLogBlockSize <= 0 || sPath == null || sPath.isEmpty()) {
            return FAILED;
        }
        logPath = sPath;
        return 0;
    }

    @Implementation
    protected void tupLogStart(int nLogType, int nLogLevel, int nLogSwitch, String dwDeviceId) {
        logging = logPath != null && nLogSwitch != 0;
    }

    @Implementation
    protected void tupLogStop() {
        logging = false;
    }

    @Implementation
    protected int tupHmeSetLogParams(int iType, int iBlockCount, int iLinearOrCycle, int iLevel) {
        return known(iBlockCount > 0);
    }

    @Implementation
    protected void tupHmeLogInfo(int dwtime, int dwthreadid, int dwCallID, int iError) {
    }
}
