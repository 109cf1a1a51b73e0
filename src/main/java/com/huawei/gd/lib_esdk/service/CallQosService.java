/*
 * Polls the current call's media statistics every 5000 ms on the main thread and hands them to a
 * listener registered through the bound Binder. A client binds, gets CallQosBinder, and calls
 * setCallQosListener, which stores the mode and listener and restarts the poll. Each run with a
 * nonzero mode copies audio, video, data and SVC video stream info into one reused
 * EsdkCallStreamInfo and passes it to the listener. Polling ends when a nonzero-mode fetch returns
 * no stream info or when the service is destroyed.
 */
package com.huawei.gd.lib_esdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.huawei.ecterminalsdk.base.TsdkCallStreamInfo;
import com.huawei.ecterminalsdk.models.call.TsdkCallManager;
import com.huawei.gd.lib_esdk.call.CallManager;
import com.huawei.gd.lib_esdk.model.EsdkCallStreamInfo;

/**
 * 会议QoS统计服务
 */
public class CallQosService extends Service {
    private CallQosBinder binder;
    /**
     * The handler is bound to the main looper, so every poll run and every onQosChanged callback
     * runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // With mode 0 no fetch happens and callStreamInfo keeps its last value. If an earlier
            // run found stream info, the task keeps rescheduling without notifying; if none was
            // ever found, the chain stops.
            if (qosMode != 0) {
                callStreamInfo = TsdkCallManager.getObject().getCallStreamInfo(CallManager.getInstance().currentCallId);
                if (callStreamInfo != null) {
                    esdkStreamInfo.setAudioStreamInfo(callStreamInfo.getAudioStreamInfo());
                    esdkStreamInfo.setVideoStreamInfo(callStreamInfo.getVideoStreamInfo());
                    esdkStreamInfo.setDataStreamInfo(callStreamInfo.getDataStreamInfo());
                    esdkStreamInfo.setSvcVideoStreamInfo(callStreamInfo.getSvcVideoStreamInfo());
                    // The same esdkStreamInfo object is passed on every notification, so a
                    // listener that stores it sees its contents overwritten on the next poll.
                    binder.notifyQos(esdkStreamInfo);
                } else {
                    handler.removeCallbacks(pollTask);
                }
            }
            if (callStreamInfo != null) {
                // The task re-posts itself, which forms the 5000 ms loop.
                handler.postDelayed(pollTask, 5000);
            }
        }
    };
    private EsdkCallStreamInfo esdkStreamInfo;
    private int qosMode;
    private TsdkCallStreamInfo callStreamInfo;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new CallQosBinder();
        esdkStreamInfo = new EsdkCallStreamInfo();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(pollTask);
        super.onDestroy();
    }

    /**
     * 通话中QoS回调接口
     */
    public interface CallQosListener {
        /**
         * QoS统计结果改变回调
         *
         * @param callStreamInfo 通话中QoS统计
         */
        void onQosChanged(EsdkCallStreamInfo callStreamInfo);
    }

    public class CallQosBinder extends Binder {
        private CallQosListener listener;

        public CallQosService getService() {
            return CallQosService.this;
        }

        public void notifyQos(EsdkCallStreamInfo info) {
            // A null listener or null info drops the notification without error.
            if (listener != null && info != null) {
                listener.onQosChanged(info);
            }
        }

        public void setCallQosListener(int mode, CallQosListener listener) {
            qosMode = mode;
            this.listener = listener;
            // Removing pending runs before posting keeps a single poll chain however often the
            // listener is set, and the first poll comes 5000 ms after this call.
            handler.removeCallbacks(pollTask);
            handler.postDelayed(pollTask, 5000);
        }
    }
}
