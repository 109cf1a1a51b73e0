/*
 * Receives the terminal SDK's TsdkNotify callbacks and turns some of them into library events; the
 * others only log or are left empty. Call and video callbacks update state on the CallManager
 * singleton (currentCallId, isVideoCall, the sessions map and each Session's status) and then
 * notify its callListener. Login callbacks either go through LoginManager's loginListener or are
 * handed to its handlers. Auxiliary-stream callbacks also send a local broadcast before notifying.
 * Sessions are added when a call comes in, looked up by call id during the call, and removed when
 * the call is destroyed.
 */
package com.huawei.gd.lib_esdk;

import com.huawei.ecterminalsdk.base.TsdkAudioNetQuality;
import com.huawei.ecterminalsdk.base.TsdkConfBaseInfo;
import com.huawei.ecterminalsdk.base.TsdkConfListInfo;
import com.huawei.ecterminalsdk.base.TsdkConfOperationResult;
import com.huawei.ecterminalsdk.base.TsdkConfParam;
import com.huawei.ecterminalsdk.base.TsdkConfSpeakerInfo;
import com.huawei.ecterminalsdk.base.TsdkDecodeInfo;
import com.huawei.ecterminalsdk.base.TsdkFailedInfo;
import com.huawei.ecterminalsdk.base.TsdkForceLogoutInfo;
import com.huawei.ecterminalsdk.base.TsdkJoinConfIndInfo;
import com.huawei.ecterminalsdk.base.TsdkLoginFailedInfo;
import com.huawei.ecterminalsdk.base.TsdkLoginSuccessInfo;
import com.huawei.ecterminalsdk.base.TsdkLogoutSuccessInfo;
import com.huawei.ecterminalsdk.base.TsdkNotifyHandUpAttendee;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuthType;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCancelConfResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCheckInResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtConfBaseInfoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLogUploadResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginGetUserInfoResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginStatus;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRequestAuditSiteSwitchResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSearchLdapContactsResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtStatisticLocalQos;
import com.huawei.ecterminalsdk.base.TsdkServiceAccountType;
import com.huawei.ecterminalsdk.base.TsdkSessionCodec;
import com.huawei.ecterminalsdk.base.TsdkSessionModified;
import com.huawei.ecterminalsdk.base.TsdkSoftTerminalInfo;
import com.huawei.ecterminalsdk.base.TsdkSvcWatchInfo;
import com.huawei.ecterminalsdk.base.TsdkTimeZoneInfoList;
import com.huawei.ecterminalsdk.base.TsdkVideoNetQuality;
import com.huawei.ecterminalsdk.base.TsdkVideoOrientation;
import com.huawei.ecterminalsdk.base.TsdkVideoViewRefresh;
import com.huawei.ecterminalsdk.base.TsdkVideoViewRefreshEvent;
import com.huawei.ecterminalsdk.base.TsdkVideoViewType;
import com.huawei.ecterminalsdk.base.TsdkVmrInfo;
import com.huawei.ecterminalsdk.base.TsdkVoipAccountInfo;
import com.huawei.ecterminalsdk.base.TsdkonEvtAuditDir;
import com.huawei.ecterminalsdk.base.TsdkonEvtReferNotify;
import com.huawei.ecterminalsdk.models.TsdkCommonResult;
import com.huawei.ecterminalsdk.models.TsdkNotify;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.conference.TsdkConference;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.call.CallConstant;
import com.huawei.gd.lib_esdk.call.CallInfo;
import com.huawei.gd.lib_esdk.call.CallManager;
import com.huawei.gd.lib_esdk.call.Session;
import com.huawei.gd.lib_esdk.call.VideoManager;
import com.huawei.gd.lib_esdk.login.LoginConstant;
import com.huawei.gd.lib_esdk.login.LoginManager;
import com.huawei.gd.lib_esdk.model.EsdkAudioNetQuality;
import com.huawei.gd.lib_esdk.model.EsdkDecodeInfo;
import com.huawei.gd.lib_esdk.model.EsdkVideoNetQuality;
import com.huawei.gd.lib_esdk.util.LogUtil;

/**
 * Singleton callback sink for the SDK. Most handlers follow the same pattern: fetch a manager
 * singleton, change its shared state, then notify its listener, so the listener always sees the
 * updated state.
 */
