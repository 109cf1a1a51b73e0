package com.huawei.gd.lib_esdk.call;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.huawei.ecterminalsdk.base.TsdkVideoWndDisplayMode;
import com.huawei.ecterminalsdk.base.TsdkVideoWndInfo;
import com.huawei.ecterminalsdk.base.TsdkVideoWndType;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.call.TsdkCallManager;
import com.huawei.gd.lib_esdk.model.EsdkScreenOrientation;
import com.huawei.gd.lib_esdk.util.ContextUtil;
import com.huawei.gd.lib_esdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the SurfaceViews of the call's video: local, remote, hidden (the camera's preview surface)
 * and aux (the shared screen). Each view's id is the render handle the SDK is given for it.
 */
public class VideoManager {
    private static final String TAG = VideoManager.class.getSimpleName();

    public SurfaceView localView;

    public SurfaceView remoteView;

    public SurfaceView hiddenView;

    public SurfaceView auxView;

    public OrientationDetector orientationDetector;

    /**
     * The camera that captures, 1 until switchCamera picks another.
     */
    int cameraIndex = 1;

    private VideoManager() {
    }

    /**
     * The holder class creates the instance on the first getInstance call; class initialisation
     * makes that happen exactly once.
     */
    private static final class VideoManagerHolder {
        private static final VideoManager INSTANCE = new VideoManager();
    }

    public static VideoManager getInstance() {
        return VideoManagerHolder.INSTANCE;
    }

    /**
     * Creates the views if the call has none yet and hands them to the call as its video windows.
     */
    public synchronized void openVideo(int callId, int cameraIndex) {
        TsdkCall call = TsdkCallManager.getObject().getCallByCallId(callId);
        if (call == null) {
            LogUtil.e(TAG, "openVideo: no call " + callId);
            return;
        }
        this.cameraIndex = cameraIndex;
        if (localView == null) {
            localView = createView();
            remoteView = createView();
            hiddenView = createView();
            auxView = createView();
        }
        List<TsdkVideoWndInfo> windows = new ArrayList<>();
        windows.add(window(localView, TsdkVideoWndType.TSDK_E_VIDEO_WND_LOCAL, callId));
        windows.add(window(remoteView, TsdkVideoWndType.TSDK_E_VIDEO_WND_REMOTE, callId));
        windows.add(window(hiddenView, TsdkVideoWndType.TSDK_E_VIDEO_WND_PREVIEW, callId));
        windows.add(window(auxView, TsdkVideoWndType.TSDK_E_VIDEO_WND_AUX_DATA, callId));
        int result = call.setVideoWindow(windows);
        if (result != 0) {
            LogUtil.e(TAG, "setVideoWindow failed, result = " + result);
        }
    }

    /**
     * Drops the views; the next openVideo creates new ones.
     */
    public synchronized void releaseVideo() {
        localView = null;
        remoteView = null;
        hiddenView = null;
        auxView = null;
    }

    private static SurfaceView createView() {
        SurfaceView view = new SurfaceView(ContextUtil.getContext());
        view.setId(View.generateViewId());
        return view;
    }

    private static TsdkVideoWndInfo window(SurfaceView view, TsdkVideoWndType type, int callId) {
        TsdkVideoWndInfo info = new TsdkVideoWndInfo();
        info.setIndex(type.getIndex());
        info.setRender(view.getId());
        info.setDisplayMode(TsdkVideoWndDisplayMode.TSDK_E_VIDEO_WND_DISPLAY_CUT);
        info.setSessionId(callId);
        info.setVideoWndType(type);
        return info;
    }

    /**
     * Follows the display's rotation while any target is registered (EsdkManager.setAutoRotation)
     * and turns the current call's capture and local display with it.
     */
    public class OrientationDetector {
        public int screenOrientation = EsdkScreenOrientation.PORTRAIT.getIndex();

        public List<Object> rotationTargets = new ArrayList<>();

        public OrientationEventListener orientationListener;

        /**
         * Last rotation applied, in degrees; -1 forces the next applyRotation to apply.
         */
        public int lastRotation = -1;

        public void applyRotation() {
            WindowManager windowManager =
                    (WindowManager) ContextUtil.getContext().getSystemService(Context.WINDOW_SERVICE);
            int rotation = windowManager.getDefaultDisplay().getRotation() * 90;
            // A landscape screen's natural position is a quarter turn from a portrait one.
            if (screenOrientation == EsdkScreenOrientation.LANDSCAPE.getIndex()) {
                rotation = (rotation + 90) % 360;
            }
            if (rotation == lastRotation) {
                return;
            }
            TsdkCall call = TsdkCallManager.getObject().getCallByCallId(CallManager.getInstance().currentCallId);
            if (call == null) {
                return;
            }
            lastRotation = rotation;
            call.setCaptureRotation(cameraIndex, rotation);
            call.setDisplayRotation(TsdkVideoWndType.TSDK_E_VIDEO_WND_LOCAL, rotation);
        }
    }
}
