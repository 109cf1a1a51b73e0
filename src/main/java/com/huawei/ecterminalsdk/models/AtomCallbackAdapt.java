/*
 * Receives native event notifications through the TsdkNotifyCallback interface, logs each one and
 * hands it to a single TsdkNotify listener, often after turning the raw event into SDK objects.
 * Call events are resolved against the call manager's map by call id, and conference events
 * against the conference manager's map by handle. These handlers keep both maps in step: incoming,
 * connected, outgoing and conference-join events add entries, while call destruction and failed
 * joins remove them. Result-style events have their code and description wrapped in a
 * TsdkCommonResult first. The one shared instance comes from getCallbackNotify, and setTsdkNotify
 * must run before events arrive, because the handlers call the listener without checking it for
 * null.
 */
package com.huawei.ecterminalsdk.models;

import com.huawei.ecterminalsdk.base.TsdkAudioNetQuality;
import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkConfEnvType;
import com.huawei.ecterminalsdk.base.TsdkConfMediaType;
import com.huawei.ecterminalsdk.base.TsdkHowlMuteInfo;
import com.huawei.ecterminalsdk.base.TsdkLableSsrcData;
import com.huawei.ecterminalsdk.base.TsdkMediaSendMode;
import com.huawei.ecterminalsdk.base.TsdkNotifyCallback;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuthRefreshFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuthType;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuxDataRecving;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuxDataStopped;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuxSending;
import com.huawei.ecterminalsdk.base.TsdkOnEvtAuxShareFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtBookConfResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallConnected;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallDestroy;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallDeviceStatusChange;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallEnded;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallIncoming;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallOutgoing;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallRingback;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallRouteChange;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallRtpCreated;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCallStartResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCancelConfResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCheckInResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtCloseVideoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtConfBaseInfoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtConfIncomingInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtEvvovexOperationResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtDecodeSuccess;
import com.huawei.ecterminalsdk.base.TsdkOnEvtEndcallFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtFirstLoginPasswordChange;
import com.huawei.ecterminalsdk.base.TsdkOnEvtForceLogout;
import com.huawei.ecterminalsdk.base.TsdkOnEvtGetConfParamInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtGetSTerminalInfoResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtGetTempUserResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtGetVmrListResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtHandUpInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtInfoAndStatusUpdate;
import com.huawei.ecterminalsdk.base.TsdkOnEvtJoinConfResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLdapStartServiceResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLogUploadResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginGetUserInfoResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginPasswordChangedResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginStatus;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginSuccess;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLogoutFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLogoutSuccess;
import com.huawei.ecterminalsdk.base.TsdkOnEvtNoStreamDuration;
import com.huawei.ecterminalsdk.base.TsdkOnEvtOpenVideoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtOpenVideoReq;
import com.huawei.ecterminalsdk.base.TsdkOnEvtPlayMediaEnd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtQueryConfListResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRefreshViewInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRefuseOpenVideoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRequestAuditSiteSwitchResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRequestConfRightFailed;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSearchLdapContactsResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSessionCodec;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSessionModified;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSpeakerInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtStatisticLocalQos;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSvcWatchInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSvcWatchPolicyInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtTimeZoneResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtUpdateVmrInfoResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtVoipAccountStatus;
import com.huawei.ecterminalsdk.base.TsdkServiceAccountType;
import com.huawei.ecterminalsdk.base.TsdkVideoNetQuality;
import com.huawei.ecterminalsdk.base.TsdkVideoOrientation;
import com.huawei.ecterminalsdk.base.TsdkonEvtAuditDir;
import com.huawei.ecterminalsdk.base.TsdkonEvtReferNotify;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;
import com.huawei.ecterminalsdk.models.conference.TsdkConference;

import java.util.ArrayList;

/**
 * Callback issued by ATOM
 */
class AtomCallbackAdapt implements TsdkNotifyCallback {
    /**
     * Log tag used by every handler; it is the simple class name, so all entries from this adapter
     * share one tag.
     */
    private static final String TAG = AtomCallbackAdapt.class.getSimpleName();

    /**
     * Lazily created singleton. Only getCallbackNotify writes it, and it does so while holding the
     * class lock.
     */
    private static AtomCallbackAdapt callbackNotify;

    /**
     * Listener that receives every forwarded event. It stays null until setTsdkNotify runs, and
     * each handler dereferences it directly, so it must be set before the first event arrives.
     */
    private TsdkNotify tsdkNotify;

    /**
     * Returns the one shared instance, creating it on the first call. Because the method is static
     * synchronized, two threads racing on the first call still end up with a single object. The
     * listener is not set here; that is left to setTsdkNotify.
     */
    public static synchronized AtomCallbackAdapt getCallbackNotify() {
        if (callbackNotify == null) {
            callbackNotify = new AtomCallbackAdapt();
        }
        return callbackNotify;
    }

