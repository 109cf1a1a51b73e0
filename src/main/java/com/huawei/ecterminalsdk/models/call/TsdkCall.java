/*
 * Each call operation builds a request object from the current call's id and arguments, serializes
 * it to JSON with the shared Gson instance, and hands the string to the native command bridge
 * through callJniCMD. The JSON reply is parsed into TsdkCommonResponse, and its result code (0 for
 * success) is returned to the caller. A nonzero result is only logged, never thrown. Methods that
 * take an object or list check it first and return -1 without touching the native layer when it is
 * null (or, for lists, empty). The call id is read from callInfo on every invocation, so
 * setCallInfo changes which call all later requests target.
 */
package com.huawei.ecterminalsdk.models.call;

import android.text.TextUtils;

import com.huawei.ecterminalsdk.TsdkCommonResponse;
import com.huawei.ecterminalsdk.base.TsdkAcceptCall;
import com.huawei.ecterminalsdk.base.TsdkAddSvcVideoWindow;
import com.huawei.ecterminalsdk.base.TsdkAddVideo;
import com.huawei.ecterminalsdk.base.TsdkAllSvcVideoWindow;
import com.huawei.ecterminalsdk.base.TsdkAllSvcWndInfoBean;
import com.huawei.ecterminalsdk.base.TsdkAuxStartData;
import com.huawei.ecterminalsdk.base.TsdkAuxStopData;
import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkDelVideo;
import com.huawei.ecterminalsdk.base.TsdkDtmfTone;
import com.huawei.ecterminalsdk.base.TsdkEndCall;
import com.huawei.ecterminalsdk.base.TsdkLogHelper;
import com.huawei.ecterminalsdk.base.TsdkMuteMic;
import com.huawei.ecterminalsdk.base.TsdkMuteSpeaker;
import com.huawei.ecterminalsdk.base.TsdkRemoveSvcVideoWindow;
import com.huawei.ecterminalsdk.base.TsdkReplyAddVideo;
import com.huawei.ecterminalsdk.base.TsdkSendDtmf;
import com.huawei.ecterminalsdk.base.TsdkSetAllSvcVideoWindow;
import com.huawei.ecterminalsdk.base.TsdkSetCameraPicture;
import com.huawei.ecterminalsdk.base.TsdkSetCaptureRotation;
import com.huawei.ecterminalsdk.base.TsdkSetDisplayRotation;
import com.huawei.ecterminalsdk.base.TsdkSetVideoOrient;
import com.huawei.ecterminalsdk.base.TsdkSetVideoRender;
import com.huawei.ecterminalsdk.base.TsdkSetVideoWindow;
import com.huawei.ecterminalsdk.base.TsdkSvcVideoWndInfo;
import com.huawei.ecterminalsdk.base.TsdkUpdateSvcVideoWindow;
import com.huawei.ecterminalsdk.base.TsdkVideoControl;
import com.huawei.ecterminalsdk.base.TsdkVideoCtrlInfo;
import com.huawei.ecterminalsdk.base.TsdkVideoOrient;
import com.huawei.ecterminalsdk.base.TsdkVideoRenderInfo;
import com.huawei.ecterminalsdk.base.TsdkVideoWndInfo;
import com.huawei.ecterminalsdk.base.TsdkVideoWndType;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * * Call类，用于处理呼叫相关接口
 * **/
public class TsdkCall {
    /**
     * Log tag for every info and error line this class writes, so the entries can be filtered by
     * class name.
     */
    private static final String TAG = TsdkCall.class.getSimpleName();

    /**
     * Holds the call identity whose id goes into every request. It must be non-null whenever a
     * request method runs, because each one calls getCallId on it without a check.
     */
    private TsdkCallInfo callInfo;

    /**
     * Shared adapter obtained once in the constructor. It supplies both the Gson used for request
     * and reply conversion and the service that runs native commands.
     */
    private AdaptJsonInterface jsonIf;

    /**
     * Stores the given call info as is and caches the adapter singleton. No request is sent here,
     * so building a TsdkCall has no effect on the call itself.
     */
    public TsdkCall(TsdkCallInfo callInfo) {
        jsonIf = AdaptJsonInterface.getIns();
        this.callInfo = callInfo;
    }

