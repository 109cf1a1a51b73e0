/*
 * Declares the callbacks the application implements to hear from the SDK, one per event. None has
 * a default body, so an implementation must supply every one. Many events pair a TsdkCommonResult,
 * holding a result code and its reason text, with the event's own payload. Call events such as
 * connect or end carry the TsdkCall they concern, and events such as the speaker or join result
 * carry the TsdkConference.
 */
package com.huawei.ecterminalsdk.models;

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
import com.huawei.ecterminalsdk.base.TsdkVmrInfo;
import com.huawei.ecterminalsdk.base.TsdkVoipAccountInfo;
import com.huawei.ecterminalsdk.base.TsdkonEvtAuditDir;
import com.huawei.ecterminalsdk.base.TsdkonEvtReferNotify;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.conference.TsdkConference;

/**
 * The SDK's events as the application receives them, called by AtomCallbackAdapt.
 */
public interface TsdkNotify {
    /**
     * Audio and video network quality arrive through two separate callbacks, each with its own
     * type.
     */
    void onEvtAudioNetQualityResult(TsdkAudioNetQuality info);

    /**
     * TsdkonEvtAuditDir's Param has no fields, so what this event tells lies in the
     * TsdkCommonResult.
     */
    void onEvtAuditDir(TsdkCommonResult tsdkCommonResult, TsdkonEvtAuditDir tsdkonEvtAuditDir);

    void onEvtAuthRefreshFailed(int type, TsdkCommonResult commonResult);

    void onEvtAuthTypeNotify(TsdkCommonResult tsdkCommonResult, TsdkOnEvtAuthType tsdkOnEvtAuthType);

    void onEvtAuxDataRecving(int vmrConfID);

    void onEvtAuxDataStopped(int vmrConfID);

    void onEvtAuxSending(int vmrConfID);

    /**
     * Unlike the other three aux events, this one also passes errorID beside vmrConfID.
     */
    void onEvtAuxShareFailed(int vmrConfID, int errorID);

    void onEvtBookConfResult(TsdkCommonResult tsdkCommonResult, TsdkConfBaseInfo tsdkConfBaseInfo);

    /**
     * CallManager.createCallInfo turns the call into a CallInfo, copying its id, peer number and
     * name, reason code and video flag (1 becomes true).
     */
    void onEvtCallConnected(TsdkCall call);

    void onEvtCallDestroy(TsdkCall call);

    void onEvtCallDeviceStatusChange(int status);

    void onEvtCallEnded(TsdkCall call);

    /**
     * isVideoCall comes beside the call rather than inside it; CallInfo keeps such a hint in
     * maybeVideoCall, apart from the isVideoCall it copies from the SDK's call info.
     */
    void onEvtCallIncoming(TsdkCall call, boolean isVideoCall);

    void onEvtCallOutgoing(TsdkCall call);

    void onEvtCallRingback(TsdkCall call);

    void onEvtCallRouteChange(TsdkCall call, int routeMode);

    void onEvtCallRtpCreated(TsdkCall call);

    void onEvtCallStartResult(TsdkCall call, TsdkCommonResult tsdkCommonResult);

    void onEvtCancelConfResult(TsdkCommonResult tsdkCommonResult, TsdkOnEvtCancelConfResult tsdkOnEvtCancelConfResult);

    void onEvtChangeFirstPasswordNotify(int i, TsdkCommonResult tsdkCommonResult);

    void onEvtCheckInResult(TsdkCommonResult tsdkCommonResult, TsdkOnEvtCheckInResult tsdkOnEvtCheckInResult);

    void onEvtCloseVideoInd(TsdkCall call);

    void onEvtConfBaseInfoInd(TsdkOnEvtConfBaseInfoInd tsdkOnEvtConfBaseInfoInd);

    void onEvtConfIncomingInd(TsdkConference tsdkConference);

    void onEvtEvvovexOperationResult(TsdkConference tsdkConference, TsdkConfOperationResult tsdkConfOperationResult);

    void onEvtDecodeSuccess(TsdkDecodeInfo tsdkDecodeInfo);

    void onEvtEndcallFailed(TsdkCall call, TsdkCommonResult tsdkCommonResult);

    void onEvtForceLogout(int i, TsdkServiceAccountType tsdkServiceAccountType, TsdkForceLogoutInfo tsdkForceLogoutInfo);

    /**
     * Gives the int with a TsdkConfParam but, unlike most result events here, no TsdkCommonResult.
     */
    void onEvtGetConfParamInd(int i, TsdkConfParam tsdkConfParam);

    void onEvtGetSTerminalInfoResult(TsdkCommonResult tsdkCommonResult, TsdkSoftTerminalInfo tsdkSoftTerminalInfo);

    void onEvtGetTempUserResult(int requestId, TsdkCommonResult result);

    void onEvtGetUserInfoResult(TsdkOnEvtLoginGetUserInfoResult tsdkOnEvtLoginGetUserInfoResult);

    /**
     * TsdkVmrInfo has no fields, so only the TsdkCommonResult carries information here.
     */
    void onEvtGetVmrListResult(TsdkCommonResult tsdkCommonResult, TsdkVmrInfo tsdkVmrInfo);

