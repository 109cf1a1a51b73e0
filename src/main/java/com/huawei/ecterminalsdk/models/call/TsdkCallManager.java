/*
 * Wraps the native call engine behind one shared instance. Each device, preview, media and call
 * request is built as a request object, turned into JSON with the Gson instance from
 * AdaptJsonInterface, and sent through callJniCMD. The JSON reply is parsed back into a response
 * whose result code 0 means success. Non-zero results are logged and turned into a return value
 * (-1, null, or the raw code) instead of an exception. Successful startCall and startAnonymousCall
 * build a TsdkCall and register it in callMap by call id, where getCallByCallId finds it and
 * removeCallFromMap drops it.
 */
package com.huawei.ecterminalsdk.models.call;

import android.text.TextUtils;

import com.huawei.ecterminalsdk.TsdkCommonResponse;
import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkCallStreamInfo;
import com.huawei.ecterminalsdk.base.TsdkCloseVideoPreview;
import com.huawei.ecterminalsdk.base.TsdkDeviceInfo;
import com.huawei.ecterminalsdk.base.TsdkDeviceType;
import com.huawei.ecterminalsdk.base.TsdkGetCallStreamInfo;
import com.huawei.ecterminalsdk.base.TsdkGetDevices;
import com.huawei.ecterminalsdk.base.TsdkGetMicIndex;
import com.huawei.ecterminalsdk.base.TsdkGetMobileAudioRoute;
import com.huawei.ecterminalsdk.base.TsdkGetSpeakIndex;
import com.huawei.ecterminalsdk.base.TsdkGetSpeakVolume;
import com.huawei.ecterminalsdk.base.TsdkGetVideoIndex;
import com.huawei.ecterminalsdk.base.TsdkLogHelper;
import com.huawei.ecterminalsdk.base.TsdkMobileAuidoRoute;
import com.huawei.ecterminalsdk.base.TsdkOpenVideoPreview;
import com.huawei.ecterminalsdk.base.TsdkSetAutoAdjustBandwidth;
import com.huawei.ecterminalsdk.base.TsdkSetMicIndex;
import com.huawei.ecterminalsdk.base.TsdkSetMobileAudioRoute;
import com.huawei.ecterminalsdk.base.TsdkSetSpeakIndex;
import com.huawei.ecterminalsdk.base.TsdkSetSpeakVolume;
import com.huawei.ecterminalsdk.base.TsdkSetVideoIndex;
import com.huawei.ecterminalsdk.base.TsdkStartAnonymousCall;
import com.huawei.ecterminalsdk.base.TsdkStartCall;
import com.huawei.ecterminalsdk.base.TsdkStartPlayMedia;
import com.huawei.ecterminalsdk.base.TsdkStopPlayMedia;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TsdkCallManager {
    private static final String TAG = TsdkCallManager.class.getSimpleName();

    /**
     * Lazily created singleton, assigned only inside getObject.
     */
    private static TsdkCallManager object = null;

    /**
     * Taken once per manager; it supplies both the Gson serializer and the JNI service, so every
     * request below goes through the same pair.
     */
    private AdaptJsonInterface jsonIf = AdaptJsonInterface.getIns();

    /**
     * Calls known to this manager, keyed by call id. The synchronized wrapper makes each single
     * put, get or remove atomic; iterating over it would still need a lock on the map itself.
     */
    private Map<Integer, TsdkCall> callMap = Collections.synchronizedMap(new HashMap<Integer, TsdkCall>());

    /**
     * Held only for callers through setBfcpCallIndex and getBfcpCallIndex; nothing in this class
     * derives or reads it otherwise, and it starts at 0.
     */
    private int bfcpCallIndex = 0;

    // 单例
    public static synchronized TsdkCallManager getObject() {
        // getObject is static synchronized, so two threads cannot both see null here and create
        // two managers.
        if (null == object) {
            object = new TsdkCallManager();
        }

        return object;
    }

    // CloseVideoPreview关闭视频预览
    public int closeVideoPreview() {
        TsdkCloseVideoPreview req = new TsdkCloseVideoPreview();
        String reqJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-closeVideoPreview");
        String respJson = jsonIf.getIfService().callJniCMD(reqJson);
        TsdkCommonResponse rsp = jsonIf.getIfGson().fromJson(respJson, TsdkCommonResponse.class);
        // A non-zero code is only logged; the raw code is returned either way, so the caller gets
        // the exact native result rather than a flag.
        if (0 != rsp.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-closeVideoPreview failed,result:" + rsp.getResult());
        }
        return rsp.getResult();
    }

    public int getBfcpCallIndex() {
        return bfcpCallIndex;
    }

    public TsdkCall getCallByCallId(int callID) {
        // The int is boxed to an Integer key; null comes back for an id that was never registered
        // or has been removed.
        return callMap.get(callID);
    }

    // GetCallStreamInfo获取通话中当前的流信息
    public TsdkCallStreamInfo getCallStreamInfo(int callId) {
        TsdkCallStreamInfo info = null;
        TsdkGetCallStreamInfo req = new TsdkGetCallStreamInfo(callId);
        String strJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-getCallStreamInfo,callid:"
                + (String)TsdkLogHelper.sensitiveInfoFilter(callId).get());
        String rspJson = jsonIf.getIfService().callJniCMD(strJson);
        TsdkGetCallStreamInfo.Response rsp = jsonIf.getIfGson().fromJson(rspJson,
                TsdkGetCallStreamInfo.Response.class);
        // On a non-zero result info stays null, so a null return means the native query failed.
        if (0 != rsp.result) {
            TsdkLogUtil.eLog(TAG, "API-getCallStreamInfo failed,result:" + rsp.result);
        } else {
            TsdkLogUtil.iLog(TAG, "rsp.param.callStreamInfo:" + rsp.param.callStreamInfo);
            info = rsp.param.callStreamInfo;
        }
        return info;
    }

    // GetDevices获取指定类型的设备列表
    public List<TsdkDeviceInfo> getDevices(TsdkDeviceType deviceType) {
        List<TsdkDeviceInfo> deviceInfos = null;

        // A null type is rejected locally with no native call and yields null, the same value as a
        // native failure, so callers cannot tell the two apart.
        if ( null == deviceType)
        {
            TsdkLogUtil.eLog(TAG, "API-getDevices,deviceType is null");
        }
        else {
            TsdkGetDevices req = new TsdkGetDevices(deviceType);
            String strJson = jsonIf.getIfGson().toJson(req);
            TsdkLogUtil.iLog(TAG, "API-getDevices,deviceType:" + deviceType.getIndex());
            String rspJson = jsonIf.getIfService().callJniCMD(strJson);
            TsdkGetDevices.Response rsp = jsonIf.getIfGson().fromJson(rspJson, TsdkGetDevices.Response.class);
            if (0 != rsp.result) {
                TsdkLogUtil.eLog(TAG, "API-getDevices failed,result:" + rsp.result);
            } else {
                // The list is returned as parsed from the reply, without copying or filtering.
                deviceInfos = rsp.param.deviceInfo;
            }
        }
        return deviceInfos;
    }

    // GetMicIndex获取当前麦克风列表索引
    int getMicIndex() {
        int micIndex = -1;
        TsdkGetMicIndex req = new TsdkGetMicIndex();
        String strJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-getMicIndex");
        String rspJson = jsonIf.getIfService().callJniCMD(strJson);
        TsdkGetMicIndex.Response rsp = jsonIf.getIfGson().fromJson(rspJson, TsdkGetMicIndex.Response.class);
        if (0 != rsp.result) {
            TsdkLogUtil.eLog(TAG, "API-getMicIndex failed,result:" + rsp.result);
        } else {
            micIndex = rsp.param.index;
        }
        return micIndex;
    }

    // GetMobileAudioRoute获取移动端当前设置的音频输出
    public TsdkMobileAuidoRoute getMobileAudioRoute() {
        TsdkMobileAuidoRoute route = null;

        TsdkGetMobileAudioRoute req = new TsdkGetMobileAudioRoute();
        String strJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-getMobileAudioRoute");
        String rspJson = jsonIf.getIfService().callJniCMD(strJson);
        TsdkGetMobileAudioRoute.Response rsp = jsonIf.getIfGson().fromJson(rspJson,
                TsdkGetMobileAudioRoute.Response.class);
        if (0 != rsp.result) {
            TsdkLogUtil.eLog(TAG, "API-getMobileAudioRoute failed,result:" + rsp.result);
        } else {
            // The raw route value in the reply is mapped to the enum with enumOf; on failure route
            // stays null.
            route = TsdkMobileAuidoRoute.enumOf(rsp.param.route);
        }
        return route;
    }

    // GetSpeakIndex获取当前扬声器列表索引
    int getSpeakIndex() {
        int speakIndex = -1;
        TsdkGetSpeakIndex req = new TsdkGetSpeakIndex();
        String strJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-getSpeakIndex");
        String rspJson = jsonIf.getIfService().callJniCMD(strJson);
        TsdkGetSpeakIndex.Response rsp = jsonIf.getIfGson().fromJson(rspJson, TsdkGetSpeakIndex.Response.class);
        if (0 != rsp.result) {
            TsdkLogUtil.eLog(TAG, "API-getSpeakIndex failed,result:" + rsp.result);
        } else {
            speakIndex = rsp.param.index;
        }
        return speakIndex;
    }

    // GetSpeakVolume获取当前扬声器的音量大小
    public int getSpeakVolume() {
        // -1 marks a failed query; a successful reply's volume is returned as is.
        int volume = -1;
        TsdkGetSpeakVolume req = new TsdkGetSpeakVolume();
        String strJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-getSpeakVolume");
        String rspJson = jsonIf.getIfService().callJniCMD(strJson);
        TsdkGetSpeakVolume.Response rsp = jsonIf.getIfGson().fromJson(rspJson, TsdkGetSpeakVolume.Response.class);
        if (0 != rsp.result) {
            TsdkLogUtil.eLog(TAG, "API-getSpeakVolume failed,result:" + rsp.result);
        } else {
            volume = rsp.param.volume;
        }
        return volume;
    }

    // GetVideoIndex获取当前摄像头列表索引
    int getVideoIndex() {
        int videoIndex = -1;
        TsdkGetVideoIndex req = new TsdkGetVideoIndex();
        String strJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-getVideoIndex");
        String rspJson = jsonIf.getIfService().callJniCMD(strJson);
        TsdkGetVideoIndex.Response rsp = jsonIf.getIfGson().fromJson(rspJson, TsdkGetVideoIndex.Response.class);
        if (0 != rsp.result) {
            TsdkLogUtil.eLog(TAG, "API-getVideoIndex failed,result:" + rsp.result);
        } else {
            videoIndex = rsp.param.index;
        }
        return videoIndex;
    }

    // OpenVideoPreview打开本地视频预览
    public int openVideoPreview(int intPreviewIndex, int intHandle) {
        // Index and handle are forwarded unchanged; neither is range-checked here, so invalid
        // values are left for the native side to reject through its result code.
        TsdkOpenVideoPreview req = new TsdkOpenVideoPreview(intPreviewIndex, intHandle);
        String reqJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-openVideoPreview,index:" + intPreviewIndex + "-handle:" + intHandle);
        String RespJson = jsonIf.getIfService().callJniCMD(reqJson);
        TsdkCommonResponse rsp = jsonIf.getIfGson().fromJson(RespJson, TsdkCommonResponse.class);
        if (0 != rsp.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-openVideoPreview failed,result:" + rsp.getResult());
        }
        return rsp.getResult();
    }

    // 插入CallMap
    public void putCallMap(TsdkCall call) {
        // The key comes from the call's own info, so call and its info must be non-null. Map.put
        // replaces any earlier call stored under the same id.
        callMap.put(call.getCallInfo().getCallId(), call);
    }

    // 将通话从Map移除
    public void removeCallFromMap(TsdkCall call) {
        // A null call is ignored here. Removal uses the id currently in the call's info, so that
        // id must still match the one used when the call was stored.
        if (null != call) {
            callMap.remove(call.getCallInfo().getCallId());
        }
    }

    // SetAutoAdjustBandwidth设置是否自动调整带宽
    public int setAutoAdjustBandwidth(int intAutoAdjustFlag) {
        // The flag is sent as the int it is given, with no conversion to a boolean.
        TsdkSetAutoAdjustBandwidth req = new TsdkSetAutoAdjustBandwidth(intAutoAdjustFlag);
        String strJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-setAutoAdjustBandwidth,enable" + intAutoAdjustFlag);
        String rspJosn = jsonIf.getIfService().callJniCMD(strJson);
        TsdkCommonResponse rsp = jsonIf.getIfGson().fromJson(rspJosn, TsdkCommonResponse.class);
        if (0 != rsp.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-setAutoAdjustBandwidth failed,result:" + rsp.getResult());
        }
        return rsp.getResult();
    }

    public void setBfcpCallIndex(int bfcpCallIndex) {
        this.bfcpCallIndex = bfcpCallIndex;
    }

    // SetMicIndex设置麦克风列表索引
    int setMicIndex(int intMicIndex) {
        TsdkSetMicIndex req = new TsdkSetMicIndex(intMicIndex);
        String reqJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-setMicIndex,index:" + intMicIndex);
        String RespJson = jsonIf.getIfService().callJniCMD(reqJson);
        TsdkCommonResponse rsp = jsonIf.getIfGson().fromJson(RespJson, TsdkCommonResponse.class);
        if (0 != rsp.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-setMicIndex failed,result:" + rsp.getResult());
        }
        return rsp.getResult();
    }

    // SetMobileAudioRoute设置移动端的音频输出
    public int setMobileAudioRoute(TsdkMobileAuidoRoute route) {
        int ret = -1;

        // A null route returns -1 without reaching the native engine; otherwise ret carries the
        // native result code.
        if ( null == route)
        {
            TsdkLogUtil.iLog(TAG, "API-setMobileAudioRoute,route is null");
        }
        else {
            TsdkSetMobileAudioRoute req = new TsdkSetMobileAudioRoute(route);
            String strJson = jsonIf.getIfGson().toJson(req);
            TsdkLogUtil.iLog(TAG, "API-setMobileAudioRoute,route:" + route.getIndex());
            String rspJson = jsonIf.getIfService().callJniCMD(strJson  );
            TsdkCommonResponse rsp = jsonIf.getIfGson().fromJson(rspJson, TsdkCommonResponse.class);
            if (0 != rsp.getResult()) {
                TsdkLogUtil.eLog(TAG, "API-setMobileAudioRoute failed,result:" + rsp.getResult());
            }

            // ret is set after logging, so a failing code is both logged and returned.
            ret = rsp.getResult();
        }
        return ret;
    }

    // SetSpeakIndex设置当前扬声器列表索引
    int setSpeakIndex(int intSpeakerIndex) {
        TsdkSetSpeakIndex req = new TsdkSetSpeakIndex(intSpeakerIndex);
        String reqJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-setSpeakIndex,index:" + intSpeakerIndex);
        String RespJson = jsonIf.getIfService().callJniCMD(reqJson);
        TsdkCommonResponse rsp = jsonIf.getIfGson().fromJson(RespJson, TsdkCommonResponse.class);
        if (0 != rsp.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-setSpeakIndex failed,result:" + rsp.getResult());
        }
        return rsp.getResult();
    }

    // SetSpeakVolume设置当前扬声器的音量大小
    public int setSpeakVolume(int intVolume) {
        TsdkSetSpeakVolume req = new TsdkSetSpeakVolume(intVolume);
        String strJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-setSpeakVolume,volume:" + intVolume);
        String rspJson = jsonIf.getIfService().callJniCMD(strJson);
        TsdkCommonResponse rsp = jsonIf.getIfGson().fromJson(rspJson, TsdkCommonResponse.class);
        if (0 != rsp.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-setSpeakVolume failed,result:" + rsp.getResult());
        }
        return rsp.getResult();
    }

    // SetVideoIndex设置当前视频列表索引
    int setVideoIndex(int intVideoIndex) {
        TsdkSetVideoIndex req = new TsdkSetVideoIndex(intVideoIndex);
        String reqJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-setVideoIndex,index:" + intVideoIndex);
        String RespJson = jsonIf.getIfService().callJniCMD(reqJson);
        TsdkCommonResponse rsp = jsonIf.getIfGson().fromJson(RespJson, TsdkCommonResponse.class);
        if (0 != rsp.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-setVideoIndex failed,result:" + rsp.getResult());
        }
        return rsp.getResult();
    }

    // StartAnonymousCall发匿名呼叫
    public TsdkCall startAnonymousCall(String calleeNumber, boolean isVideo) {
        TsdkCall call = null;
        // TextUtils.isEmpty rejects both null and the empty string, and returns a null call
        // without any native request.
        if (TextUtils.isEmpty(calleeNumber)) {
            TsdkLogUtil.eLog(TAG, "API-startAnonymousCall calleeNumber is null");
            call = null;
        } else {
            // The boolean is mapped to the integer flag the request carries: true becomes 1, false
            // becomes 0.
            TsdkStartAnonymousCall req = new TsdkStartAnonymousCall(calleeNumber, isVideo ? 1 : 0);
            String strJson = jsonIf.getIfGson().toJson(req);
            TsdkLogUtil.iLog(TAG, "API-startAnonymousCall,calleeNumber:"
                    + (String)TsdkLogHelper.sensitiveInfoFilter(calleeNumber).get() + "-isVideo:" + isVideo);
            String rspJson = jsonIf.getIfService().callJniCMD(strJson);
            // The reply is parsed with the same response type as startCall, so both read the new
            // call id from param.callId.
            TsdkStartCall.Response rsp = jsonIf.getIfGson().fromJson(rspJson,
                    TsdkStartCall.Response.class);
            if (0 != rsp.result) {
                TsdkLogUtil.eLog(TAG, "API-startAnonymousCall failed,result:" + rsp.result);
            } else {
                // The call info is filled locally from the arguments plus the returned id, and
                // isCaller is set to 1 for an outgoing call. For example, callee "1001" with
                // isVideo true and a reply id of 5 gives callId 5, peer "1001", isVideoCall 1, and
                // a map entry under key 5.
                TsdkCallInfo callInfo = new TsdkCallInfo();
                callInfo.setCallId(rsp.param.callId);
                callInfo.setPeerNumber(calleeNumber);
                callInfo.setIsVideoCall(isVideo ? 1 : 0);
                callInfo.setIsCaller(1);

                call = new TsdkCall(callInfo);
                putCallMap(call);
            }

        }
        return call;
    }

    // 主叫呼叫
    public synchronized TsdkCall startCall(String calleeNumber, boolean isVideo, String calleeName) {
        TsdkCall call = null;
        // Only null is rejected here. Unlike startAnonymousCall, an empty number is still sent to
        // the native engine.
        if (calleeNumber == null) {
            TsdkLogUtil.eLog(TAG, "API-startCall,calleeNumber is null!");
            call = null;
        } else {
            // calleeName is passed through unchecked and may be null.
            TsdkStartCall req = new TsdkStartCall(calleeNumber, isVideo ? 1 : 0, calleeName);
            String strJson = jsonIf.getIfGson().toJson(req);
            TsdkLogUtil.iLog(TAG, "API-startCall,calleeNumber:" + (String)TsdkLogHelper.sensitiveInfoFilter(calleeNumber).get()
                    + "-isVideo:" + isVideo + "-calleeName:" + calleeName);
            String rspJson = jsonIf.getIfService().callJniCMD(strJson);
            TsdkStartCall.Response rsp = jsonIf.getIfGson().fromJson(rspJson, TsdkStartCall.Response.class);
            if (0 != rsp.result) {
                TsdkLogUtil.eLog(TAG, "API-startCall failed,result:" + rsp.result);
            } else {
                // Built the same way as in startAnonymousCall: the new id from the reply, the
                // number as given, the video flag as 1 or 0, and isCaller 1, then registered in
                // callMap.
                TsdkCallInfo callInfo = new TsdkCallInfo();
                callInfo.setCallId(rsp.param.callId);
                callInfo.setPeerNumber(calleeNumber);
                callInfo.setIsVideoCall(isVideo ? 1 : 0);
                callInfo.setIsCaller(1);

                call = new TsdkCall(callInfo);
                putCallMap(call);
            }

        }
        return call;
    }

    // StartPlayMedia开始播放音频文件
    public int startPlayMedia(int playCount, String playFile) {
        int playHandle = -1;
        // A null or empty file name returns -1 without a native request, the same value as a
        // native failure.
        if (TextUtils.isEmpty(playFile)) {
            TsdkLogUtil.eLog(TAG, "API-startPlayMedia,playFile is null");
            playHandle = -1;
        } else {
            // playCount is forwarded unchanged; this method gives it no meaning or range check.
            TsdkStartPlayMedia req = new TsdkStartPlayMedia(playCount, playFile);
            String strJson = jsonIf.getIfGson().toJson(req);
            TsdkLogUtil.iLog(TAG, "API-startPlayMedia,loops:" + playCount
                    + "-playFile:" + (String)TsdkLogHelper.sensitiveInfoFilter(playFile).get());
            String rspJson = jsonIf.getIfService().callJniCMD(strJson);
            TsdkStartPlayMedia.Response rsp = jsonIf.getIfGson().fromJson(rspJson,
                    TsdkStartPlayMedia.Response.class);
            if (0 != rsp.result) {
                TsdkLogUtil.eLog(TAG, "API-startPlayMedia failed,result:" + rsp.result);
            } else {
                // This handle is what stopPlayMedia expects later to stop this playback.
                playHandle = rsp.param.playHandle;
            }
        }
        return playHandle;
    }

    // StopPlayMedia停止播放音频文件
    public int stopPlayMedia(int playHandle) {
        // The handle is not checked here, so a -1 returned by a failed startPlayMedia is still
        // sent to the native engine, and its result code is returned.
        TsdkStopPlayMedia req = new TsdkStopPlayMedia(playHandle);
        String strJson = jsonIf.getIfGson().toJson(req);
        TsdkLogUtil.iLog(TAG, "API-stopPlayMedia,handle:" + playHandle);
        String rspJson = jsonIf.getIfService().callJniCMD(strJson);
        TsdkCommonResponse rsp = jsonIf.getIfGson().fromJson(rspJson, TsdkCommonResponse.class);
        if (0 != rsp.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-stopPlayMedia failed,result:" + rsp.getResult());
        }
        return rsp.getResult();
    }
}