    /**
     * Finds the conference for a successful join result by its handle, or builds and registers a
     * new one. A new conference takes its media type and HD flag from the join info. With call id
     * 0 it is stored on its own; otherwise it is tied to the call with that id, and a call is
     * created and stored first if none is tracked. In both call cases the call info is marked
     * caller, focus and live, and video when the media type is VIDEO or VIDEO_DATA. An already
     * registered conference is returned unchanged, and callers must pass non-null info.
     */
    private TsdkConference getConferenceByResult(TsdkOnEvtJoinConfResult eve) {
        TsdkConference conference = TsdkManager.getInstance().getConferenceManager().
                getConferenceByConfHandle(eve.param.handle);
        if (null == conference) {
            conference = new TsdkConference();
            conference.setHandle(eve.param.handle);
            conference.setConfMediaType((
                    TsdkConfMediaType.enumOf(eve.param.info.getConfMediaType())));
            // Any nonzero HD value counts as HD. Example: 1 or 2 both give true, and only 0 gives
            // false.
            conference.setHdConf(eve.param.info.getIsHdConf() != 0);
            // A zero call id registers the conference with no call attached.
            if (eve.param.info.getCallId() == 0) {
                TsdkManager.getInstance().getConferenceManager().putConferenceMap(conference);
            } else {
                TsdkCall call =
                        TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.info.getCallId());
                if (null == call) {
                    // No tracked call has this id, so one is synthesized from the join info and
                    // put into the call map before the conference is linked to it.
                    TsdkCallInfo callInfo = new TsdkCallInfo();
                    callInfo.setCallId(eve.param.info.getCallId());
                    // Example: a media type that maps to VIDEO_DATA sets isVideoCall to 1, while
                    // an audio-only type sets 0.
                    if (TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO == conference.getConfMediaType() ||
                            TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO_DATA == conference.getConfMediaType()) {
                        callInfo.setIsVideoCall(1);
                    } else {
                        callInfo.setIsVideoCall(0);
                    }
                    callInfo.setIsCaller(1);
                    // The focus flag set here is what onEvtCallOutgoing later preserves when it
                    // swaps in fresh call info.
                    callInfo.setIsFocus(1);
                    callInfo.setCallState(TsdkCallState.TSDK_E_CALL_STATE_LIVE);
                    TsdkCall calltemp = new TsdkCall(callInfo);
                    TsdkManager.getInstance().getCallManager().putCallMap(calltemp);
                    conference.setCall(calltemp);
                    TsdkManager.getInstance().getConferenceManager().putConferenceMap(conference);
                } else {
                    // The existing call's info object is changed in place, so the new flags are
                    // seen by anything already holding this call.
                    TsdkCallInfo callInfo = call.getCallInfo();
                    if (TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO == conference.getConfMediaType() ||
                            TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO_DATA == conference.getConfMediaType()) {
                        callInfo.setIsVideoCall(1);
                    } else {
                        callInfo.setIsVideoCall(0);
                    }
                    callInfo.setIsCaller(1);
                    callInfo.setIsFocus(1);
                    callInfo.setCallState(TsdkCallState.TSDK_E_CALL_STATE_LIVE);

                    conference.setCall(call);
                    TsdkManager.getInstance().getConferenceManager().putConferenceMap(conference);
                }
            }
        }
        // Returns either the previously registered conference, untouched, or the newly built and
        // registered one; this method never returns null.
        return conference;
    }

    /**
     * Audio network quality is logged and forwarded as the raw notification, with no mapping and
     * no call lookup.
     */
    @Override
    public void onEvtAudioNetQualityResult(TsdkAudioNetQuality notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtAudioNetQualityResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAudioNetQualityResult_notify:" + (notify.param.toString()));
        tsdkNotify.onEvtAudioNetQualityResult(notify);
    }

    /**
     * Builds a TsdkCommonResult from the notification's own getNotify and getDescription, then
     * passes that result and the raw notification to the listener.
     */
    @Override
    public void onEvtAuditDir(TsdkonEvtAuditDir notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtAuditDir notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAuditDir_notify:" + (notify.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(notify.getNotify(), notify.getDescription());
        TsdkLogUtil.iLog(TAG, "onEvtAuditDir_result:" + (result.toString()));
        tsdkNotify.onEvtAuditDir(result, notify);
    }

    /**
     * Forwards the user id together with the reason code and reason description packed into a
     * TsdkCommonResult.
     */
    @Override
    public void onEvtAuthRefreshFailed(TsdkOnEvtAuthRefreshFailed notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtAuthRefreshFailed notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtAuthRefreshFailed:" + (notify.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(notify.param.reasonCode, notify.param.reasonDescription);
        tsdkNotify.onEvtAuthRefreshFailed(notify.param.userId, result);
    }

    /**
     * Same shape as onEvtAuditDir: the result comes from getNotify and getDescription, and both
     * result and raw event are forwarded.
     */
    @Override
    public void onEvtAuthTypeNotify(TsdkOnEvtAuthType notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtAuthTypeNotify notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtAuthTypeNotify_notify:" + (notify.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(notify.getNotify(), notify.getDescription());
        TsdkLogUtil.iLog(TAG, "onEvtAuthTypeNotify_result:" + (result.toString()));
        tsdkNotify.onEvtAuthTypeNotify(result, notify);
    }

    /**
     * Aux data events (receiving, stopped, sending) forward only the call id. No call lookup is
     * done, so the listener gets the id even when no call with it is tracked.
     */
    @Override
    public void onEvtAuxDataRecving(TsdkOnEvtAuxDataRecving evt) {
        if (null == evt) {
            TsdkLogUtil.eLog(TAG, "onEvtAuxDataRecving notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtAuxDataRecving:" + (evt.param.toString()));
        tsdkNotify.onEvtAuxDataRecving(evt.param.callId);
    }

    /**
     * Forwards only the call id of the stream that stopped; no call state is changed.
     */
    @Override
    public void onEvtAuxDataStopped(TsdkOnEvtAuxDataStopped evt) {
        if (null == evt) {
            TsdkLogUtil.eLog(TAG, "onEvtAuxDataStopped notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtAuxDataStopped:" + (evt.param.toString()));
        tsdkNotify.onEvtAuxDataStopped(evt.param.callId);
    }

    /**
     * Forwards only the call id of the local aux sending; no call state is changed.
     */
    @Override
    public void onEvtAuxSending(TsdkOnEvtAuxSending evt) {
        if (null == evt) {
            TsdkLogUtil.eLog(TAG, "onEvtAuxSending notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtAuxSending:" + (evt.param.toString()));
        tsdkNotify.onEvtAuxSending(evt.param.callId);
    }

    /**
     * Forwards the call id and the error type exactly as received.
     */
    @Override
    public void onEvtAuxShareFailed(TsdkOnEvtAuxShareFailed evt) {
        if (null == evt) {
            TsdkLogUtil.eLog(TAG, "onEvtAuxShareFailed notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtAuxShareFailed:" + (evt.param.toString()));
        tsdkNotify.onEvtAuxShareFailed(evt.param.callId, evt.param.errorType);
    }

    /**
     * The result code and reason description become a TsdkCommonResult. The conference base info
     * is forwarded as received, and no conference is registered for a booking.
     */
    @Override
    public void onEvtBookConfResult(TsdkOnEvtBookConfResult eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtBookConfResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtBookConfResult:" + (eve.param.toString()));

        TsdkCommonResult result = new TsdkCommonResult(eve.param.result, eve.param.reasonDescription);
        tsdkNotify.onEvtBookConfResult(result, eve.param.confBaseInfo);
    }

    /**
     * Looks up the call by id and, if none is tracked, creates and registers a call holding just
     * the id, so the listener always receives a non-null call.
     */
    @Override
    public void onEvtCallConnected(TsdkOnEvtCallConnected eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtCallConnected notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtCallConnected:" + (eve.param.toString()));
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);
        if (null == call) {
            TsdkCallInfo callInfo = new TsdkCallInfo();
            callInfo.setCallId(eve.param.callId);
            call = new TsdkCall(callInfo);
            TsdkManager.getInstance().getCallManager().putCallMap(call);
        }
        // Replaces the whole info object with the event's. Flags set earlier on the old object,
        // such as isFocus from conference handling, do not carry over here, unlike in
        // onEvtCallOutgoing.
        call.setCallInfo(eve.param.callInfo);

        TsdkLogUtil.iLog(TAG, "onEvtCallConnected:"+(call.getCallInfo() != null ? call.getCallInfo().toString() :
                "call.getCallInfo() is null"));
        tsdkNotify.onEvtCallConnected(call);
    }

    /**
     * Refreshes the tracked call's info, notifies the listener, then drops the call from the call
     * map. If no call is tracked, the listener receives null.
     */
    @Override
    public void onEvtCallDestroy(TsdkOnEvtCallDestroy eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtCallDestroy notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtCallDestroy call id: " + eve.param.callId);
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);
        if (call != null) {
            call.setCallInfo(eve.param.callInfo);
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallDestroy call id: "+(call != null ? (call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null") : "null"));
        tsdkNotify.onEvtCallDestroy(call);
        // Removal happens after the listener returns; moving it earlier would make lookups by this
        // call id inside the listener miss.
        TsdkManager.getInstance().getCallManager().removeCallFromMap(call);
    }

    /**
     * Forwards only the changed route channel; it is not tied to a call.
     */
    @Override
    public void onEvtCallDeviceStatusChange(TsdkOnEvtCallDeviceStatusChange eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtCallDeviceStatusChange notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallDeviceStatusChange:" + (eve.param.toString()));
        tsdkNotify.onEvtCallDeviceStatusChange(eve.param.changeRouteChannel);
    }

    /**
     * Updates the tracked call's info but keeps it in the map, because only onEvtCallDestroy
     * removes calls. An unknown id is forwarded as a null call.
     */
    @Override
    public void onEvtCallEnded(TsdkOnEvtCallEnded eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtCallEnded notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtCallEnded:" + (eve.param.toString()));
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);
        if (null != call) {
            call.setCallInfo(eve.param.callInfo);
        }
        TsdkLogUtil.iLog(TAG, "onEvtCallEnded:"+(call != null ? (call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null") : "null"));
        tsdkNotify.onEvtCallEnded(call);
    }

    /**
     * Always builds a new call from the event's info and stores it through putCallMap without
     * looking the id up first. Any prior entry for the same id is handled only as putCallMap
     * decides.
     */
    @Override
    public void onEvtCallIncoming(TsdkOnEvtCallIncoming eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtCallIncoming notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtCallIncoming:" + (eve.param.toString()));
        TsdkCall call = new TsdkCall(eve.param.callInfo);
        TsdkManager.getInstance().getCallManager().putCallMap(call);
        // maybeVideoCall becomes a boolean: 0 gives false and any other value gives true. Example:
        // 1 or 2 both give true.
        tsdkNotify.onEvtCallIncoming(call, eve.param.maybeVideoCall == 0 ? false : true);
    }

    /**
     * Gets or creates the call, then overwrites its info with the event's while keeping an isFocus
     * of 1 that conference handling (getConferenceByResult, onEvtConfIncomingInd) may have set.
     */
    @Override
    public void onEvtCallOutgoing(TsdkOnEvtCallOutgoing eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtCallOutgoing notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtCallOutgoing:" + (eve.param.toString()));
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);
        if (null == call) {
            TsdkCallInfo callInfo = new TsdkCallInfo();
            callInfo.setCallId(eve.param.callId);
            // A call first seen here starts in state OUT with only its id set until the event info
            // replaces it below.
            callInfo.setCallState(TsdkCallState.TSDK_E_CALL_STATE_OUT);
            call = new TsdkCall(callInfo);
            TsdkManager.getInstance().getCallManager().putCallMap(call);
        }
        // The focus flag is read before the info object is replaced, because the replacement
        // carries the event's own flag. Example: a conference call holding isFocus 1 receives info
        // with isFocus 0, and after this block it is 1 again.
        int uIsFocus = call.getCallInfo() == null ? 0 : call.getCallInfo().getIsFocus();
        if (call.getCallInfo() != null) {
            call.setCallInfo(eve.param.callInfo);
            // keep the focus flag set earlier for conference calls
            if (1 == uIsFocus) {
                call.getCallInfo().setIsFocus(1);
            }
        }
        TsdkLogUtil.iLog(TAG, "onEvtCallOutgoing:"+(call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null"));
        tsdkNotify.onEvtCallOutgoing(call);
    }

    /**
     * Only looks up and forwards the call; nothing is updated, and null is passed when the id is
     * not tracked.
     */
    @Override
    public void onEvtCallRingback(TsdkOnEvtCallRingback eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtCallRingback notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtCallRingback:" + (eve.param.toString()));
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);
        TsdkLogUtil.iLog(TAG, "onEvtCallRingback:"+ (call != null ? (call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null") : "null"));
        tsdkNotify.onEvtCallRingback(call);
    }

    /**
     * Forwards the call, possibly null, together with the new route. The call info is logged only
     * when the call is known.
     */
    @Override
    public void onEvtCallRouteChange(TsdkOnEvtCallRouteChange eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtCallRouteChange notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtCallRouteChange:" + (eve.param.toString()));
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);
        if (null != call) {
            TsdkLogUtil.iLog(TAG, "onEvtCallRouteChange:"+(call.getCallInfo() != null ?
                    call.getCallInfo().toString() : "call.getCallInfo() is null"));
        }
        tsdkNotify.onEvtCallRouteChange(call, eve.param.route);
    }

    /**
     * When no call is tracked, a call holding only the id is built so the listener gets a non-null
     * call. Unlike in onEvtCallConnected, it is not put into the call map, so later lookups of
     * this id still return nothing.
     */
    @Override
    public void onEvtCallRtpCreated(TsdkOnEvtCallRtpCreated eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtCallRtpCreated notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallRtpCreated:" + (eve.param.toString()));
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);
        if (null == call) {
            TsdkCallInfo callInfo = new TsdkCallInfo();
            callInfo.setCallId(eve.param.callId);
            call = new TsdkCall(callInfo);
        }
        TsdkLogUtil.iLog(TAG, "onEvtCallRtpCreated:"+(call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null"));
        tsdkNotify.onEvtCallRtpCreated(call);
    }

    /**
     * A null event still reaches the listener, as onEvtCallStartResult(null, null), so the
     * listener is told of the start result even then.
     */
    @Override
    public void onEvtCallStartResult(TsdkOnEvtCallStartResult eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtCallStartResult notify is null");
            tsdkNotify.onEvtCallStartResult(null, null);
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCallStartResult:" + (eve.param.toString()));

        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);
        if (null != call) {
            TsdkLogUtil.iLog(TAG, "onEvtCallStartResult:" + (call.getCallInfo() != null ? call.getCallInfo().toString() : "call.getCallInfo() is null"));
        }

        // The result is built whether or not the call is tracked, so the call passed beside it may
        // be null.
        TsdkCommonResult result = new TsdkCommonResult(eve.param.result, eve.param.reasonDescription);
        tsdkNotify.onEvtCallStartResult(call, result);
    }

    /**
     * Builds the result from the result code and description and forwards it with the raw
     * notification; the conference map is not touched.
     */
    @Override
    public void onEvtCancelConfResult(TsdkOnEvtCancelConfResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtCancelConfResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCancelConfResult_notify:" + notify.param.toString());
        TsdkCommonResult result = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtCancelConfResult_result:" + result.toString());
        tsdkNotify.onEvtCancelConfResult(result, notify);
    }

    /**
     * Forwards the user id plus the reason code and description as a TsdkCommonResult.
     */
    @Override
    public void onEvtChangeFirstPasswordNotify(TsdkOnEvtFirstLoginPasswordChange notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtChangeFirstPasswordNotify notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtChangeFirstPasswordNotify:" + (notify.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(notify.param.reasonCode, notify.param.reasonDescription);
        tsdkNotify.onEvtChangeFirstPasswordNotify(notify.param.userId, result);
    }

    /**
     * Result from the result code and description, forwarded together with the raw notification.
     */
    @Override
    public void onEvtCheckInResult(TsdkOnEvtCheckInResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtCheckInResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtCheckInResult_notify:" + notify.param.toString());
        TsdkCommonResult result = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtCheckInResult_result:" + result.toString());
        tsdkNotify.onEvtCheckInResult(result, notify);
    }

    /**
     * Forwards the tracked call, or null when the id is unknown; no call state changes.
     */
    @Override
    public void onEvtCloseVideoInd(TsdkOnEvtCloseVideoInd eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtCloseVideoInd notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtCloseVideoInd:" + (eve.param.toString()));
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);
        TsdkLogUtil.iLog(TAG, "onEvtCloseVideoInd:"+(call != null ? (call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null") : "null"));
        tsdkNotify.onEvtCloseVideoInd(call);
    }

    /**
     * Passes the raw notification straight to the listener with no conference lookup.
     */
    @Override
    public void onEvtConfBaseInfoInd(TsdkOnEvtConfBaseInfoInd notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtConfBaseInfoInd notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtConfBaseInfoInd_notify:" + notify.param.toString());
        tsdkNotify.onEvtConfBaseInfoInd(notify);

    }

    /**
     * Builds a fresh conference from the incoming info (handle, id, media type, HD flag, subject,
     * group URI) and links it to the call with the event's call id. When that call is unknown, a
     * new incoming call is created: not caller, focus 1, state IN, peer number from the incoming
     * info, and video when the media type is VIDEO or VIDEO_DATA.
     */
    @Override
    public void onEvtConfIncomingInd(TsdkOnEvtConfIncomingInd notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtConfIncomingInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtConfIncomingInd_notify:" + notify.param.toString());
        TsdkConference conference = new TsdkConference();
        conference.setHandle(notify.param.handle);
        conference.setConfId(notify.param.confIncomingInfo.getConfId());
        conference.setConfMediaType(
                TsdkConfMediaType.enumOf(notify.param.confIncomingInfo.getConfMediaType()));
        conference.setHdConf(notify.param.confIncomingInfo.getIsHdConf() != 0);
        conference.setSubject(notify.param.confIncomingInfo.getSubject());
        conference.setGroupUri(notify.param.confIncomingInfo.getGroupUri());
        // An already tracked call keeps its own info; none of the conference fields are copied
        // into it.
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(notify.param.callId);
        if (null == call) {
            TsdkCallInfo callInfo = new TsdkCallInfo();
            callInfo.setCallId(notify.param.callId);
            callInfo.setPeerNumber(notify.param.confIncomingInfo.getNumber());
            if (TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO == conference.getConfMediaType()
                    || TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO_DATA == conference.getConfMediaType()) {

                callInfo.setIsVideoCall(1);
            } else {
                callInfo.setIsVideoCall(0);
            }
            callInfo.setIsCaller(0);
            // Marking the call as focus lets onEvtCallOutgoing keep that flag when it later swaps
            // in new call info.
            callInfo.setIsFocus(1);
            callInfo.setCallState(TsdkCallState.TSDK_E_CALL_STATE_IN);
            call = new TsdkCall(callInfo);
            TsdkManager.getInstance().getCallManager().putCallMap(call);
        }
        conference.setCall(call);
        // Registration happens before the listener call, so the listener and later events can
        // resolve this conference by its handle.
        TsdkManager.getInstance().getConferenceManager().putConferenceMap(conference);
        TsdkLogUtil.iLog(TAG, "onEvtConfIncomingInd_conference:" + conference.toString());
        tsdkNotify.onEvtConfIncomingInd(conference);
    }

    /**
     * Resolves the conference by handle and forwards it with the result info; the conference is
     * null when the handle is not registered.
     */
    @Override
    public void onEvtEvvovexOperationResult(TsdkOnEvtEvvovexOperationResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtEvvovexOperationResult notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtEvvovexOperationResult:" + (notify.param.toString()));
        TsdkConference conference = TsdkManager.getInstance().getConferenceManager().
                getConferenceByConfHandle(notify.param.handle);

        TsdkLogUtil.iLog(TAG, "onEvtEvvovexOperationResult_conference: "
                + (conference == null ? "null" : conference.toString()));
        tsdkNotify.onEvtEvvovexOperationResult(conference, notify.param.resultInfo);
    }

    /**
     * Forwards only the decode info carried by the event.
     */
    @Override
    public void onEvtDecodeSuccess(TsdkOnEvtDecodeSuccess eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtDecodeSuccess obj is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtDecodeSuccess:" + (eve.param.toString()));
        tsdkNotify.onEvtDecodeSuccess(eve.param.decodeinfo);
    }

    /**
     * The result code is wrapped with an empty description. The call passed on is null when the id
     * is not tracked.
     */
    @Override
    public void onEvtEndcallFailed(TsdkOnEvtEndcallFailed eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtEndcallFailed notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtEndcallFailed:" + (eve.param.toString()));

        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);

        TsdkCommonResult commonResult = new TsdkCommonResult(eve.param.result, "");
        TsdkLogUtil.iLog(TAG, "onEvtEndcallFailed-result:" + commonResult.toString());

        TsdkLogUtil.iLog(TAG, "onEvtEndcallFailed:"+(call != null ? (call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null") : "null"));
        tsdkNotify.onEvtEndcallFailed(call, commonResult);
    }

    /**
     * Maps the numeric service account type to TsdkServiceAccountType through enumOf and forwards
     * it with the user id and the forced logout info.
     */
    @Override
    public void onEvtForceLogout(TsdkOnEvtForceLogout notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtForceLogout notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtForceLogout:" + (notify.param.toString()));
        TsdkServiceAccountType type = TsdkServiceAccountType.enumOf(notify.param.serviceAccountType);
        tsdkNotify.onEvtForceLogout(notify.param.userId, type, notify.param.forceLogoutInfo);
    }

    /**
     * Forwards the user id and conference parameters exactly as received.
     */
    @Override
    public void onEvtGetConfParamInd(TsdkOnEvtGetConfParamInd notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtGetConfParamInd notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtGetConfParamInd:" + (notify.param.toString()));
        tsdkNotify.onEvtGetConfParamInd(notify.param.userId, notify.param.confParam);
    }

    /**
     * Result from the result code and description, forwarded with the soft terminal info.
     */
    @Override
    public void onEvtGetSTerminalInfoResult(TsdkOnEvtGetSTerminalInfoResult eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtGetSTerminalInfoResult obj is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtGetSTerminalInfoResult_notify:" + (eve.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(eve.param.result, eve.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtGetSTerminalInfoResult_result:" + result.toString());
        tsdkNotify.onEvtGetSTerminalInfoResult(result, eve.param.softTerminalInfo);
    }

    /**
     * Forwards the user id plus reason code and description as a TsdkCommonResult.
     */
    @Override
    public void onEvtGetTempUserResult(TsdkOnEvtGetTempUserResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtGetTempUserResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtGetTempUserResult:" + (notify.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(notify.param.reasonCode, notify.param.reasonDescription);
        tsdkNotify.onEvtGetTempUserResult(notify.param.userId, result);
    }

    /**
     * Forwards the raw user info notification; no result object is built.
     */
    @Override
    public void onEvtGetUserInfoResult(TsdkOnEvtLoginGetUserInfoResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtGetUserInfoResult obj is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtGetUserInfoResult_notify:" + (notify.param.toString()));
        tsdkNotify.onEvtGetUserInfoResult(notify);
    }

    /**
     * Result from the result code and description, forwarded with the token info.
     */
    @Override
    public void onEvtGetVmrListResult(TsdkOnEvtGetVmrListResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtGetVmrListResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtGetVmrListResult:" + (notify.param.toString()));

        TsdkCommonResult result = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtGetVmrListResult:" + result.toString());
        tsdkNotify.onEvtGetVmrListResult(result, notify.param.tokenInfo);
    }

    /**
     * Forwards only the attendee carried in the hand-up event.
     */
    @Override
    public void onEvtHandUpInd(TsdkOnEvtHandUpInd notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtHandUpInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtHandUpInd_notify:" + (notify.param.toString()));
        tsdkNotify.onEvtHandUpInd(notify.param.handUpAttendee);
    }

    /**
     * The switch value is reduced to a boolean where exactly 1 gives true and 0 or any other value
     * gives false. Example: a switch of 2 is passed on as false.
     */
    @Override
    public void onEvtHowlAutoMute(TsdkHowlMuteInfo notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtHowlAutoMute notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtHowlAutoMute_notify:" + (notify.getParam().toString()));
        tsdkNotify.onEvtHowlAutoMute((notify.getParam().getHowlAutoMuteSwitch() == 1));
    }

    @Override
    public void onEvtInfoAndStatusUpdate(TsdkOnEvtInfoAndStatusUpdate notify) {
        // A null param is also rejected here, since the handle and status are read from it.
        if (null == notify || null == notify.param) {
            TsdkLogUtil.eLog(TAG, "onEvtInfoAndStatusUpdate notify or notify.param is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtInfoAndStatusUpdate: " + notify.param.toString());

        // The conference must already be registered by a join result or an incoming indication;
        // otherwise the update is dropped after an error log and the listener is not called.
        TsdkConference conference = TsdkManager.getInstance().getConferenceManager().
                getConferenceByConfHandle(notify.param.handle);

        if (null == conference) {
            TsdkLogUtil.eLog(TAG, "onEvtInfoAndStatusUpdate get conference is null");
            return;
        } else {
            // The status is applied to the same registered object that is then forwarded to the
            // listener.
            conference.updateConferenceInfo(notify.param.confStatus);
        }

        TsdkLogUtil.iLog(TAG, "onEvtInfoAndStatusUpdate_final_callback:" + conference.toString());
        tsdkNotify.onEvtInfoAndStatusUpdate(conference);
    }

    /**
     * Success needs both result 0 and non-null info; only then is a conference found or built
     * through getConferenceByResult and given its environment type. Example: result 0 with null
     * info takes the failure branch.
     */
    @Override
    public void onEvtJoinConfResult(TsdkOnEvtJoinConfResult eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtJoinConfResult notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtJoinConfResult:" + (eve.param.toString()));

        if (eve.param.result == 0 && eve.param.info != null) {
            TsdkConference conference = getConferenceByResult(eve);
            // The environment type is set on every successful join, also for a conference that was
            // already registered.
            conference.setConfEnvType(TsdkConfEnvType.enumOf(eve.param.info.getConfEnvType()));
            TsdkLogUtil.iLog(TAG, "onEvtJoinConfResult:" + (conference.toString()));

            TsdkCommonResult result = new TsdkCommonResult(eve.param.result, eve.param.reasonDescription);

            TsdkLogUtil.iLog(TAG, "onEvtJoinConfResult:" + (result.toString()));
            tsdkNotify.onEvtJoinConfResult(conference, result, eve.param.info);
        } else {
            // On failure the conference for this handle is unregistered if present, or a bare one
            // holding only the handle is built, so the listener always receives a non-null
            // conference.
            TsdkConference conference = TsdkManager.getInstance().getConferenceManager().
                    getConferenceByConfHandle(eve.param.handle);
            if (null != conference) {
                // After removal, later handle lookups such as the one in onEvtInfoAndStatusUpdate
                // no longer find this conference.
                TsdkManager.getInstance().getConferenceManager().removeConferenceFromMap(conference);
            } else {
                conference = new TsdkConference();
                conference.setHandle(eve.param.handle);
            }

            TsdkCommonResult result = new TsdkCommonResult(eve.param.result, eve.param.reasonDescription);
            TsdkLogUtil.iLog(TAG, "onEvtJoinConfResult:" + result.toString());

            TsdkLogUtil.iLog(TAG, "onEvtJoinConfResult:" + (conference.toString()));
            // The info may be null on this branch; it is forwarded as received.
            tsdkNotify.onEvtJoinConfResult(conference, result, eve.param.info);
        }
    }

    /**
     * Only the result is forwarded; nothing else in the event reaches the listener.
     */
    @Override
    public void onEvtLdapStartServiceResult(TsdkOnEvtLdapStartServiceResult eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtLdapStartServiceResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtLdapStartServiceResult_notify:" + (eve.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(eve.param.result, eve.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtLdapStartServiceResult_result:" + result.toString());
        tsdkNotify.onEvtLdapStartServiceResult(result);
    }

    /**
     * Result from the result code and description, forwarded with the raw notification.
     */
    @Override
    public void onEvtLogUploadResult(TsdkOnEvtLogUploadResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtLogUploadResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtLogUploadResult_notify:" + (notify.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtLogUploadResult_result:" + result.toString());
        tsdkNotify.onEvtLogUploadResult(result, notify);
    }

    /**
     * Forwards to the listener's onEvtPasswordChangedResult, passing the failed info first and the
     * result second.
     */
    @Override
    public void onEvtLoginChangePasswordResult(TsdkOnEvtLoginPasswordChangedResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtLoginChangePasswordResult notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtLoginChangePasswordResult:" + (notify.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(notify.param.reasonCode,
                notify.param.reasonDescription);
        tsdkNotify.onEvtPasswordChangedResult(notify.param.failedInfo, result);
    }

    /**
     * Maps the service account type through enumOf and forwards it with the user id and the login
     * failure info.
     */
    @Override
    public void onEvtLoginFailed(TsdkOnEvtLoginFailed notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtLoginFailed notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtLoginFailed:" + (notify.param.toString()));
        TsdkServiceAccountType type = TsdkServiceAccountType.enumOf(notify.param.serviceAccountType);
        tsdkNotify.onEvtLoginFailed(notify.param.userId, type, notify.param.loginFailedInfo);
    }

    /**
     * Forwards the event's param object itself rather than the wrapper notification.
     */
    @Override
    public void onEvtLoginStatus(TsdkOnEvtLoginStatus notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtLoginStatus notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtLoginStatus_notify:" + (notify.param.toString()));
        tsdkNotify.onEvtLoginStatus(notify.param);
    }

    /**
     * Maps the service account type through enumOf and forwards it with the user id and the login
     * success info.
     */
    @Override
    public void onEvtLoginSuccess(TsdkOnEvtLoginSuccess notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtLoginSuccess notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtLoginSuccess:" + (notify.param.toString()));
        TsdkServiceAccountType type = TsdkServiceAccountType.enumOf(notify.param.serviceAccountType);
        tsdkNotify.onEvtLoginSuccess(notify.param.userId, type, notify.param.loginSuccessInfo);
    }

    /**
     * Logged at error level; the reason code and description become the result forwarded with the
     * user id.
     */
    @Override
    public void onEvtLogoutFailed(TsdkOnEvtLogoutFailed notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtLogoutFailed notify is null");
            return;
        }
        TsdkLogUtil.eLog(TAG, "onEvtLogoutFailed:" + (notify.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(notify.param.reasonCode,
                notify.param.reasonDescription);
        tsdkNotify.onEvtLogoutFailed(notify.param.userId, result);
    }

    /**
     * Maps the service account type through enumOf and forwards it with the user id and the logout
     * info.
     */
    @Override
    public void onEvtLogoutSuccess(TsdkOnEvtLogoutSuccess notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtLogoutSuccess notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtLogoutSuccess:" + (notify.param.toString()));
        TsdkServiceAccountType type = TsdkServiceAccountType.enumOf(notify.param.serviceAccountType);
        tsdkNotify.onEvtLogoutSuccess(notify.param.userId, type, notify.param.logoutInfo);
    }

    /**
     * Forwards only the duration value from the event.
     */
    @Override
    public void onEvtNoStreamDuration(TsdkOnEvtNoStreamDuration notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtNoStreamDuration notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtNoStreamDuration:" + (notify.param.toString()));

        tsdkNotify.onEvtNoStreamDuration(notify.param.duration);
    }

    /**
     * Forwards the tracked call, or null when the id is unknown; the log text says "call is null"
     * in that case.
     */
    @Override
    public void onEvtOpenVideoInd(TsdkOnEvtOpenVideoInd eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtOpenVideoInd notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtOpenVideoInd:" + (eve.param.toString()));
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);
        TsdkLogUtil.iLog(TAG, "onEvtOpenVideoInd:"+(call != null ? (call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null") : "call is null"));
        tsdkNotify.onEvtOpenVideoInd(call);
    }

    /**
     * The numeric orientation is turned into TsdkVideoOrientation through enumOf and forwarded
     * with the tracked call, which may be null.
     */
    @Override
    public void onEvtOpenVideoReq(TsdkOnEvtOpenVideoReq eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtOpenVideoReq notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtOpenVideoReq:" + (eve.param.toString()));

        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);

        TsdkLogUtil.iLog(TAG, "onEvtOpenVideoReq:"+(call != null ? (call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null") : "null"));
        tsdkNotify.onEvtOpenVideoReq(call, TsdkVideoOrientation.enumOf(eve.param.orientType));
    }

    /**
     * Forwards only the play handle; this event is logged at error level.
     */
    @Override
    public void onEvtPlayMediaEnd(TsdkOnEvtPlayMediaEnd eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtPlayMediaEnd notify is null");
            return;
        }

        TsdkLogUtil.eLog(TAG, "onEvtPlayMediaEnd:" + (eve.param.toString()));
        tsdkNotify.onEvtPlayMediaEnd(eve.param.handle);
    }

    /**
     * Result from the result code and description, forwarded with the conference info list.
     */
    @Override
    public void onEvtQueryConfListResult(TsdkOnEvtQueryConfListResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtQueryConfListResult notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtQueryConfListResult:" + (notify.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        tsdkNotify.onEvtQueryConfListResult(result, notify.param.confInfoList);
    }

    /**
     * The result comes from the notification's own getNotify and getDescription and is forwarded
     * together with the raw event.
     */
    @Override
    public void onEvtReferNotify(TsdkonEvtReferNotify notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtReferNotify notify is null");
            return;
        }

        TsdkCommonResult result = new TsdkCommonResult(notify.getNotify(), notify.getDescription());
        TsdkLogUtil.iLog(TAG, "onEvtReferNotify_notify:" + (notify.param.toString()));
        tsdkNotify.onEvtReferNotify(result, notify);
    }

    /**
     * Forwards the tracked call, possibly null, with the refresh info.
     */
    @Override
    public void onEvtRefreshViewInd(TsdkOnEvtRefreshViewInd eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "onEvtRefreshViewInd obj is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtRefreshViewInd:" + eve.param.toString());
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(eve.param.callId);

        TsdkLogUtil.iLog(TAG, "onEvtRefreshViewInd:"+(call != null ? (call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null") : "null"));
        tsdkNotify.onEvtRefreshViewInd(call, eve.param.refreshInfo);
    }

    /**
     * Forwards the tracked call, or null when the id is unknown; no call state changes.
     */
    @Override
    public void onEvtRefuseOpenVideoInd(TsdkOnEvtRefuseOpenVideoInd evt) {
        if (evt == null) {
            TsdkLogUtil.eLog(TAG, "TsdkOnEvtRefuseOpenVideoInd notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtRefuseOpenVideoInd:" + evt.param.toString());
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(evt.param.callId);
        TsdkLogUtil.iLog(TAG, "onEvtRefuseOpenVideoInd:"+(call != null ? (call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null") : "null"));
        tsdkNotify.onEvtRefuseOpenVideoInd(call);
    }

    /**
     * The result comes from getNotify and getDescription and is forwarded with the raw
     * notification.
     */
    @Override
    public void onEvtRequestAuditSiteSwitchResult(TsdkOnEvtRequestAuditSiteSwitchResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtRequestAuditSiteSwitchResult notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtRequestAuditSiteSwitchResult_notify:" + (notify.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(notify.getNotify(), notify.getDescription());
        TsdkLogUtil.iLog(TAG, "onEvtRequestAuditSiteSwitchResult_result:" + result.toString());
        tsdkNotify.onEvtRequestAuditSiteSwitchResult(result, notify);
    }

    /**
     * The conference is resolved by handle and may be null; it is forwarded with the result built
     * from the code and description.
     */
    @Override
    public void onEvtRequestConfRightFailed(TsdkOnEvtRequestConfRightFailed notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtRequestConfRightFailed notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtRequestConfRightFailed_notify:" + (notify.param.toString()));
        TsdkConference conference = TsdkManager.getInstance().getConferenceManager().
                getConferenceByConfHandle(notify.param.handle);
        TsdkCommonResult result = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtRequestConfRightFailed_conference:"+(conference == null ?
                "null" : conference.toString()));
        TsdkLogUtil.iLog(TAG, "onEvtRequestConfRightFailed_result:" + (result.toString()));
        tsdkNotify.onEvtRequestConfRightFailed(conference, result);
    }

    /**
     * Forwards the whole param object alongside the result built from its code and description.
     */
    @Override
    public void onEvtSearchLdapContactsResult(TsdkOnEvtSearchLdapContactsResult eve) {
        if (null == eve) {
            TsdkLogUtil.eLog(TAG, "TsdkOnEvtSearchLdapContactsResult obj is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtSearchLdapContactsResult_notify:" + (eve.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(eve.param.result, eve.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtSearchLdapContactsResult_result:" + result.toString());
        tsdkNotify.onEvtSearchLdapContactsResult(result, eve.param);
    }

    /**
     * Forwards the tracked call, possibly null, with the codec info.
     */
    @Override
    public void onEvtSessionCodec(TsdkOnEvtSessionCodec notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtSessionCodec notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtSessionCodec:" + (notify.param.toString()));
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(notify.param.callId);

        TsdkLogUtil.iLog(TAG, "onEvtSessionCodec:"+(call != null ? (call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null") : "null"));
        tsdkNotify.onEvtSessionCodec(call, notify.param.codecInfo);
    }

    /**
     * For a tracked call, copies media state from the session info into the call info before
     * forwarding: video flag, SVC flag and, when exactly two label SSRC entries arrive, the SSRC
     * table start and end. An unknown call is forwarded as null with the session info unchanged.
     */
    @Override
    public void onEvtSessionModified(TsdkOnEvtSessionModified notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtSessionModified notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtSessionModified:" + (notify.param.toString()));
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(notify.param.callId);
        if (null != call) {
            int videoMode = notify.param.sessionInfo.getVideoSendMode();
            // Video counts as off only when the send mode is INACTIVE or INVALID; every other mode
            // sets isVideoCall to 1.
            if (videoMode == TsdkMediaSendMode.TSDK_E_MEDIA_SEND_MODE_INACTIVE.getIndex() ||
                    videoMode == TsdkMediaSendMode.TSDK_E_MEDIA_SEND_MODE_INVALID.getIndex()) {
                call.getCallInfo().setIsVideoCall(0);
            } else {
                call.getCallInfo().setIsVideoCall(1);
            }
            int isSvcCall = notify.param.sessionInfo.getIsSvcCall();
            ArrayList<TsdkLableSsrcData> tsdkLableSsrcDataList = notify.param.sessionInfo.getSvcLableSsrc();
            // The list is read as a pair, entry 0 as the table start and entry 1 as the end.
            // Example: a list of size 2 holding s and e sets start s and end e, while a list of
            // size 1 or 3, or null, leaves the previous start and end in place.
            if (tsdkLableSsrcDataList != null && tsdkLableSsrcDataList.size() == 2) {
                int start = tsdkLableSsrcDataList.get(0).getLableSsrcData();
                int end = tsdkLableSsrcDataList.get(1).getLableSsrcData();
                call.getCallInfo().setSsrcTableStart(start);
                call.getCallInfo().setSsrcTableEnd(end);
            }
            // The SVC flag is copied as received on every modification, whether or not the SSRC
            // pair was present.
            call.getCallInfo().setIsSvcCall(isSvcCall);
        }

        TsdkLogUtil.iLog(TAG, "onEvtSessionModified:"+(call != null ? (call.getCallInfo() != null ?
                call.getCallInfo().toString() : "call.getCallInfo() is null") : "call is null"));
        tsdkNotify.onEvtSessionModified(call, notify.param.sessionInfo);
    }

    /**
     * This handler writes no log. The conference is resolved by handle, null if unregistered, and
     * forwarded with the speaker list.
     */
    @Override
    public void onEvtSpeakerInd(TsdkOnEvtSpeakerInd notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtSpeakerInd notify is null");
            return;
        }
        TsdkConference conference = TsdkManager.getInstance().getConferenceManager().
                getConferenceByConfHandle(notify.param.handle);
        tsdkNotify.onEvtSpeakerInd(conference, notify.param.confSpeakers);
    }

    /**
     * Forwards the raw QoS statistics notification.
     */
    @Override
    public void onEvtStatisticLocalQos(TsdkOnEvtStatisticLocalQos notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtStatisticLocalQos notify is null");
            return;
        }
        TsdkLogUtil.iLog(TAG, "onEvtStatisticLocalQos:" + (notify.param.toString()));
        tsdkNotify.onEvtStatisticLocalQos(notify);
    }

    @Override
    public void onEvtSvcWatchInd(TsdkOnEvtSvcWatchInd notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtSvcWatchInd notify is null");
            return;
        }

        // Events without watch info are dropped after an error log that names the handle, so the
        // listener only receives non-null watch info.
        if (null == notify.param.svcWatchInfo) {
            TsdkLogUtil.eLog(TAG, "svcWatchInfo is null , handle" + notify.param.handle);
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtSvcWatchInd_notify:" + (notify.param.toString()));
        tsdkNotify.onEvtSvcWatchInd(notify.param.handle, notify.param.svcWatchInfo);
    }

    /**
     * Forwards only the watch policy value.
     */
    @Override
    public void onEvtSvcWatchPolicyInd(TsdkOnEvtSvcWatchPolicyInd notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtSvcWatchPolicyInd notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtSvcWatchPolicyInd_notify:" + (notify.param.toString()));
        tsdkNotify.onEvtSvcWatchPolicyInd(notify.param.policy);

    }

    @Override
    public void onEvtTimeZoneListResult(TsdkOnEvtTimeZoneResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtTimeZoneListResult notify is null");
            return;
        }

        // Only a result of 0 reaches the listener; a nonzero result is written to the error log
        // with its code and description and goes no further. The result passed on therefore always
        // has code 0.
        if (notify.param.result != 0) {
            TsdkLogUtil.eLog(TAG, "onEvtTimeZoneListResult:time zone list result failed,"
                                    +"result: " + notify.param.result + "  , reasonDescription:" +
                                    notify.param.reasonDescription);
        } else {
            TsdkLogUtil.iLog(TAG, "onEvtTimeZoneListResult_notify:" + (notify.param.toString()));
            TsdkCommonResult result = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
            TsdkLogUtil.iLog(TAG, "onEvtTimeZoneListResult_result:" + result.toString());
            tsdkNotify.onEvtTimeZoneListResult(result, notify.param.timeZoneInfoList);
        }
    }

    /**
     * Builds the result from the result code and description and forwards only that result.
     */
    @Override
    public void onEvtUpdateVmrInfoResult(TsdkOnEvtUpdateVmrInfoResult notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtUpdateVmrInfoResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtUpdateVmrInfoResult_notify:" + (notify.param.toString()));
        TsdkCommonResult result = new TsdkCommonResult(notify.param.result, notify.param.reasonDescription);
        TsdkLogUtil.iLog(TAG, "onEvtUpdateVmrInfoResult_result:" + (notify.param.toString()));
        tsdkNotify.onEvtUpdateVmrInfoResult(result);
    }

    /**
     * Forwards the raw video network quality notification with no mapping.
     */
    @Override
    public void onEvtVideoNetQualityResult(TsdkVideoNetQuality notify) {
        if (null == notify) {
            TsdkLogUtil.eLog(TAG, "onEvtVideoNetQualityResult notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtVideoNetQualityResult_notify:" + (notify.param.toString()));
        tsdkNotify.onEvtVideoNetQualityResult(notify);
    }

    @Override
    public void onEvtVoipAccountStatus(TsdkOnEvtVoipAccountStatus notify) {
        // Events with no VoIP account info are dropped after an error log; otherwise the user id
        // and account info are forwarded.
        if (null == notify.param.voipAccountInfo) {
            TsdkLogUtil.eLog(TAG, "onEvtVoipAccountStatus notify is null");
            return;
        }

        TsdkLogUtil.iLog(TAG, "onEvtVoipAccountStatus:" + (notify.param.toString()));
        tsdkNotify.onEvtVoipAccountStatus(notify.param.userId, notify.param.voipAccountInfo);
    }

    /**
     * Installs the listener that every handler forwards to. It must be called before the native
     * side delivers events, and a later call replaces the listener for all later events.
     */
    protected void setTsdkNotify(TsdkNotify tsdkNotify) {
        this.tsdkNotify = tsdkNotify;
    }
}
