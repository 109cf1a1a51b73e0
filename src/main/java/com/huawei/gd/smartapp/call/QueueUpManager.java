/*
 * Asks the server once for a call's queue information, tags the result with whether the call is
 * video and hands it to receivers by local broadcast. The request runs on an IO thread and its
 * subscription is tracked under the call id, so disposeAll elsewhere can cancel it, then released
 * by that id when it ends.
 */
package com.huawei.gd.smartapp.call;

import android.text.TextUtils;

import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.util.LogUtil;
import com.huawei.gd.smartapp.model.BaseResponse;
import com.huawei.gd.smartapp.model.BaseResponseHeader;
import com.huawei.gd.smartapp.model.QueueUpRespBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 查询呼叫排队信息，并通过本地广播通知结果
 */
public class QueueUpManager {

    private QueueUpManager() {

    }

    public static QueueUpManager getInstance() {
        return QueueUpManagerHolder.instance;
    }

    /**
     * The instance is built on the first getInstance call, when the holder class initializes.
     */
    private static final class QueueUpManagerHolder {
        private static final QueueUpManager instance = new QueueUpManager();
    }

    /**
     * An empty callId is only logged. Otherwise the queue info is broadcast on
     * "aicc.customer.update.queue.up.info" when the request completes or fails. The payload is null
     * if the request failed, retCode was not "0" or the body was empty.
     */
    public void queryQueueUp(String callId, boolean isVideoCall) {
        if (TextUtils.isEmpty(callId)) {
            LogUtil.d("QueueUpUtil", "callId empty");
        } else {
            // Same one-field body as the poll request, with the call id inserted into the JSON
            // text as given.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"callId\":\"" + callId + "\"}");

            RetrofitClient.getInstance()
                    .getCallApi()
                    .queryQueueInfo(body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new io.reactivex.Observer<BaseResponse<QueueUpRespBean>>() {

                        // Set only by updateQueueInfo; stays null until a response with retCode
                        // "0" and a body arrives, and is what either terminal callback broadcasts.
                        private QueueUpRespBean result;

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            // Keyed by the bare call id, the key the drop request also uses; while
                            // one is tracked, addDisposable ignores the other.
                            CallDisposableManager.getInstance().addDisposable(callId, disposable);
                        }

                        @Override
                        public void onNext(BaseResponse<QueueUpRespBean> queueUpRespBeanBaseResponse) {
                            updateQueueInfo(queueUpRespBeanBaseResponse);
                        }

                        public void updateQueueInfo(BaseResponse<QueueUpRespBean> queueUpRespBeanBaseResponse) {
                            if (queueUpRespBeanBaseResponse != null) {
                                BaseResponseHeader header = queueUpRespBeanBaseResponse.getHeader();
                                if (header != null) {
                                    if (header.getRetCode().equals("0")) {
                                        result = queueUpRespBeanBaseResponse.getBody();
                                        if (result != null) {
                                            // The video flag travels on the body itself, so
                                            // receivers get it without a separate broadcast field.
                                            result.setVideoCall(isVideoCall);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LocalBroadcastManager.getInstance().sendBroadcast("aicc.customer.update.queue.up.info", result);
                            // Releases the call id's entry just as onComplete does.
                            CallDisposableManager.getInstance().disposeCall(callId);
                        }

                        @Override
                        public void onComplete() {
                            // An error skips onComplete; onError then sends the broadcast and
                            // releases the subscription.
                            LocalBroadcastManager.getInstance().sendBroadcast("aicc.customer.update.queue.up.info", result);
                            CallDisposableManager.getInstance().disposeCall(callId);
                        }
                    });
            // Reached right after the request is scheduled, before any response, since subscribeOn
            // moves the work to the IO scheduler.
            LogUtil.d("QueueUpUtil", "2.query");
        }
    }

}