public class EsdkEventDispatcher implements TsdkNotify {

    private static final String TAG = EsdkEventDispatcher.class.getSimpleName();

    /**
     * Private so that the holder class is the only place an instance is built.
     */
    private EsdkEventDispatcher() {
    }

    public static EsdkEventDispatcher getInstance() {
        return DispatcherHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so every caller shares
     * one lazily created instance without explicit locking.
     */
    private static final class DispatcherHolder {
        private static final EsdkEventDispatcher INSTANCE = new EsdkEventDispatcher();
    }

    @Override
    public void onEvtAudioNetQualityResult(TsdkAudioNetQuality info) {
        // A null info or info.param throws NullPointerException here, before any listener is
        // reached.
        LogUtil.e(TAG, "onEvtAudioNetQualityResult--> " + info.param.toString());
        CallManager callManager = CallManager.getInstance();
        // Only the call id and network level are copied into the library's own model, which is the
        // payload listeners receive.
        EsdkAudioNetQuality esdkNotify = new EsdkAudioNetQuality(info.param.callId, info.param.netLevel);
        // callListener is dereferenced without a null check, so a listener must be registered
        // before these events arrive. Of these handlers, only onEvtCallRingback and
        // onEvtCloseVideoInd check it first.
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.AUDIO_NET_QUALITY_RESULT,
                esdkNotify);
        LogUtil.d(CallManager.TAG, "handleAudioNetQualityResult notify." + info.toString());
    }

    @Override
    public void onEvtAuditDir(TsdkCommonResult tsdkCommonResult, TsdkonEvtAuditDir tsdkonEvtAuditDir) {
    }

    @Override
    public void onEvtAuthRefreshFailed(int type, TsdkCommonResult commonResult) {
        LogUtil.d(TAG, "onEvtAuthRefreshFailed notify.");
        LoginManager loginManager = LoginManager.getInstance();
        LogUtil.e(LoginManager.TAG, "refresh token failed:" + commonResult.getReasonDescription());
        // Login state is cleared before the LOGOUT event is raised, so the listener already sees
        // the cleared state. The code argument is 0 and the message is the SDK's reason
        // description.
        LoginManager.clearLoginState();
        loginManager.loginListener.onLoginEventNotify(LoginConstant.LoginUIEvent.LOGOUT,
                0, commonResult.getReasonDescription());
    }

    @Override
    public void onEvtAuthTypeNotify(TsdkCommonResult tsdkCommonResult, TsdkOnEvtAuthType tsdkOnEvtAuthType) {
    }

