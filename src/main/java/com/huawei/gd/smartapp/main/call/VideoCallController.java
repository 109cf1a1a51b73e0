/*
 * Thin wrapper that forwards call and video actions to the EsdkManager singleton. Its only state
 * of its own is a camera-closed flag kept for toggleCamera, plus the call details recorded by
 * setCallInfo.
 */
package com.huawei.gd.smartapp.main.call;

import android.content.Context;
import android.view.SurfaceView;

import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.lib_esdk.call.CallInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoCallController {
    private int callId;
    private Context context;
    private CallInfo callInfo;
    private int audioRoute;
    private AtomicBoolean cameraClosed = new AtomicBoolean(false);

    public VideoCallController(Context context) {
        this.context = context;
    }

    /**
     * callInfo must not be null. Each call also reads the SDK's current audio route at that
     * moment.
     */
    public void setCallInfo(CallInfo callInfo) {
        this.callInfo = callInfo;
        callId = this.callInfo.getCallID();
        audioRoute = EsdkManager.getInstance().getCurrentAudioRoute();
    }

    /**
     * 接听
     */
    public void answerCall() {
        EsdkManager.getInstance().answerCall();
    }

    /**
     * 挂机
     */
    public void endCall() {
        EsdkManager.getInstance().endCall();
    }

    /**************************************视频处理****************************************/

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        EsdkManager.getInstance().switchCamera();
    }

    /**
     * 开/关摄像头，返回是否关闭
     */
    public boolean toggleCamera(String path) {
        if (!cameraClosed.get()) {
            cameraClosed.set(true);
            EsdkManager.getInstance().closeCamera(path);
        } else {
            cameraClosed.set(false);
            EsdkManager.getInstance().openPortraitCamera();
        }
        return cameraClosed.get();
    }

    public void destroyVideo() {
        EsdkManager.getInstance().videoDestroy();
    }

    public SurfaceView getRemoteView() {
        return EsdkManager.getInstance().getRemoteVideoView();
    }

    public SurfaceView getLocalView() {
        return EsdkManager.getInstance().getLocalVideoView();
    }

    public SurfaceView getHiddenView() {
        return EsdkManager.getInstance().getHiddenVideoView();
    }

    /**
     * Passes obj and isVideoAuto through to the SDK unchanged.
     */
    public void setAutoRotation(Object obj, boolean isVideoAuto) {
        EsdkManager.getInstance().setAutoRotation(obj, isVideoAuto);
    }
}
