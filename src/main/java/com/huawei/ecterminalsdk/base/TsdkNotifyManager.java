/*
 * Routes SDK notifications, each given as an integer type code and a JSON string, to typed methods
 * on one TsdkNotifyCallback. onCallback keeps only the low 16 bits of the code. It drops the call
 * when there is no callback or the JSON is null or empty, and otherwise looks the code up in
 * INTEGER_CONSUMER_MAP. Each map entry uses the shared Gson instance to parse the JSON into one
 * event class and passes the result to the matching callback method. Codes with no entry are
 * ignored without any signal, and all of this runs synchronously on the thread that calls
 * onCallback.
 */
package com.huawei.ecterminalsdk.base;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * 通知管理类
 *
 * 将ecterminalsdk将的json回调转化为Java回调方法
 */
public class TsdkNotifyManager {

    /**
     * Shared by every consumer in the map below; each consumer reads it through the enclosing
     * instance only when a notification arrives, not while the map is being filled.
     */
    private final Gson GSON = new Gson();

    /**
     * The map's consumers read this field when they run, not when they are created. That matters
     * because field initializers, the map included, run before the constructor body assigns it. It
     * may be null, in which case onCallback returns before any lookup.
     */
    private final TsdkNotifyCallback callback;

    /**
     * Built with double-brace initialization: an anonymous HashMap subclass whose instance
     * initializer calls put once per code, each value an anonymous Consumer bound to this manager.
     * Keys are compared against the masked code, so each must lie in 0 to 65535; the largest here,
     * 7002, does. A repeated key would silently replace the earlier consumer, because HashMap.put
     * overwrites. By their callback methods, codes group as 1xxx login and account, 2xxx call,
     * 3xxx conference, 4xxx log upload and terminal info, and 7xxx directory search.
     */
    private final Map<Integer, Consumer<String>> INTEGER_CONSUMER_MAP = new HashMap<Integer, Consumer<String>>() {
        {
            // Every entry follows this pattern. GSON.fromJson maps the JSON object's members by
            // name onto the event class's fields, and the result goes straight to the callback. A
            // syntactically bad payload makes fromJson throw JsonSyntaxException, which reaches
            // the caller of onCallback. A payload that is the JSON literal null yields a null
            // event, which is passed on as is. Example: code 1003 with a JSON object becomes a
            // TsdkOnEvtAuthRefreshFailed handed to onEvtAuthRefreshFailed.
            put(1003, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtAuthRefreshFailed(GSON.fromJson(json, TsdkOnEvtAuthRefreshFailed.class));
                }
            });
            put(1004, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtLoginSuccess(GSON.fromJson(json, TsdkOnEvtLoginSuccess.class));
                }
            });
            put(1005, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtLoginFailed(GSON.fromJson(json, TsdkOnEvtLoginFailed.class));
                }
            });
            put(1006, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtLogoutSuccess(GSON.fromJson(json, TsdkOnEvtLogoutSuccess.class));
                }
            });
            put(1007, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtLogoutFailed(GSON.fromJson(json, TsdkOnEvtLogoutFailed.class));
                }
            });
            put(1008, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtForceLogout(GSON.fromJson(json, TsdkOnEvtForceLogout.class));
                }
            });
            put(1009, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtVoipAccountStatus(GSON.fromJson(json, TsdkOnEvtVoipAccountStatus.class));
                }
            });
            // Codes 1010 to 1013, 1015 and 1016 have no entry, so onCallback ignores them.
            put(1014, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtGetTempUserResult(GSON.fromJson(json, TsdkOnEvtGetTempUserResult.class));
                }
            });
            put(1017, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtGetConfParamInd(GSON.fromJson(json, TsdkOnEvtGetConfParamInd.class));
                }
            });
            put(1018, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    // The callback name and the event class are worded differently here: the JSON
                    // for code 1018 must fit the fields of TsdkOnEvtLoginPasswordChangedResult.
                    callback.onEvtLoginChangePasswordResult(GSON.fromJson(json, TsdkOnEvtLoginPasswordChangedResult.class));
                }
            });
            put(1019, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtChangeFirstPasswordNotify(GSON.fromJson(json, TsdkOnEvtFirstLoginPasswordChange.class));
                }
            });
            put(1020, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtGetUserInfoResult(GSON.fromJson(json, TsdkOnEvtLoginGetUserInfoResult.class));
                }
            });
            put(1021, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtLoginStatus(GSON.fromJson(json, TsdkOnEvtLoginStatus.class));
                }
            });
            // Call-event codes start here. 2002, 2003, 2006, 2007 and 2008 parse into classes
            // whose Param carries a callId and a TsdkCallInfo.
            put(2001, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCallStartResult(GSON.fromJson(json, TsdkOnEvtCallStartResult.class));
                }
            });
            put(2002, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCallIncoming(GSON.fromJson(json, TsdkOnEvtCallIncoming.class));
                }
            });
            put(2003, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCallOutgoing(GSON.fromJson(json, TsdkOnEvtCallOutgoing.class));
                }
            });
            put(2004, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCallRingback(GSON.fromJson(json, TsdkOnEvtCallRingback.class));
                }
            });
            put(2005, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCallRtpCreated(GSON.fromJson(json, TsdkOnEvtCallRtpCreated.class));
                }
            });
            put(2006, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCallConnected(GSON.fromJson(json, TsdkOnEvtCallConnected.class));
                }
            });
            put(2007, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCallEnded(GSON.fromJson(json, TsdkOnEvtCallEnded.class));
                }
            });
            put(2008, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCallDestroy(GSON.fromJson(json, TsdkOnEvtCallDestroy.class));
                }
            });
            put(2009, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtOpenVideoReq(GSON.fromJson(json, TsdkOnEvtOpenVideoReq.class));
                }
            });
            put(2010, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtRefuseOpenVideoInd(GSON.fromJson(json, TsdkOnEvtRefuseOpenVideoInd.class));
                }
            });
            put(2011, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCloseVideoInd(GSON.fromJson(json, TsdkOnEvtCloseVideoInd.class));
                }
            });
            put(2012, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtOpenVideoInd(GSON.fromJson(json, TsdkOnEvtOpenVideoInd.class));
                }
            });
            put(2013, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtRefreshViewInd(GSON.fromJson(json, TsdkOnEvtRefreshViewInd.class));
                }
            });
            put(2014, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCallRouteChange(GSON.fromJson(json, TsdkOnEvtCallRouteChange.class));
                }
            });
            put(2015, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtPlayMediaEnd(GSON.fromJson(json, TsdkOnEvtPlayMediaEnd.class));
                }
            });
            put(2016, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtSessionModified(GSON.fromJson(json, TsdkOnEvtSessionModified.class));
                }
            });
            put(2017, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtSessionCodec(GSON.fromJson(json, TsdkOnEvtSessionCodec.class));
                }
            });
            // Codes 2018 to 2021 and 2023 to 2027 have no entry, so they fall through onCallback
            // with no effect.
            put(2022, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtEndcallFailed(GSON.fromJson(json, TsdkOnEvtEndcallFailed.class));
                }
            });
            put(2028, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtStatisticLocalQos(GSON.fromJson(json, TsdkOnEvtStatisticLocalQos.class));
                }
            });
            put(2029, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtAuxSending(GSON.fromJson(json, TsdkOnEvtAuxSending.class));
                }
            });
            put(2030, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtAuxShareFailed(GSON.fromJson(json, TsdkOnEvtAuxShareFailed.class));
                }
            });
            put(2031, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtAuxDataRecving(GSON.fromJson(json, TsdkOnEvtAuxDataRecving.class));
                }
            });
            put(2032, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtAuxDataStopped(GSON.fromJson(json, TsdkOnEvtAuxDataStopped.class));
                }
            });
            put(2033, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtDecodeSuccess(GSON.fromJson(json, TsdkOnEvtDecodeSuccess.class));
                }
            });
            put(2034, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtNoStreamDuration(GSON.fromJson(json, TsdkOnEvtNoStreamDuration.class));
                }
            });
            put(2035, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtReferNotify(GSON.fromJson(json, TsdkonEvtReferNotify.class));
                }
            });
            put(2036, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtAuditDir(GSON.fromJson(json, TsdkonEvtAuditDir.class));
                }
            });
            put(2037, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtAuthTypeNotify(GSON.fromJson(json, TsdkOnEvtAuthType.class));
                }
            });
            put(2038, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCallDeviceStatusChange(GSON.fromJson(json, TsdkOnEvtCallDeviceStatusChange.class));
                }
            });
            put(2042, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    // Codes 2042, 2043 and 2045 parse straight into TsdkAudioNetQuality,
                    // TsdkVideoNetQuality and TsdkHowlMuteInfo rather than a TsdkOnEvt class, so
                    // their JSON must match those classes' own fields.
                    callback.onEvtAudioNetQualityResult(GSON.fromJson(json, TsdkAudioNetQuality.class));
                }
            });
            put(2043, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtVideoNetQualityResult(GSON.fromJson(json, TsdkVideoNetQuality.class));
                }
            });
            put(2045, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtHowlAutoMute(GSON.fromJson(json, TsdkHowlMuteInfo.class));
                }
            });
            // Conference codes start here; 3001 and 3042 parse into classes whose Param carries a
            // TsdkConfBaseInfo.
            put(3001, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtBookConfResult(GSON.fromJson(json, TsdkOnEvtBookConfResult.class));
                }
            });
            put(3002, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtQueryConfListResult(GSON.fromJson(json, TsdkOnEvtQueryConfListResult.class));
                }
            });
            // Codes 3003 and 3005 have no entry.
            put(3004, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtJoinConfResult(GSON.fromJson(json, TsdkOnEvtJoinConfResult.class));
                }
            });
            put(3006, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtEvvovexOperationResult(GSON.fromJson(json, TsdkOnEvtEvvovexOperationResult.class));
                }
            });
            put(3007, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtInfoAndStatusUpdate(GSON.fromJson(json, TsdkOnEvtInfoAndStatusUpdate.class));
                }
            });
            put(3008, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtSpeakerInd(GSON.fromJson(json, TsdkOnEvtSpeakerInd.class));
                }
            });
            put(3009, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtRequestConfRightFailed(GSON.fromJson(json, TsdkOnEvtRequestConfRightFailed.class));
                }
            });
            put(3010, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtConfIncomingInd(GSON.fromJson(json, TsdkOnEvtConfIncomingInd.class));
                }
            });
            // The jump from 3010 to 3042 leaves codes 3011 to 3041 unmapped.
            put(3042, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtConfBaseInfoInd(GSON.fromJson(json, TsdkOnEvtConfBaseInfoInd.class));
                }
            });
            put(3045, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtGetVmrListResult(GSON.fromJson(json, TsdkOnEvtGetVmrListResult.class));
                }
            });
            put(3046, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtSvcWatchInd(GSON.fromJson(json, TsdkOnEvtSvcWatchInd.class));
                }
            });
            put(3047, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtRequestAuditSiteSwitchResult(GSON.fromJson(json, TsdkOnEvtRequestAuditSiteSwitchResult.class));
                }
            });
            put(3048, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCancelConfResult(GSON.fromJson(json, TsdkOnEvtCancelConfResult.class));
                }
            });
            put(3049, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtTimeZoneListResult(GSON.fromJson(json, TsdkOnEvtTimeZoneResult.class));
                }
            });
            put(3050, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtCheckInResult(GSON.fromJson(json, TsdkOnEvtCheckInResult.class));
                }
            });
            put(3051, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtSvcWatchPolicyInd(GSON.fromJson(json, TsdkOnEvtSvcWatchPolicyInd.class));
                }
            });
            put(3052, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtUpdateVmrInfoResult(GSON.fromJson(json, TsdkOnEvtUpdateVmrInfoResult.class));
                }
            });
            put(3053, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtHandUpInd(GSON.fromJson(json, TsdkOnEvtHandUpInd.class));
                }
            });
            put(4001, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtLogUploadResult(GSON.fromJson(json, TsdkOnEvtLogUploadResult.class));
                }
            });
            put(4002, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtGetSTerminalInfoResult(GSON.fromJson(json, TsdkOnEvtGetSTerminalInfoResult.class));
                }
            });
            // 7001 and 7002 are the highest keys; any masked code above them finds no entry and is
            // dropped.
            put(7001, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtSearchLdapContactsResult(GSON.fromJson(json, TsdkOnEvtSearchLdapContactsResult.class));
                }
            });
            put(7002, new Consumer<String>() {
                @Override
                public void accept(String json) {
                    callback.onEvtLdapStartServiceResult(GSON.fromJson(json, TsdkOnEvtLdapStartServiceResult.class));
                }
            });
        }
    };

    /**
     * Stores the callback used for every later notification; since the field is final, it cannot
     * be replaced afterwards. A null argument is accepted and turns every onCallback into a no-op.
     * The map is already filled by the time this body runs.
     */
    public TsdkNotifyManager(TsdkNotifyCallback callback) {
        this.callback = callback;
    }


    /**
     * Entry point for each notification. It never reports whether the code was handled, so to the
     * caller an unknown code, a null callback and an empty payload all look the same.
     */
    public void onCallback(int notifyType, String json) {
        // Keeps only the low 16 bits, so higher bits in the incoming code do not affect routing.
        // Example: 0x000103EB masks to 0x03EB, which is 1003 and goes to onEvtAuthRefreshFailed.
        // -1 masks to 0xFFFF, which is 65535; it has no entry and is ignored.
        notifyType = 0x0000FFFF & notifyType;
        // Returning here keeps the consumers from calling a method on a null callback and keeps
        // Gson from seeing a null or empty string. A length is never negative, so the length test
        // only catches the empty string.
        if (callback == null || json == null || json.length() <= 0) {
            return;
        }
        // The masked int is boxed to Integer for the lookup, and a code without an entry returns
        // null.
        Consumer<String> consumer = INTEGER_CONSUMER_MAP.get(notifyType);
        if (consumer != null) {
            // Parsing and the callback both run on the current thread before onCallback returns.
            // Any exception from either propagates to the caller.
            consumer.accept(json);
        }
    }

}
