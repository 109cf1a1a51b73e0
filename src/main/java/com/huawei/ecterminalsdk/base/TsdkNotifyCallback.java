/*
 * Declares the asynchronous event callbacks that an application implements, with each event
 * delivered as one typed argument and no return value. None of the methods has a default body, so
 * every implementing class must define all of them. Adding, removing or renaming a method here
 * breaks each existing implementation until it is updated. Most argument types follow the
 * TsdkOnEvt prefix, but several differ from their method names, so find the event class by its
 * parameter type rather than by the method name.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 底层抛上来的异步回调函数
 *
 */
public interface TsdkNotifyCallback {
    void onEvtDecodeSuccess(TsdkOnEvtDecodeSuccess decodeSuccess);

    /**
     * 打开主视频请求
     */
    void onEvtOpenVideoReq(TsdkOnEvtOpenVideoReq openVideoReq);

    void onEvtRefuseOpenVideoInd(TsdkOnEvtRefuseOpenVideoInd refuseOpenVideoInd);

    /**
     * The argument type is spelled TsdkonEvtReferNotify, with a lowercase "on", so a search for
     * the TsdkOnEvt prefix will not find it.
     */
    void onEvtReferNotify(TsdkonEvtReferNotify referNotify);

    void onEvtOpenVideoInd(TsdkOnEvtOpenVideoInd openVideoInd);

    void onEvtCloseVideoInd(TsdkOnEvtCloseVideoInd closeVideoInd);

    void onEvtSessionCodec(TsdkOnEvtSessionCodec sessionCodec);

    void onEvtRefreshViewInd(TsdkOnEvtRefreshViewInd refreshViewInd);

    void onEvtLoginFailed(TsdkOnEvtLoginFailed loginFailed);

    void onEvtCallEnded(TsdkOnEvtCallEnded callEnded);

    void onEvtCallRtpCreated(TsdkOnEvtCallRtpCreated callRtpCreated);

    /**
     * This callback and the video one below take TsdkAudioNetQuality and TsdkVideoNetQuality
     * directly, not types with the TsdkOnEvt prefix.
     */
    void onEvtAudioNetQualityResult(TsdkAudioNetQuality audioNetQuality);

    void onEvtVideoNetQualityResult(TsdkVideoNetQuality videoNetQuality);

    void onEvtAuxSending(TsdkOnEvtAuxSending auxSending);

    void onEvtAuxDataStopped(TsdkOnEvtAuxDataStopped auxDataStopped);

    void onEvtAuxDataRecving(TsdkOnEvtAuxDataRecving auxDataRecving);

    void onEvtAuxShareFailed(TsdkOnEvtAuxShareFailed auxShareFailed);

    void onEvtCallDeviceStatusChange(TsdkOnEvtCallDeviceStatusChange callDeviceStatusChange);

    void onEvtCallRouteChange(TsdkOnEvtCallRouteChange callRouteChange);

    void onEvtSessionModified(TsdkOnEvtSessionModified sessionModified);

    /**
     * 结束通话失败通知
     */
    void onEvtEndcallFailed(TsdkOnEvtEndcallFailed endcallFailed);

    /**
     * 信息和状态更新
     */
    void onEvtInfoAndStatusUpdate(TsdkOnEvtInfoAndStatusUpdate infoAndStatusUpdate);

    void onEvtLoginStatus(TsdkOnEvtLoginStatus loginStatus);

    /**
     * 首次登录修改密码提醒
     */
    void onEvtChangeFirstPasswordNotify(TsdkOnEvtFirstLoginPasswordChange firstLoginPasswordChange);

    /**
     * The argument type, TsdkOnEvtLoginGetUserInfoResult, adds Login, which the method name does
     * not have.
     */
    void onEvtGetUserInfoResult(TsdkOnEvtLoginGetUserInfoResult getUserInfoResult);

    void onEvtLdapStartServiceResult(TsdkOnEvtLdapStartServiceResult ldapStartServiceResult);

    void onEvtLoginSuccess(TsdkOnEvtLoginSuccess loginSuccess);

    /**
     * The argument type is TsdkOnEvtLoginPasswordChangedResult, with "PasswordChanged", while the
     * method name reads "ChangePassword".
     */
    void onEvtLoginChangePasswordResult(TsdkOnEvtLoginPasswordChangedResult loginPasswordChangedResult);

    void onEvtCallOutgoing(TsdkOnEvtCallOutgoing callOutgoing);