    void onEvtHandUpInd(TsdkNotifyHandUpAttendee tsdkNotifyHandUpAttendee);

    void onEvtHowlAutoMute(boolean b);

    void onEvtInfoAndStatusUpdate(TsdkConference tsdkConference);

    void onEvtJoinConfResult(TsdkConference tsdkConference, TsdkCommonResult tsdkCommonResult, TsdkJoinConfIndInfo tsdkJoinConfIndInfo);

    void onEvtLdapStartServiceResult(TsdkCommonResult tsdkCommonResult);

    void onEvtLogUploadResult(TsdkCommonResult tsdkCommonResult, TsdkOnEvtLogUploadResult tsdkOnEvtLogUploadResult);

    /**
     * Login success, login failure and logout success share one shape: an int, the account type,
     * then an event-specific info object.
     */
    void onEvtLoginFailed(int i, TsdkServiceAccountType tsdkServiceAccountType, TsdkLoginFailedInfo tsdkLoginFailedInfo);

    /**
     * Receives the nested Param rather than the TsdkOnEvtLoginStatus notification, unlike
     * onEvtStatisticLocalQos, which receives its whole notification object.
     */
    void onEvtLoginStatus(TsdkOnEvtLoginStatus.Param param);

    void onEvtLoginSuccess(int i, TsdkServiceAccountType tsdkServiceAccountType, TsdkLoginSuccessInfo tsdkLoginSuccessInfo);

    /**
     * Logout failure breaks that shape: it gives the int with a TsdkCommonResult instead of an
     * account type and info object.
     */
    void onEvtLogoutFailed(int i, TsdkCommonResult tsdkCommonResult);

    void onEvtLogoutSuccess(int i, TsdkServiceAccountType tsdkServiceAccountType, TsdkLogoutSuccessInfo tsdkLogoutSuccessInfo);

    void onEvtNoStreamDuration(int i);

    void onEvtOpenVideoInd(TsdkCall call);

    /**
     * The orientation arrives as the enum; TsdkVideoOrient, which CallManager hands to
     * setVideoOrient, keeps only its index.
     */
    void onEvtOpenVideoReq(TsdkCall call, TsdkVideoOrientation tsdkVideoOrientation);

    void onEvtPasswordChangedResult(TsdkFailedInfo tsdkFailedInfo, TsdkCommonResult tsdkCommonResult);

    /**
     * Identifies the call by a bare int id rather than a TsdkCall.
     */
    void onEvtPlayMediaEnd(int callID);

    void onEvtQueryConfListResult(TsdkCommonResult tsdkCommonResult, TsdkConfListInfo tsdkConfListInfo);

    /**
     * TsdkonEvtReferNotify's Param is empty, so the TsdkCommonResult is the event's only content.
     */
    void onEvtReferNotify(TsdkCommonResult tsdkCommonResult, TsdkonEvtReferNotify tsdkonEvtReferNotify);

    /**
     * The refresh holds only two raw ints, read through getViewType and getEvent.
     */
    void onEvtRefreshViewInd(TsdkCall call, TsdkVideoViewRefresh tsdkVideoViewRefresh);

    void onEvtRefuseOpenVideoInd(TsdkCall call);

    void onEvtRequestAuditSiteSwitchResult(TsdkCommonResult tsdkCommonResult, TsdkOnEvtRequestAuditSiteSwitchResult tsdkOnEvtRequestAuditSiteSwitchResult);

    void onEvtRequestConfRightFailed(TsdkConference tsdkConference, TsdkCommonResult tsdkCommonResult);

    /**
     * Like onEvtLoginStatus, this takes the notification's nested Param, here beside the search's
     * TsdkCommonResult.
     */
    void onEvtSearchLdapContactsResult(TsdkCommonResult tsdkCommonResult, TsdkOnEvtSearchLdapContactsResult.Param param);

    void onEvtSessionCodec(TsdkCall call, TsdkSessionCodec tsdkSessionCodec);

    void onEvtSessionModified(TsdkCall call, TsdkSessionModified tsdkSessionModified);

    void onEvtSpeakerInd(TsdkConference tsdkConference, TsdkConfSpeakerInfo tsdkConfSpeakerInfo);

    void onEvtStatisticLocalQos(TsdkOnEvtStatisticLocalQos param);

    /**
     * The int comes first, as in onEvtSvcWatchPolicyInd, which carries nothing else.
     */
    void onEvtSvcWatchInd(int i, TsdkSvcWatchInfo tsdkSvcWatchInfo);

    void onEvtSvcWatchPolicyInd(int i);

    void onEvtTimeZoneListResult(TsdkCommonResult tsdkCommonResult, TsdkTimeZoneInfoList tsdkTimeZoneInfoList);

    void onEvtUpdateVmrInfoResult(TsdkCommonResult tsdkCommonResult);

    void onEvtVideoNetQualityResult(TsdkVideoNetQuality info);

    void onEvtVoipAccountStatus(int onlineStatus, TsdkVoipAccountInfo data);
}