    /**
     * 接听Call
     *
     * @param isVideo true-视频接听，false-语音接听
     */
    public int answerCall(boolean isVideo) {
        // The boolean is sent as an integer flag: true becomes 1 (answer with video) and false
        // becomes 0 (answer with audio only).
        TsdkAcceptCall acceptCall = new TsdkAcceptCall(callInfo.getCallId(), isVideo ? 1 : 0);
        String param = jsonIf.getIfGson().toJson(acceptCall);
        TsdkLogUtil.iLog(TAG, "API-answerCall,isVideo" + isVideo);
        // The native layer takes the whole command as one JSON string and returns its answer as
        // another JSON string. The answer is decoded on the next line.
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        // Failure is only logged; the raw nonzero code is returned so the caller can decide how to
        // react.
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-answerCall failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 结束Call
     */
    public int endCall() {
        TsdkEndCall endCall = new TsdkEndCall(callInfo.getCallId());
        String param = jsonIf.getIfGson().toJson(endCall);
        // The raw call id is logged here, whereas addVideo and delVideo pass it through
        // sensitiveInfoFilter first.
        TsdkLogUtil.iLog(TAG, "API-endCall,call id:" + callInfo.getCallId());
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-endCall failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * Mute/Unmute the microphone.  静音/解除静音 麦克风
     *
     * @param isMuted TRUE-mute，FALSE-unmute.
     */
    public int muteMic(boolean isMuted) {
        // Mute is encoded as 1 and unmute as 0, in the same way as the video flag in answerCall.
        TsdkMuteMic muteMic = new TsdkMuteMic(callInfo.getCallId(), isMuted ? 1 : 0);
        String param = jsonIf.getIfGson().toJson(muteMic);
        TsdkLogUtil.iLog(TAG, "API-muteMic,isMute:" + isMuted);
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-muteMic failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * Mute/Unmute the speaker. 设置 扬声器 静音/非静音
     *
     * @param isMuted TRUE-mute，FALSE-unmute.
     */
    public int muteSpeaker(boolean isMuted) {
        // Same 1/0 encoding as muteMic, but the request type targets the speaker rather than the
        // microphone.
        TsdkMuteSpeaker muteSpeaker = new TsdkMuteSpeaker(callInfo.getCallId(), isMuted ? 1 : 0);
        String param = jsonIf.getIfGson().toJson(muteSpeaker);
        TsdkLogUtil.iLog(TAG, "API-muteSpeaker,isMute:" + isMuted);
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-muteSpeaker failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 答复呼叫升级视频请求
     *
     * @param isAccept TRUE-接受，FALSE-拒绝
     */
    public int replyAddVideo(boolean isAccept) {
        // The constructor takes the accept flag (1 accept, 0 reject) before the call id, the
        // reverse of most other request types here.
        TsdkReplyAddVideo replyAddVideo = new TsdkReplyAddVideo(isAccept ? 1 : 0, callInfo.getCallId());
        String param = jsonIf.getIfGson().toJson(replyAddVideo);
        TsdkLogUtil.iLog(TAG, "API-replyAddVideo,isAccept:" + isAccept);
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-replyAddVideo failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 发送DTMF
     *
     * @param dtmfTone TSDK_DTMF_TONE
     */
    public int sendDtmf(TsdkDtmfTone dtmfTone) {
        // A null tone is refused with -1 before any request is built. Unlike the other guards,
        // this one logs at info level.
        if (dtmfTone == null) {
            TsdkLogUtil.iLog(TAG, "API-sendDtmf,tone is null");
            return -1;
        }
        TsdkSendDtmf sendDtmf = new TsdkSendDtmf(callInfo.getCallId(), dtmfTone);
        String param = jsonIf.getIfGson().toJson(sendDtmf);
        // Only the tone's index is logged, not the whole object.
        TsdkLogUtil.iLog(TAG, "API-sendDtmf,TsdkDtmfTone:" + dtmfTone.getIndex());
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-sendDtmf failed. result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 设置视频显示的窗口
     *
     * @param wndInfoList 一个多个视频窗口信息
     * @return 0表示成功 ，非0失败
     */
    public int setVideoWindow(List<TsdkVideoWndInfo> wndInfoList) {
        // The window count is sent next to the list itself. For example, a list of two window
        // descriptors produces a count of 2. A null or empty list skips the native call and
        // returns -1.
        if (wndInfoList != null && wndInfoList.size() != 0) {
            TsdkSetVideoWindow setVideoWindow = new TsdkSetVideoWindow(wndInfoList.size(), callInfo.getCallId(), wndInfoList);
            String param = jsonIf.getIfGson().toJson(setVideoWindow);
            TsdkLogUtil.iLog(TAG, "API-setVideoWindow,list:" + TsdkLogHelper.listMakeUp(wndInfoList));
            String ret = jsonIf.getIfService().callJniCMD(param);
            TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
            if (des.getResult() != 0) {
                // Unlike the other methods, this one logs the full reply string rather than just
                // the result code, so any extra fields in the reply show up in the log.
                TsdkLogUtil.eLog(TAG, "API-setVideoWindow failed,result:" + ret);
            }
            return des.getResult();
        } else {
            TsdkLogUtil.eLog(TAG, "API-setVideoWindow list is null or size==0");
            return -1;
        }
    }

    /**
     * 增加视频
     */
    public int addVideo() {
        TsdkAddVideo addVideo = new TsdkAddVideo(callInfo.getCallId());
        String param = jsonIf.getIfGson().toJson(addVideo);
        // The call id goes through sensitiveInfoFilter before it is logged, and the filtered value
        // is read with get().
        TsdkLogUtil.iLog(TAG, "API-addVideo,call id:" + TsdkLogHelper.sensitiveInfoFilter(callInfo.getCallId()).get());
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-addVideo failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 删除视频
     */
    public int delVideo() {
        // Builds the counterpart of addVideo's request from the same call id.
        TsdkDelVideo delVideo = new TsdkDelVideo(callInfo.getCallId());
        String param = jsonIf.getIfGson().toJson(delVideo);
        TsdkLogUtil.iLog(TAG, "API-delVideo,call id:" + TsdkLogHelper.sensitiveInfoFilter(callInfo.getCallId()).get());
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-delVideo failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 设置视频屏幕旋转角度
     *
     * @param wndType TsdkVideoWndType
     * @param angle   渲染图像的角度
     */
    public int setDisplayRotation(TsdkVideoWndType wndType, int angle) {
        // A null window type is refused with -1, since its index is needed both for the request
        // and for the log line.
        if (wndType == null) {
            TsdkLogUtil.eLog(TAG, "API-setDisplayRotation,windowType is null");
            return -1;
        }
        // The angle is passed through without any range check, so validation of values such as 0,
        // 90, 180 or 270 is left to the native layer.
        TsdkSetDisplayRotation setDisplayRotation = new TsdkSetDisplayRotation(callInfo.getCallId(), angle, wndType);
        String param = jsonIf.getIfGson().toJson(setDisplayRotation);
        TsdkLogUtil.iLog(TAG, "API-setDisplayRotation,windowType:" + wndType.getIndex() + "-displayRotation:" + angle);
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-setDisplayRotation failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 获取当前呼叫的CallInfo
     *
     * @return TsdkCallInfo or null
     */
    public TsdkCallInfo getCallInfo() {
        // Returns the stored reference itself, which is whatever the constructor or the last
        // setCallInfo supplied.
        return this.callInfo;
    }

    /**
     * 更新 CallInfo
     *
     * @param callInfo CallInfo
     */
    public void setCallInfo(TsdkCallInfo callInfo) {
        // Replaces the call identity. Every later request method reads its call id from this new
        // value.
        this.callInfo = callInfo;
    }

    /**
     * 设置视频窗口显示类型
     *
     * @param videoWndInfo TsdkVideoRenderInfo
     */
    public int setVideoRender(TsdkVideoRenderInfo videoWndInfo) {
        // A null render description is refused with -1 before its toString is used for logging.
        if (videoWndInfo == null) {
            TsdkLogUtil.eLog(TAG, "API-setVideoRender,videoRender is null");
            return -1;
        }
        TsdkSetVideoRender videoRender = new TsdkSetVideoRender(callInfo.getCallId(), videoWndInfo);
        String param = jsonIf.getIfGson().toJson(videoRender);
        // The whole render description is logged through its toString.
        TsdkLogUtil.iLog(TAG, "API-setVideoRender,videoRender:" + videoWndInfo.toString());
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-setVideoRender failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 启动辅流共享
     */
    public int startAuxData() {
        // Needs only the call id. Whether auxiliary sharing can actually start is decided by the
        // native layer and reported in the result code.
        TsdkAuxStartData auxStartData = new TsdkAuxStartData(callInfo.getCallId());
        String param = jsonIf.getIfGson().toJson(auxStartData);
        TsdkLogUtil.iLog(TAG, "API-startAuxData");
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-startAuxData failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 停止辅流共享
     */
    public int stopAuxData() {
        // Mirrors startAuxData with the stop request type.
        TsdkAuxStopData auxStopData = new TsdkAuxStopData(callInfo.getCallId());
        String param = jsonIf.getIfGson().toJson(auxStopData);
        TsdkLogUtil.iLog(TAG, "API-stopAuxData");
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-stopAuxData failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 设置视频控制信息
     */
    public int videoControl(TsdkVideoCtrlInfo videoCtrlInfo) {
        // A null control description is refused with -1.
        if (videoCtrlInfo == null) {
            TsdkLogUtil.eLog(TAG, "API-videoControl,videoCtrlInfo is null");
            return -1;
        }
        // The argument order here is control info first, then call id.
        TsdkVideoControl videoCtrl = new TsdkVideoControl(videoCtrlInfo, callInfo.getCallId());
        String param = jsonIf.getIfGson().toJson(videoCtrl);
        TsdkLogUtil.iLog(TAG, "API-videoControl,videoCtrlInfo:" + videoCtrlInfo.toString());
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-videoControl failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 设置捕获端的旋转角度
     *
     * @param cameraIndex     摄像头索引
     * @param captureRotation 捕获端的旋转角度
     */
    public int setCaptureRotation(int cameraIndex, int captureRotation) {
        // Neither the camera index nor the rotation is checked; both are forwarded as given.
        TsdkSetCaptureRotation setCaptureRotation = new TsdkSetCaptureRotation(callInfo.getCallId(), cameraIndex, captureRotation);
        String param = jsonIf.getIfGson().toJson(setCaptureRotation);
        TsdkLogUtil.iLog(TAG, "API-setCaptureRotation,cameraIndex:" + cameraIndex + "-captureRotation:" + captureRotation);
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-setCaptureRotation failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 设置自定义视频图片
     *
     * @param fileName 图片文件名
     */
    public int setCameraPicture(String fileName) {
        // TextUtils.isEmpty covers both null and "", so either one returns -1.
        if (TextUtils.isEmpty(fileName)) {
            TsdkLogUtil.eLog(TAG, "API-setCameraPicture,fileName is null");
            return -1;
        }
        TsdkSetCameraPicture setCameraPicture = new TsdkSetCameraPicture(callInfo.getCallId(), fileName);
        String param = jsonIf.getIfGson().toJson(setCameraPicture);
        // The file name is passed through sensitiveInfoFilter before logging, though the request
        // itself carries the unfiltered name.
        TsdkLogUtil.iLog(TAG, "API-setCameraPicture,fileName:" + TsdkLogHelper.sensitiveInfoFilter(fileName).get());
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-setCameraPicture failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 设置视频方向
     *
     * @param cameraIndex 摄像头索引
     * @param videoOrient 视频方向
     */
    public int setVideoOrient(int cameraIndex, TsdkVideoOrient videoOrient) {
        // A null orientation is refused with -1. The camera index is not checked.
        if (videoOrient == null) {
            TsdkLogUtil.eLog(TAG, "API-setVideoOrient,orient is null");
            return -1;
        }
        // The request takes call id, then orientation, then camera index, which differs from the
        // order of this method's parameters.
        TsdkSetVideoOrient setVideoOrient = new TsdkSetVideoOrient(callInfo.getCallId(), videoOrient, cameraIndex);
        String param = jsonIf.getIfGson().toJson(setVideoOrient);
        TsdkLogUtil.iLog(TAG, "API-setVideoOrient,index:" + cameraIndex + "-orient:" + videoOrient.toString());
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-setVideoOrient failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 增加SVC视频窗口
     *
     * @param window 窗口信息
     */
    public int addSvcVideoWindow(ArrayList<TsdkSvcVideoWndInfo> window) {
        // A null or empty window list returns -1 without a native call. The same guard is used by
        // updateSvcVideoWindow and removeSvcVideoWindow.
        if (window == null || window.size() == 0) {
            TsdkLogUtil.eLog(TAG, "API-addSvcVideoWindow,window is null");
            return -1;
        }
        TsdkAddSvcVideoWindow addSvcVideoWindow = new TsdkAddSvcVideoWindow(callInfo.getCallId(), window);
        String param = jsonIf.getIfGson().toJson(addSvcVideoWindow);
        TsdkLogUtil.iLog(TAG, "API-addSvcVideoWindow,window:" + TsdkLogHelper.listMakeUp(window));
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-addSvcVideoWindow failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 更新SVC视频窗口
     *
     * @param window 窗口信息
     */
    public int updateSvcVideoWindow(ArrayList<TsdkSvcVideoWndInfo> window) {
        if (window == null || window.size() == 0) {
            TsdkLogUtil.eLog(TAG, "API-updateSvcVideoWindow,window is null");
            return -1;
        }
        // Carries the same call id and list shape as the add request; only the request type
        // differs.
        TsdkUpdateSvcVideoWindow updateSvcVideoWindow = new TsdkUpdateSvcVideoWindow(callInfo.getCallId(), window);
        String param = jsonIf.getIfGson().toJson(updateSvcVideoWindow);
        TsdkLogUtil.iLog(TAG, "API-updateSvcVideoWindow,window:" + TsdkLogHelper.listMakeUp(window));
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-updateSvcVideoWindow failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 删除SVC视频窗口
     *
     * @param window 窗口信息
     */
    public int removeSvcVideoWindow(ArrayList<TsdkSvcVideoWndInfo> window) {
        if (window == null || window.size() == 0) {
            TsdkLogUtil.eLog(TAG, "API-removeSvcVideoWindow,window is null");
            return -1;
        }
        // Uses the same list shape again, this time wrapped in the remove request type.
        TsdkRemoveSvcVideoWindow removeSvcVideoWindow = new TsdkRemoveSvcVideoWindow(callInfo.getCallId(), window);
        String param = jsonIf.getIfGson().toJson(removeSvcVideoWindow);
        TsdkLogUtil.iLog(TAG, "API-removeSvcVideoWindow,window:" + TsdkLogHelper.listMakeUp(window));
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-removeSvcVideoWindow failed,result:" + des.getResult());
        }
        return des.getResult();
    }

    /**
     * 设置全体SVC视频
     *
     * @param list 视频窗口列表参数
     */
    public int setAllSvcVideoWindow(ArrayList<TsdkAllSvcWndInfoBean> list) {
        // A null or empty list returns -1 before any wrapping takes place.
        if (list == null || list.size() == 0) {
            TsdkLogUtil.eLog(TAG, "API-setAllSvcVideoWindow,list is null");
            return -1;
        }
        // The list is first wrapped in its own container, and that container is then paired with
        // the call id. The serialized JSON therefore nests the list one level deeper than in the
        // add, update and remove requests.
        TsdkAllSvcVideoWindow allSvcVideoWindow = new TsdkAllSvcVideoWindow(list);
        TsdkSetAllSvcVideoWindow setAllSvcVideoWindow = new TsdkSetAllSvcVideoWindow(callInfo.getCallId(), allSvcVideoWindow);
        String param = jsonIf.getIfGson().toJson(setAllSvcVideoWindow);
        TsdkLogUtil.iLog(TAG, "API-setAllSvcVideoWindow,list:" + TsdkLogHelper.listMakeUp(list));
        String ret = jsonIf.getIfService().callJniCMD(param);
        TsdkCommonResponse des = jsonIf.getIfGson().fromJson(ret, TsdkCommonResponse.class);
        if (des.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-setAllSvcVideoWindow failed,result:" + des.getResult());
        }
        return des.getResult();
    }
}