    void onEvtRequestAuditSiteSwitchResult(TsdkOnEvtRequestAuditSiteSwitchResult requestAuditSiteSwitchResult);

    void onEvtCallRingback(TsdkOnEvtCallRingback callRingback);

    void onEvtCallIncoming(TsdkOnEvtCallIncoming callIncoming);

    void onEvtCallStartResult(TsdkOnEvtCallStartResult callStartResult);

    void onEvtForceLogout(TsdkOnEvtForceLogout forceLogout);

    void onEvtRequestConfRightFailed(TsdkOnEvtRequestConfRightFailed requestConfRightFailed);

    void onEvtCallDestroy(TsdkOnEvtCallDestroy callDestroy);

    void onEvtLogoutFailed(TsdkOnEvtLogoutFailed logoutFailed);

    void onEvtConfIncomingInd(TsdkOnEvtConfIncomingInd confIncomingInd);

    void onEvtJoinConfResult(TsdkOnEvtJoinConfResult joinConfResult);

    void onEvtLogoutSuccess(TsdkOnEvtLogoutSuccess logoutSuccess);

    void onEvtCallConnected(TsdkOnEvtCallConnected callConnected);

    void onEvtConfBaseInfoInd(TsdkOnEvtConfBaseInfoInd confBaseInfoInd);

    void onEvtAuthRefreshFailed(TsdkOnEvtAuthRefreshFailed authRefreshFailed);

    void onEvtVoipAccountStatus(TsdkOnEvtVoipAccountStatus voipAccountStatus);

    /**
     * The method name ends in Notify, but its argument type is just TsdkOnEvtAuthType.
     */
    void onEvtAuthTypeNotify(TsdkOnEvtAuthType authType);

    void onEvtStatisticLocalQos(TsdkOnEvtStatisticLocalQos statisticLocalQos);

    void onEvtSvcWatchPolicyInd(TsdkOnEvtSvcWatchPolicyInd svcWatchPolicyInd);

    void onEvtSvcWatchInd(TsdkOnEvtSvcWatchInd svcWatchInd);

    void onEvtBookConfResult(TsdkOnEvtBookConfResult bookConfResult);

    void onEvtQueryConfListResult(TsdkOnEvtQueryConfListResult queryConfListResult);

    void onEvtCancelConfResult(TsdkOnEvtCancelConfResult cancelConfResult);

    void onEvtGetVmrListResult(TsdkOnEvtGetVmrListResult getVmrListResult);

    void onEvtGetTempUserResult(TsdkOnEvtGetTempUserResult getTempUserResult);

    void onEvtUpdateVmrInfoResult(TsdkOnEvtUpdateVmrInfoResult updateVmrInfoResult);

    void onEvtGetSTerminalInfoResult(TsdkOnEvtGetSTerminalInfoResult getSTerminalInfoResult);

    void onEvtLogUploadResult(TsdkOnEvtLogUploadResult logUploadResult);

    void onEvtCheckInResult(TsdkOnEvtCheckInResult checkInResult);

    void onEvtSearchLdapContactsResult(TsdkOnEvtSearchLdapContactsResult searchLdapContactsResult);

    void onEvtGetConfParamInd(TsdkOnEvtGetConfParamInd getConfParamInd);

    void onEvtSpeakerInd(TsdkOnEvtSpeakerInd speakerInd);

    /**
     * The method name says TimeZoneList, but the argument type is TsdkOnEvtTimeZoneResult, without
     * List.
     */
    void onEvtTimeZoneListResult(TsdkOnEvtTimeZoneResult timeZoneResult);

    void onEvtNoStreamDuration(TsdkOnEvtNoStreamDuration noStreamDuration);

    void onEvtPlayMediaEnd(TsdkOnEvtPlayMediaEnd playMediaEnd);

    void onEvtEvvovexOperationResult(TsdkOnEvtEvvovexOperationResult evvovexOperationResult);

    void onEvtHandUpInd(TsdkOnEvtHandUpInd handUpInd);

    /**
     * Like the refer callback, the argument type TsdkonEvtAuditDir uses a lowercase "on".
     */
    void onEvtAuditDir(TsdkonEvtAuditDir auditDir);

    /**
     * The argument type TsdkHowlMuteInfo has no OnEvt prefix, unlike the names of most other event
     * types.
     */
    void onEvtHowlAutoMute(TsdkHowlMuteInfo howlMuteInfo);
}