    @Override
    public void onEvtAuxDataRecving(int vmrConfID) {
        // The broadcast is sent first and the listener is notified second, with the VMR conference
        // id as payload. Receivers must match each action string exactly.
        LocalBroadcastManager.getInstance().sendBroadcast("com.huawei.opensdk.conf.aux.receiving", null);
        CallManager callManager = CallManager.getInstance();
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.AUX_DATA_RECVING,
                vmrConfID);
    }

    @Override
    public void onEvtAuxDataStopped(int vmrConfID) {
        // This action string has a different prefix from the other three aux broadcasts, and
        // receivers must register for it exactly as written.
        LocalBroadcastManager.getInstance().sendBroadcast("com.huawei.opensdk.opensdk.conf.aux.stop", null);
        CallManager callManager = CallManager.getInstance();
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.AUX_DATA_STOPPED,
                vmrConfID);
    }

    @Override
    public void onEvtAuxSending(int vmrConfID) {
        LocalBroadcastManager.getInstance().sendBroadcast("com.huawei.opensdk.conf.aux.sending", null);
        CallManager callManager = CallManager.getInstance();
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.AUX_SENDING,
                vmrConfID);
    }

    @Override
    public void onEvtAuxShareFailed(int vmrConfID, int errorID) {
        LocalBroadcastManager.getInstance().sendBroadcast("com.huawei.opensdk.conf.aux.share.failed", null);
        CallManager callManager = CallManager.getInstance();
        // Unlike the other aux callbacks, the payload here is the error id, not the VMR conference
        // id.
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.AUX_SHARE_FAILED,
                errorID);
    }

    @Override
    public void onEvtBookConfResult(TsdkCommonResult tsdkCommonResult, TsdkConfBaseInfo tsdkConfBaseInfo) {
        LogUtil.d(TAG, "onEvtBookConfResult notify.");
    }

    @Override
    public void onEvtCallConnected(TsdkCall call) {
        LogUtil.d(TAG, "onEvtCallConnected notify.");
        CallManager callManager = CallManager.getInstance();
        LogUtil.d(CallManager.TAG, "onCallConnected");
        // A null call, or a call with no registered session, ends the handler with only a log
        // entry: no status change and no event.
        if (call == null) {
            LogUtil.e(CallManager.TAG, "call obj is null");
            return;
        }
        // CallInfo is built before the session lookup, but it is used only if a session exists.
        CallInfo callInfo = CallManager.createCallInfo(call);
        Session session = callManager.getSession(call.getCallInfo().getCallId());
        if (session == null) {
            LogUtil.e(CallManager.TAG, "call session obj is null");
            return;
        }
        // The new session status follows CallInfo's video flag: VIDEO_CALLING for video calls,
        // AUDIO_CALLING otherwise. onEvtOpenVideoReq later branches on this value.
        if (callInfo.isVideoCall()) {
            session.status = CallConstant.CallStatus.VIDEO_CALLING;
        } else {
            session.status = CallConstant.CallStatus.AUDIO_CALLING;
        }
        // currentCallId is updated only after a session was found, and only then is CALL_CONNECTED
        // sent.
        callManager.currentCallId = callInfo.getCallID();
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.CALL_CONNECTED,
                callInfo);
    }

    @Override
    public void onEvtCallDestroy(TsdkCall call) {
        LogUtil.d(TAG, "onEvtCallDestroy notify.");
        CallManager callManager = CallManager.getInstance();
        LogUtil.d(CallManager.TAG, "onCallDestroy");
        if (call == null) {
            LogUtil.e(CallManager.TAG, "call obj is null");
            return;
        }
        // The SDK call id is used to find the session. The map entry is then removed by the
        // session's own sessionId.
        Session session = callManager.getSession(call.getCallInfo().getCallId());
        if (session == null) {
            LogUtil.e(CallManager.TAG, "call session obj is null");
            return;
        }
        // The id is boxed as an Integer object before removal. No listener is notified when a call
        // is destroyed.
        callManager.sessions.remove(Integer.valueOf(session.sessionId));
    }

    @Override
    public void onEvtCallDeviceStatusChange(int status) {
    }

    @Override
    public void onEvtCallEnded(TsdkCall call) {
        LogUtil.d(TAG, "onEvtCallEnded notify.");
        CallManager callManager = CallManager.getInstance();
        LogUtil.d(CallManager.TAG, "onCallEnded");
        if (call == null) {
            LogUtil.e(CallManager.TAG, "onCallEnded call is null");
            return;
        }
        CallInfo callInfo = CallManager.createCallInfo(call);
        // currentCallId is reset to 0 before CALL_ENDED goes out, so a listener that reads it
        // during the event sees 0. The session itself stays registered until onEvtCallDestroy.
        callManager.currentCallId = 0;
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.CALL_ENDED, callInfo);
    }

    @Override
    public void onEvtCallIncoming(TsdkCall call, boolean isVideoCall) {
        LogUtil.d(TAG, "onEvtCallIncoming notify.");
        CallManager callManager = CallManager.getInstance();
        // The SDK's hint is stored on CallInfo as maybeVideoCall. It is separate from
        // callInfo.isVideoCall(), which is the value copied into callManager.isVideoCall below.
        Boolean maybeVideoCall = isVideoCall;
        LogUtil.d(CallManager.TAG, "onCallComing");
        if (call == null) {
            LogUtil.e(CallManager.TAG, "onCallComing call is null");
            return;
        }
        // Incoming calls are where this class registers a Session. The connected, destroy and
        // video handlers find that Session again through getSession with the call id.
        callManager.addSession(new Session(call));
        CallInfo callInfo = CallManager.createCallInfo(call);
        callInfo.setMaybeVideoCall(maybeVideoCall);
        callManager.currentCallId = callInfo.getCallID();
        callManager.isVideoCall = callInfo.isVideoCall();
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.CALL_COMING, callInfo);
    }

    @Override
    public void onEvtCallOutgoing(TsdkCall call) {
        LogUtil.d(TAG, "onEvtCallOutgoing notify.");
        CallManager callManager = CallManager.getInstance();
        LogUtil.d(CallManager.TAG, "onCallGoing");
        if (call == null) {
            LogUtil.e(CallManager.TAG, "jalroVan obj is null");
            return;
        }
        CallInfo callInfo = CallManager.createCallInfo(call);
        // Outgoing calls update currentCallId but register no session here. Later session-based
        // handlers for this call rely on one already being present in the sessions map.
        callManager.currentCallId = callInfo.getCallID();
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.CALL_GOING, callInfo);
    }

    @Override
    public void onEvtCallRingback(TsdkCall call) {
        LogUtil.d(TAG, "onEvtCallRingback notify.");
        CallManager callManager = CallManager.getInstance();
        LogUtil.d(CallManager.TAG, "onCallRingBack");
        if (call == null) {
            LogUtil.e(CallManager.TAG, "onCallRingBack call is null");
            return;
        }
        // The ring-back event carries no payload, so listeners get null. It is skipped when no
        // listener is registered.
        if (null != callManager.callListener) {
            callManager.callListener.onCallEventNotify(CallConstant.CallEvent.PLAY_RING_BACK_TONE, null);
        }
    }

    @Override
    public void onEvtCallRouteChange(TsdkCall call, int routeMode) {
        LogUtil.d(TAG, "onEvtCallRouteChange notify.");
    }

    @Override
    public void onEvtCallRtpCreated(TsdkCall call) {
        LogUtil.d(TAG, "onEvtCallRtpCreated notify.");
        CallManager callManager = CallManager.getInstance();
        LogUtil.d(CallManager.TAG, "onCallRTPCreated");
        if (call == null) {
            LogUtil.e(CallManager.TAG, "jalroVan obj is null");
            return;
        }
        CallInfo callInfo = CallManager.createCallInfo(call);
        // RTP creation is forwarded as-is with a fresh CallInfo. No call or session state is
        // touched.
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.RTP_CREATED, callInfo);
    }

    @Override
    public void onEvtCallStartResult(TsdkCall call, TsdkCommonResult tsdkCommonResult) {
        // Logged at error level only; the start result is not passed on to any listener.
        LogUtil.e(TAG, "onEvtCallStartResult notify.");
    }

    @Override
    public void onEvtCancelConfResult(TsdkCommonResult tsdkCommonResult,
                                      TsdkOnEvtCancelConfResult tsdkOnEvtCancelConfResult) {
    }

    @Override
    public void onEvtChangeFirstPasswordNotify(int i, TsdkCommonResult tsdkCommonResult) {
    }

    @Override
    public void onEvtCheckInResult(TsdkCommonResult tsdkCommonResult, TsdkOnEvtCheckInResult tsdkOnEvtCheckInResult) {
    }

    @Override
    public void onEvtCloseVideoInd(TsdkCall call) {
        CallManager callManager = CallManager.getInstance();
        // A null call or a missing session only logs. Both paths still reach the final debug log
        // below.
        if (call == null) {
            LogUtil.e(CallManager.TAG, "onCallDelVideo jalroVan is null");
        } else {
            Session session = callManager.getSession(call.getCallInfo().getCallId());
            if (session == null) {
                LogUtil.e(CallManager.TAG, "call session obj is null");
            } else {
                // The status is downgraded first, then video resources are released, and only then
                // is the listener told, so it sees an audio call with video already released.
                session.status = CallConstant.CallStatus.AUDIO_CALLING;
                VideoManager.getInstance().releaseVideo();
                if (null != callManager.callListener) {
                    CallInfo callInfo = CallManager.createCallInfo(call);
                    callManager.callListener.onCallEventNotify(CallConstant.CallEvent.CLOSE_VIDEO, callInfo);
                }
            }
        }
        // Runs on every path, including the null-call and missing-session cases.
        LogUtil.d(TAG, "onEvtCloseVideoInd notify.");
    }

    @Override
    public void onEvtConfBaseInfoInd(TsdkOnEvtConfBaseInfoInd tsdkOnEvtConfBaseInfoInd) {
    }

    @Override
    public void onEvtConfIncomingInd(TsdkConference tsdkConference) {
        LogUtil.d(TAG, "onEvtConfIncomingInd notify.");
    }

    @Override
    public void onEvtEvvovexOperationResult(TsdkConference tsdkConference, TsdkConfOperationResult tsdkConfOperationResult) {
        LogUtil.d(TAG, "onEvtEvvovexOperationResult notify.");
    }

    @Override
    public void onEvtDecodeSuccess(TsdkDecodeInfo tsdkDecodeInfo) {
        LocalBroadcastManager.getInstance().sendBroadcast("com.huawei.opensdk.conf.aux.decode.success", null);
        CallManager callManager = CallManager.getInstance();
        // The call id and media type are copied into the library's model, after the decode-success
        // broadcast has been sent.
        EsdkDecodeInfo esdkDecodeInfo = new EsdkDecodeInfo(tsdkDecodeInfo.callid, tsdkDecodeInfo.mediatype);
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.AUX_DECODE_SUCCESS,
                esdkDecodeInfo);
    }

    @Override
    public void onEvtEndcallFailed(TsdkCall call, TsdkCommonResult tsdkCommonResult) {
        LogUtil.d(TAG, "onEvtEndCallFailed notify.");
        CallManager callManager = CallManager.getInstance();
        // tsdkCommonResult is dereferenced before the null check on call, so a null result throws
        // here.
        LogUtil.d(CallManager.TAG, "onCallEndedFail " + tsdkCommonResult.toString());
        if (call == null) {
            LogUtil.e(CallManager.TAG, "onCallEndedFail call is null");
            return;
        }
        CallInfo callInfo = CallManager.createCallInfo(call);
        // A failed hang-up also resets currentCallId to 0, just like onEvtCallEnded, before
        // CALL_ENDED_FAILED goes out.
        callManager.currentCallId = 0;
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.CALL_ENDED_FAILED,
                callInfo);
    }

    @Override
    public void onEvtForceLogout(int i, TsdkServiceAccountType tsdkServiceAccountType,
                                 TsdkForceLogoutInfo tsdkForceLogoutInfo) {
        LogUtil.d(TAG, "onEvtForceLogout notify.");
        LoginManager loginManager = LoginManager.getInstance();
        LogUtil.d(LoginManager.TAG, "voip force logout");
        // forceLogout is set before the state is cleared and LOGOUT is raised, so the listener and
        // later LoginManager code can tell a forced logout from a normal one.
        loginManager.forceLogout = true;
        LoginManager.clearLoginState();
        loginManager.loginListener.onLoginEventNotify(LoginConstant.LoginUIEvent.LOGOUT,
                0, "voip force logout");
    }

    @Override
    public void onEvtGetConfParamInd(int i, TsdkConfParam tsdkConfParam) {
    }

    @Override
    public void onEvtGetSTerminalInfoResult(TsdkCommonResult tsdkCommonResult,
                                            TsdkSoftTerminalInfo tsdkSoftTerminalInfo) {
    }

    @Override
    public void onEvtGetTempUserResult(int requestId, TsdkCommonResult result) {
        LogUtil.d(TAG, "onEvtGetTempUserResult notify.");
    }

    @Override
    public void onEvtGetUserInfoResult(TsdkOnEvtLoginGetUserInfoResult tsdkOnEvtLoginGetUserInfoResult) {
    }

    @Override
    public void onEvtGetVmrListResult(TsdkCommonResult tsdkCommonResult, TsdkVmrInfo tsdkVmrInfo) {
    }

    @Override
    public void onEvtHandUpInd(TsdkNotifyHandUpAttendee tsdkNotifyHandUpAttendee) {
    }

    @Override
    public void onEvtHowlAutoMute(boolean b) {
    }

    @Override
    public void onEvtInfoAndStatusUpdate(TsdkConference tsdkConference) {
        LogUtil.d(TAG, "onEvtInfoAndStatusUpdate notify.");
    }

    @Override
    public void onEvtJoinConfResult(TsdkConference tsdkConference, TsdkCommonResult tsdkCommonResult,
                                    TsdkJoinConfIndInfo tsdkJoinConfIndInfo) {
        LogUtil.d(TAG, "onEvtJoinConfResult notify.");
    }

    @Override
    public void onEvtLdapStartServiceResult(TsdkCommonResult tsdkCommonResult) {
    }

    @Override
    public void onEvtLogUploadResult(TsdkCommonResult tsdkCommonResult, TsdkOnEvtLogUploadResult tsdkOnEvtLogUploadResult) {
    }

    @Override
    public void onEvtLoginFailed(int i, TsdkServiceAccountType tsdkServiceAccountType,
                                 TsdkLoginFailedInfo tsdkLoginFailedInfo) {
        LogUtil.d(TAG, "onEvtLoginFailed notify.");
        LoginManager loginManager = LoginManager.getInstance();
        // All failure handling, including any listener notification, is left to
        // LoginManager.handleLoginFailed.
        loginManager.handleLoginFailed(tsdkLoginFailedInfo);
    }

    @Override
    public void onEvtLoginStatus(TsdkOnEvtLoginStatus.Param param) {
        LogUtil.d(TAG, "onEvtLoginStatus notify.");
        LoginManager loginManager = LoginManager.getInstance();
        LogUtil.d(LoginManager.TAG, "login status changed");
        // The SDK's online status becomes the integer argument of the event and is also embedded
        // in the message text with the user id.
        loginManager.loginListener.onLoginEventNotify(LoginConstant.LoginUIEvent.LOGIN_STATUS_CHANGED,
                param.onlineStatus, "login status changed " + param.userId + " " + param.onlineStatus);
    }

    @Override
    public void onEvtLoginSuccess(int i, TsdkServiceAccountType tsdkServiceAccountType,
                                  TsdkLoginSuccessInfo tsdkLoginSuccessInfo) {
        LogUtil.d(TAG, "onEvtLoginSuccess notify.");
        LoginManager loginManager = LoginManager.getInstance();
        LogUtil.d(LoginManager.TAG, "login success");
        // Only a VOIP service account raises VOIP_LOGIN_SUCCESS, with the SDK's first argument as
        // the code. Success for any other account type only logs.
        if (TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT
                ==tsdkServiceAccountType) {
            loginManager.loginListener.onLoginEventNotify(LoginConstant.LoginUIEvent.VOIP_LOGIN_SUCCESS,
                    i, "voip login success");
        }
    }

    @Override
    public void onEvtLogoutFailed(int i, TsdkCommonResult tsdkCommonResult) {
        LogUtil.d(TAG, "onEvtLogoutFailed notify.");
        LoginManager.getInstance();
        // Failure handling is delegated to the static handleLogoutFailed, which receives the SDK
        // result.
        LoginManager.handleLogoutFailed(tsdkCommonResult);
    }

    @Override
    public void onEvtLogoutSuccess(int i, TsdkServiceAccountType tsdkServiceAccountType,
                                   TsdkLogoutSuccessInfo tsdkLogoutSuccessInfo) {
        LogUtil.d(TAG, "onEvtLogoutSuccess notify.");
        LoginManager loginManager = LoginManager.getInstance();
        LogUtil.e(LoginManager.TAG, "logout success ");
        // A normal logout raises the same LOGOUT event with code 0 as the forced-logout and
        // refresh-failure paths; only the message differs. This path does not clear login state
        // here.
        loginManager.loginListener.onLoginEventNotify(LoginConstant.LoginUIEvent.LOGOUT,
                0, "logout success ");
    }

    @Override
    public void onEvtNoStreamDuration(int i) {
    }

    @Override
    public void onEvtOpenVideoInd(TsdkCall call) {
        LogUtil.d(TAG, "onEvtOpenVideoInd notify.");
        CallManager callManager = CallManager.getInstance();
        // call is dereferenced immediately, so it must be non-null. The video flag read here is
        // only logged.
        int isVideo = call.getCallInfo().getIsVideoCall();
        int callID = call.getCallInfo().getCallId();
        LogUtil.d(CallManager.TAG, "isVideo: " + isVideo + "callId: " + callID);
        Session session = callManager.getSession(callID);
        // With no session for this call id the indication is ignored silently: video is not opened
        // and no event is sent.
        if (session!= null) {
            CallInfo callInfo = CallManager.createCallInfo(call);
            LogUtil.d(CallManager.TAG, "Upgrade To Video Call");
            // Video is opened for this call id before the status becomes VIDEO_CALLING and
            // OPEN_VIDEO is sent.
            VideoManager.getInstance().openVideo(callID, 1);
            session.status = CallConstant.CallStatus.VIDEO_CALLING;
            callManager.callListener.onCallEventNotify(CallConstant.CallEvent.OPEN_VIDEO, callInfo);
        }
    }

    @Override
    public void onEvtOpenVideoReq(TsdkCall call, TsdkVideoOrientation tsdkVideoOrientation) {
        LogUtil.d(TAG, "onEvtOpenVideoReq notify.");
        CallManager callManager = CallManager.getInstance();
        LogUtil.d(CallManager.TAG, "onCallAddVideo");
        if (call == null) {
            LogUtil.e(CallManager.TAG, "onCallAddVideo jalroVan is null");
            return;
        }
        Session session = callManager.getSession(call.getCallInfo().getCallId());
        if (session == null) {
            LogUtil.e(CallManager.TAG, "call session obj is null");
            return;
        }
        CallConstant.CallStatus callStatus = session.status;
        // The listener is asked only when video is supported and the session is currently
        // AUDIO_CALLING. In every other case the Session handles the request itself. For example,
        // a request that arrives while the status is already VIDEO_CALLING goes to
        // handleAddVideoRequest.
        if (!CallManager.isVideoCallSupported() || CallConstant.CallStatus.AUDIO_CALLING != callStatus) {
            session.handleAddVideoRequest();
        } else {
            // The payload here is the SDK's own call info, not a CallInfo built by createCallInfo
            // as in most other events.
            callManager.callListener.onCallEventNotify(
                    CallConstant.CallEvent.RECEIVED_REMOTE_ADD_VIDEO_REQUEST, call.getCallInfo());
        }
    }

    @Override
    public void onEvtPasswordChangedResult(TsdkFailedInfo tsdkFailedInfo, TsdkCommonResult tsdkCommonResult) {
    }

    @Override
    public void onEvtPlayMediaEnd(final int callID) {
        LogUtil.d(TAG, "onEvtPlayMediaEnd notify.");
    }

    @Override
    public void onEvtQueryConfListResult(TsdkCommonResult tsdkCommonResult,
                                         TsdkConfListInfo tsdkConfListInfo) {
        LogUtil.d(TAG, "onEvtQueryConfListResult notify.");
    }

    @Override
    public void onEvtReferNotify(TsdkCommonResult tsdkCommonResult, TsdkonEvtReferNotify tsdkonEvtReferNotify) {
    }

    @Override
    public void onEvtRefreshViewInd(TsdkCall call, TsdkVideoViewRefresh tsdkVideoViewRefresh) {
        LogUtil.d(TAG, "onEvtRefreshViewInd notify.");
        CallManager callManager = CallManager.getInstance();
        LogUtil.d(CallManager.TAG, "refreshLocalView");
        // The raw integer view type and event are converted to SDK enums so the switch and the
        // comparison below can use named constants.
        TsdkVideoViewType viewType = TsdkVideoViewType.enumOf(tsdkVideoViewRefresh.getViewType());
        TsdkVideoViewRefreshEvent event = TsdkVideoViewRefreshEvent.enumOf(tsdkVideoViewRefresh.getEvent());
        call.getCallInfo().getCallId();
        // Only the local-preview and video-view types produce events. Within them, any event other
        // than LOCAL_VIEW_ADD counts as a removal. For example, VIDEO_VIEW with a non-add event
        // sends DEL_LOCAL_VIEW. Any other view type is ignored.
        switch (viewType) {
            case TSDK_E_VIEW_LOCAL_PREVIEW:
            case TSDK_E_VIEW_VIDEO_VIEW:
                if (event == TsdkVideoViewRefreshEvent.TSDK_E_VIDEO_LOCAL_VIEW_ADD) {
                    callManager.callListener.onCallEventNotify(CallConstant.CallEvent.ADD_LOCAL_VIEW,
                            call.getCallInfo());
                } else {
                    callManager.callListener.onCallEventNotify(CallConstant.CallEvent.DEL_LOCAL_VIEW,
                            call.getCallInfo());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvtRefuseOpenVideoInd(TsdkCall call) {
        LogUtil.d(TAG, "onEvtRefuseOpenVideoInd notify.");
        CallManager callManager = CallManager.getInstance();
        // Video is released before the session lookup, so it happens even when no session exists.
        // The listener is notified in both cases.
        VideoManager.getInstance().releaseVideo();
        Session session = callManager.getSession(call.getCallInfo().getCallId());
        if (session != null) {
            // The call falls back to AUDIO_CALLING only when a session is registered. Without one,
            // only the release and the event take place.
            session.status = CallConstant.CallStatus.AUDIO_CALLING;
        }
        CallInfo callInfo = CallManager.createCallInfo(call);
        callManager.callListener.onCallEventNotify(
                CallConstant.CallEvent.REMOTE_REFUSE_ADD_VIDEO_SREQUEST, callInfo);
    }

    @Override
    public void onEvtRequestAuditSiteSwitchResult(TsdkCommonResult tsdkCommonResult,
                                                  TsdkOnEvtRequestAuditSiteSwitchResult tsdkOnEvtRequestAuditSiteSwitchResult) {
    }

    @Override
    public void onEvtRequestConfRightFailed(TsdkConference tsdkConference, TsdkCommonResult tsdkCommonResult) {
        LogUtil.d(TAG, "onEvtRequestConfRightFailed notify.");
    }

    @Override
    public void onEvtSearchLdapContactsResult(TsdkCommonResult tsdkCommonResult,
                                              TsdkOnEvtSearchLdapContactsResult.Param param) {
    }

    @Override
    public void onEvtSessionCodec(TsdkCall call, TsdkSessionCodec tsdkSessionCodec) {
        LogUtil.d(TAG, "onEvtSessionCodec notify.");
    }

    @Override
    public void onEvtSessionModified(TsdkCall call, TsdkSessionModified tsdkSessionModified) {
        LogUtil.d(TAG, "onEvtSessionModified notify.");
    }

    @Override
    public void onEvtSpeakerInd(TsdkConference tsdkConference, TsdkConfSpeakerInfo tsdkConfSpeakerInfo) {
        LogUtil.d(TAG, "onEvtSpeakerInd notify.");
    }

    @Override
    public void onEvtStatisticLocalQos(TsdkOnEvtStatisticLocalQos param) {
    }

    @Override
    public void onEvtSvcWatchInd(int i, TsdkSvcWatchInfo tsdkSvcWatchInfo) {
    }

    @Override
    public void onEvtSvcWatchPolicyInd(int i) {
    }

    @Override
    public void onEvtTimeZoneListResult(TsdkCommonResult tsdkCommonResult,
                                        TsdkTimeZoneInfoList tsdkTimeZoneInfoList) {
    }

    @Override
    public void onEvtUpdateVmrInfoResult(TsdkCommonResult tsdkCommonResult) {
    }

    @Override
    public void onEvtVideoNetQualityResult(TsdkVideoNetQuality info) {
        LogUtil.e(TAG, "onEvtVideoNetQualityResult--> " + info.param.toString());
        CallManager callManager = CallManager.getInstance();
        // Mirrors the audio handler: only the call id and network level are passed on, and
        // callListener must already be set.
        EsdkVideoNetQuality esdkNotify = new EsdkVideoNetQuality(info.param.callId, info.param.netLevel);
        callManager.callListener.onCallEventNotify(CallConstant.CallEvent.VIDEO_NET_QUALITY_RESULT,
                esdkNotify);
        LogUtil.d(CallManager.TAG, "handleVideoNetQualityResult notify." + info.toString());
    }

    @Override
    public void onEvtVoipAccountStatus(int onlineStatus, TsdkVoipAccountInfo data) {
        LogUtil.d(TAG, "onEvtVoipAccountStatus notify.");
        LoginManager loginManager = LoginManager.getInstance();
        LogUtil.e(LoginManager.TAG, "voip account status: ");
        // The number is overwritten on every status callback. The terminal is updated only when
        // the SDK supplies a non-empty value, so an empty one keeps the previous terminal.
        loginManager.number = data.getNumber();
        if (!data.getTerminal().equals("")) {
            loginManager.terminal = data.getTerminal();
        }
    }
}
