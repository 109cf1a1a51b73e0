package com.huawei.gd.lib_esdk.call;

import com.huawei.ecterminalsdk.base.TsdkMobileAuidoRoute;
import com.huawei.ecterminalsdk.base.TsdkVideoCtrlInfo;
import com.huawei.ecterminalsdk.base.TsdkVideoOrient;
import com.huawei.ecterminalsdk.base.TsdkVideoOrientation;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.gd.lib_esdk.util.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The calls of this client: their sessions, the current call, the tones' play handles, and the
 * call controls that act on one call. Call events reach the UI through callListener
 * (CallDispatcher, set by EsdkManager's init).
 */
public class CallManager {
    public static final String TAG = CallManager.class.getSimpleName();

    private static boolean videoEnabled = true;

    public ICallEventNotifyUI callListener;

    /**
     * The call the controls act on; 0 when there is none.
     */
    public int currentCallId;

    public boolean isVideoCall;

    /**
     * Sessions by call id, from the call's start or arrival until the SDK destroys it.
     */
    public final Map<Integer, Session> sessions = new ConcurrentHashMap<>();

    public int ringingToneHandle = -1;

    public int ringBackToneHandle = -1;

    private CallManager() {
    }

    /**
     * The holder class creates the instance on the first getInstance call; class initialisation
     * makes that happen exactly once.
     */
    private static final class CallManagerHolder {
        private static final CallManager INSTANCE = new CallManager();
    }

    public static CallManager getInstance() {
        return CallManagerHolder.INSTANCE;
    }

    public static void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    public static boolean isVideoCallSupported() {
        return videoEnabled;
    }

    public static CallInfo createCallInfo(TsdkCall call) {
        return new CallInfo(call.getCallInfo());
    }

    /**
     * @return the new call's id, or -1 when the SDK refused the call
     */
    public int makeCall(String number, boolean isVideo, String callData) {
        return startedCall(TsdkManager.getInstance().getCallManager().startCall(number, isVideo, callData), isVideo);
    }

    /**
     * @return the new call's id, or -1 when the SDK refused the call
     */
    public int makeAnonymousCall(String number, boolean isVideo) {
        return startedCall(TsdkManager.getInstance().getCallManager().startAnonymousCall(number, isVideo), isVideo);
    }

    private int startedCall(TsdkCall call, boolean isVideo) {
        if (call == null) {
            LogUtil.e(TAG, "make call failed");
            return -1;
        }
        Session session = new Session(call);
        addSession(session);
        // A video call has its windows before the SDK reports its views.
        if (isVideo) {
            session.prepareVideoWindow();
        }
        return session.sessionId;
    }

    public void addSession(Session session) {
        sessions.put(session.sessionId, session);
    }

    public Session getSession(int callId) {
        return sessions.get(callId);
    }

    public boolean endCall(int callId) {
        Session session = getSession(callId);
        if (session == null) {
            LogUtil.e(TAG, "endCall: no session " + callId);
            return false;
        }
        int result = session.tsdkCall.endCall();
        if (result != 0) {
            LogUtil.e(TAG, "endCall return failed, result = " + result);
        }
        return result == 0;
    }

    public boolean answerCall(int callId, boolean isVideo) {
        Session session = getSession(callId);
        if (session == null) {
            LogUtil.e(TAG, "answerCall: no session " + callId);
            return false;
        }
        if (isVideo) {
            session.prepareVideoWindow();
        }
        int result = session.tsdkCall.answerCall(isVideo);
        if (result != 0) {
            LogUtil.e(TAG, "answerCall return failed, result = " + result);
        }
        return result == 0;
    }

    public void openCamera(int callId) {
        videoControl(callId, true);
    }

    /**
     * Captures upright from the current camera, then opens it.
     */
    public void openPortraitCamera(int callId) {
        Session session = getSession(callId);
        if (session != null) {
            session.tsdkCall.setVideoOrient(VideoManager.getInstance().cameraIndex, portrait());
            videoControl(callId, true);
        }
    }

    /**
     * The peer sees the picture instead of the camera while it is closed.
     */
    public void closeCamera(int callId, String picture) {
        Session session = getSession(callId);
        if (session != null) {
            session.tsdkCall.setCameraPicture(picture);
            videoControl(callId, false);
        }
    }

    public void switchCamera(int callId, int cameraIndex) {
        Session session = getSession(callId);
        if (session == null) {
            LogUtil.e(TAG, "switchCamera: no session " + callId);
            return;
        }
        VideoManager videoManager = VideoManager.getInstance();
        int result = session.tsdkCall.setVideoOrient(cameraIndex, portrait());
        if (result != 0) {
            LogUtil.e(TAG, "switchCamera return failed, result = " + result);
            return;
        }
        videoManager.cameraIndex = cameraIndex;
        // The new camera is turned as the screen is.
        if (videoManager.orientationDetector != null) {
            videoManager.orientationDetector.lastRotation = -1;
            videoManager.orientationDetector.applyRotation();
        }
    }

    private void videoControl(int callId, boolean open) {
        Session session = getSession(callId);
        if (session == null) {
            LogUtil.e(TAG, "videoControl: no session " + callId);
            return;
        }
        // Acts on the camera's capture (1): open (1) or close (2).
        int result = session.tsdkCall.videoControl(new TsdkVideoCtrlInfo(1, open ? 1 : 2));
        if (result != 0) {
            LogUtil.e(TAG, "videoControl return failed, result = " + result);
        }
    }

    private static TsdkVideoOrient portrait() {
        return new TsdkVideoOrient(TsdkVideoOrientation.TSDK_E_VIDEO_ORIENTATION_VERTICAL_SCREEN);
    }

    /**
     * @return the video manager while the call has video views, else null
     */
    public VideoManager getVideoInstance() {
        VideoManager videoManager = VideoManager.getInstance();
        return videoManager.localView != null ? videoManager : null;
    }

    public void destroyVideo() {
        VideoManager.getInstance().releaseVideo();
    }

    /**
     * @return the route's index, or -1 when the SDK could not tell it
     */
    public int getAudioRoute() {
        TsdkMobileAuidoRoute route = TsdkManager.getInstance().getCallManager().getMobileAudioRoute();
        return route == null ? -1 : route.getIndex();
    }

    public void setAudioRoute(TsdkMobileAuidoRoute route) {
        int result = TsdkManager.getInstance().getCallManager().setMobileAudioRoute(route);
        if (result != 0) {
            LogUtil.e(TAG, "setMobileAudioRoute return failed, result = " + result);
        }
    }

    /**
     * Does nothing while no ringing tone plays.
     */
    public void stopRingingTone() {
        if (ringingToneHandle != -1) {
            TsdkManager.getInstance().getCallManager().stopPlayMedia(ringingToneHandle);
            ringingToneHandle = -1;
        }
    }

    /**
     * Does nothing while no ringback tone plays.
     */
    public void stopRingingBackTone() {
        if (ringBackToneHandle != -1) {
            TsdkManager.getInstance().getCallManager().stopPlayMedia(ringBackToneHandle);
            ringBackToneHandle = -1;
        }
    }
}
