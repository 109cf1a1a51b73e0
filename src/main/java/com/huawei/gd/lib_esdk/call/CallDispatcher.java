package com.huawei.gd.lib_esdk.call;

import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastReceiver;
import com.huawei.gd.lib_esdk.call.ctdService.ICtdNotification;
import com.huawei.gd.lib_esdk.listener.EsdkCallStateChangeListener;
import com.huawei.gd.lib_esdk.model.EsdkAudioNetQuality;
import com.huawei.gd.lib_esdk.model.EsdkDecodeInfo;
import com.huawei.gd.lib_esdk.model.EsdkVideoNetQuality;
import com.huawei.gd.lib_esdk.util.LogUtil;

/**
 * Singleton that forwards call events to at most one EsdkCallStateChangeListener, the call twin
 * of LoginDispatcher. The events that have no listener method (the local view's coming and
 * going), a failed hang-up and the mute and hands-free changes also go out as local broadcasts.
 * The listener turns the others into broadcasts itself.
 */
public class CallDispatcher implements ICallEventNotifyUI, ICtdNotification {
    private static final String TAG = CallDispatcher.class.getSimpleName();

    private EsdkCallStateChangeListener listener;

    /**
     * The one receiver that setReceiver registered, and its actions.
     */
    private LocalBroadcastReceiver receiver;
    private String[] receiverKeys;

    /**
     * Id of the call in progress; 0 when there is none.
     */
    private volatile int phoneCallId;

    /**
     * The holder class delays creating the instance until getInstance is first called. Class
     * initialization makes it happen exactly once without locking.
     */
    private static final class CallDispatcherHolder {
        private static final CallDispatcher INSTANCE = new CallDispatcher();
    }

    private CallDispatcher() {
    }

    public static CallDispatcher getInstance() {
        return CallDispatcherHolder.INSTANCE;
    }

    /**
     * Replaces any earlier listener rather than adding one.
     */
    public void addEsdkCallStateChangeListener(EsdkCallStateChangeListener listener) {
        this.listener = listener;
    }

    public void setCallId(int callId) {
        phoneCallId = callId;
    }

    public int getPhoneCallId() {
        return phoneCallId;
    }

    /**
     * The broadcast carries "1" for muted and "0" for not.
     */
    public void notifyMuteMic(boolean isMute) {
        if (listener != null) {
            listener.onMuteMicStateChanged(isMute);
        }
        LocalBroadcastManager.getInstance().sendBroadcast("muteStateChanged", isMute ? "1" : "0");
    }

    /**
     * The broadcast carries the audio route's index: "1" for the loudspeaker, "0" for the default.
     */
    public void notifyHandFreeState(boolean isHandFree) {
        if (listener != null) {
            listener.onHandFreeStateChanged(isHandFree);
        }
        LocalBroadcastManager.getInstance().sendBroadcast("speakerStateChanged", isHandFree ? "1" : "0");
    }

    @Override
    public void onCallEventNotify(CallConstant.CallEvent callEvent, Object obj) {
        LogUtil.d(TAG, "call event: " + callEvent);
        String action = null;
        switch (callEvent) {
            case CALL_COMING:
                phoneCallId = ((CallInfo) obj).getCallID();
                break;
            case CALL_ENDED:
                phoneCallId = 0;
                break;
            case CALL_ENDED_FAILED:
                // The SDK drops the call all the same.
                phoneCallId = 0;
                action = "com.huawei.opensdk.call.end.failed";
                break;
            case ADD_LOCAL_VIEW:
                action = "com.huawei.opensdk.call.addlocalview";
                break;
            case DEL_LOCAL_VIEW:
                action = "com.huawei.opensdk.call.dellocalview";
                break;
            default:
                // CALL_GOING sends no call.going broadcast: the listener opens the call screen
                // and starts the ringback itself, and that broadcast's receiver would do both
                // again.
                break;
        }
        EsdkCallStateChangeListener callListener = listener;
        if (callListener != null) {
            notifyListener(callListener, callEvent, obj);
        }
        if (action != null) {
            LocalBroadcastManager.getInstance().sendBroadcast(action, obj);
        }
    }

    private static void notifyListener(EsdkCallStateChangeListener callListener, CallConstant.CallEvent callEvent,
                                       Object obj) {
        switch (callEvent) {
            case CALL_COMING:
                callListener.onCallComing((CallInfo) obj);
                break;
            case CALL_GOING:
                callListener.onCallGoing((CallInfo) obj);
                break;
            case CALL_CONNECTED:
                callListener.onCallConnected((CallInfo) obj);
                break;
            case CALL_ENDED:
                callListener.onCallEnded((CallInfo) obj);
                break;
            case CALL_ENDED_FAILED:
                callListener.onCallEndedFailed();
                break;
            case RTP_CREATED:
                callListener.onCallMediaConnected();
                break;
            case OPEN_VIDEO:
                callListener.onOpenVideo((CallInfo) obj);
                break;
            case CLOSE_VIDEO:
                callListener.onCloseVideo((CallInfo) obj);
                break;
            case RECEIVED_REMOTE_ADD_VIDEO_REQUEST:
                callListener.onReceivedRemoteAddVideoRequest();
                break;
            case REMOTE_REFUSE_ADD_VIDEO_SREQUEST:
                callListener.onRemoteRefuseAddVideoRequest();
                break;
            case PLAY_RING_BACK_TONE:
                callListener.onRingingBack((CallInfo) obj);
                break;
            case AUX_SENDING:
                callListener.onAuxSending((Integer) obj);
                break;
            case AUX_DATA_RECVING:
                callListener.onAuxRecving((Integer) obj);
                break;
            case AUX_DATA_STOPPED:
                callListener.onAuxStopped((Integer) obj);
                break;
            case AUX_SHARE_FAILED:
                callListener.onAuxShareFailed((Integer) obj);
                break;
            case AUX_DECODE_SUCCESS:
                callListener.onAuxDecodeSuccess((EsdkDecodeInfo) obj);
                break;
            case AUDIO_NET_QUALITY_RESULT:
                callListener.onAudioNetQualityResult((EsdkAudioNetQuality) obj);
                break;
            case VIDEO_NET_QUALITY_RESULT:
                callListener.onVideoNetQualityResult((EsdkVideoNetQuality) obj);
                break;
            default:
                // ADD_LOCAL_VIEW and DEL_LOCAL_VIEW have no listener method.
                break;
        }
    }

    /**
     * 注册相应的广播接收器. It replaces the receiver set before, which stops getting the broadcasts.
     *
     * @param receiver LocalBroadcastReceiver
     * @param keys     String[]
     */
    public void setReceiver(LocalBroadcastReceiver receiver, String[] keys) {
        if (this.receiver != null) {
            LocalBroadcastManager.getInstance().unRegisterBroadcast(this.receiver, receiverKeys);
        }
        this.receiver = receiver;
        this.receiverKeys = keys;
        LocalBroadcastManager.getInstance().registerBroadcast(receiver, keys);
    }
}
