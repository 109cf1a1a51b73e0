/*
 * Polls the server once a second for a call's events and turns the newest event of each response
 * into a CallStateListener call, until a terminal event, a non-zero retCode or a stop request ends
 * the stream. Three atomic flags, written from the poll thread and read by callers, record a
 * pending stop, a connection and a failure. finishCall reads them to choose the drop outcome,
 * sends the drop and clears them, so startPolling must have set a current request first.
 */
package com.huawei.gd.smartapp.call;

import android.text.TextUtils;

import com.huawei.gd.smartapp.main.CallStateListener;
import com.huawei.gd.smartapp.model.BaseResponse;
import com.huawei.gd.smartapp.model.DropReqBean;
import com.huawei.gd.smartapp.model.PollRespBean;
import com.huawei.gd.smartapp.util.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CallPollManager {

    /**
     * Set by finishCall so a poll stream still running ends on its next result; the test consumes
     * it and onSubscribe clears it for a new call.
     */
    private AtomicBoolean stopRequested = new AtomicBoolean(false);
    /**
     * Decides in finishCall and in the poll's onError whether the call counts as connected.
     */
    private AtomicBoolean callConnected = new AtomicBoolean(false);
    private AtomicBoolean callFailed = new AtomicBoolean(false);

    private DropReqBean currentRequest;

    private CallPollManager() {

    }

    public static CallPollManager getInstance() {
        return CallPollManagerHolder.instance;
    }

    private static final class CallPollManagerHolder {
        private static final CallPollManager instance = new CallPollManager();
    }

    /**
     * 开始对指定呼叫id进行轮询
     */
    public void startPolling(String callId, CallStateListener callStateListener) {
        // An empty call id starts nothing and leaves any earlier current request untouched.
        if (!TextUtils.isEmpty(callId)) {
            // Built up front with the session's cached value, so finishCall only adds the end
            // time, oprType and state before sending it.
            currentRequest = new DropReqBean(callId, "1", "", "", UserSession.getInstance().getCachedValue());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"callId\":\"" + callId + "\"}");
            // interval emits 0, 1, 2, ... one second apart, and flatMap starts a poll on each tick
            // without waiting for the previous one, so responses can overlap.
            io.reactivex.Observable.interval(1L, TimeUnit.SECONDS).flatMap(new io.reactivex.functions.Function<Long, io.reactivex.ObservableSource<BaseResponse<PollRespBean>>>() {
                @Override
                public io.reactivex.ObservableSource<BaseResponse<PollRespBean>> apply(Long along) throws Exception {
                    return fetchPoll(along);
                }

                public io.reactivex.ObservableSource<BaseResponse<PollRespBean>> fetchPoll(Long along) throws Exception {
                    return RetrofitClient.getInstance()
                            .getCallApi()
                            .pollCall(requestBody);
                }
            }).takeUntil(new io.reactivex.functions.Predicate<BaseResponse<PollRespBean>>() {
                @Override
                public boolean test(BaseResponse<PollRespBean> pollRespBeanBaseResponse) throws Exception {
                    // When this returns true, takeUntil still passes the response on and then
                    // completes, which stops the interval so no further polls start.
                    boolean stop = false;
                    // A pending stop wins over the response content and is cleared here so it
                    // cannot also end a later poll.
                    if (stopRequested.get()) {
                        stopRequested.set(false);
                        stop = true;
                    } else if (pollRespBeanBaseResponse != null && pollRespBeanBaseResponse.getHeader() != null) {
                        // Any retCode other than "0" ends polling without a listener call.
                        if (pollRespBeanBaseResponse.getHeader().getRetCode().equals("0")) {
                            PollRespBean pollRespBean = pollRespBeanBaseResponse.getBody();
                            if (pollRespBean != null && pollRespBean.getEvents() != null) {
                                List<PollRespBean.EventBean> events = new ArrayList<>(pollRespBean.getEvents());
                                if (events.size() > 0) {
                                    // Only the last event is dispatched: for events [168102,
                                    // 168101] the listener gets onCallConnected and never hears
                                    // onQueueUp.
                                    PollRespBean.EventBean eventBean = events.get(events.size() - 1);
                                    if (callStateListener != null && eventBean.getEventId() != null) {
                                        // Ids with no case are ignored; 168104, 168103, 168105 and
                                        // 168110 notify and then end polling, the rest notify and
                                        // polling goes on.
                                        switch (eventBean.getEventId()) {
                                            case "168101":
                                                // Set before the listener runs, so code inside
                                                // onCallConnected already sees getCallConnected() as
                                                // true.
                                                callConnected.set(true);
                                                callStateListener.onCallConnected(eventBean.getContent());
                                                break;
                                            case "168102":
                                                callStateListener.onQueueUp();
                                                break;
                                            case "168111":
                                                callStateListener.onHoldCall();
                                                break;
                                            case "168104":
                                                callStateListener.onCancelQueue();
                                                stop = true;
                                                break;
                                            case "168103":
                                                callStateListener.onQueueUpOvertime();
                                                stop = true;
                                                break;
                                            case "168105":
                                                // Set before onCallFailed, so a finishCall made from
                                                // the listener records drop state "5".
                                                callFailed.set(true);
                                                callStateListener.onCallFailed();
                                                stop = true;
                                                break;
                                            case "168110":
                                                callStateListener.onCallRelease();
                                                stop = true;
                                                break;
                                            case "168106":
                                                callStateListener.onCallTransfer();
                                                break;
                                            case "168107":
                                                callStateListener.startChecking();
                                                break;
                                            case "168108":
                                                callStateListener.stopChecking();
                                                break;
                                        }
                                    }
                                }
                            }
                        } else {//code非0
                            stop = true;
                        }
                    } else {//responseBody为空或者header为空
                        // When a call is active, finishCall disposes this stream itself through
                        // disposeAll, so stop stays false here.
                        finishCall();
                    }
                    return stop;
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer<BaseResponse<PollRespBean>>() {

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    // Clears a stop left over from an earlier finishCall before the first tick can
                    // see it.
                    stopRequested.set(false);
                    // The "Poll" prefix keeps this key apart from the bare call id used by the
                    // queue query and the drop.
                    CallDisposableManager.getInstance().addDisposable("Poll" + callId, disposable);
                }

                @Override
                public void onNext(BaseResponse<PollRespBean> pollRespBeanBaseResponse) {
                    handleResponse(pollRespBeanBaseResponse);
                }

                public void handleResponse(BaseResponse<PollRespBean> pollRespBeanBaseResponse) {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed poll ends a call still queued: a drop is sent and the listener is
                    // told. Once an agent is found, the call's end comes from the SDK.
                    if (!getCallConnected()) {
                        finishCall();
                        if (callStateListener != null) {
                            callStateListener.onCallRelease();
                        }
                    }
                }

                @Override
                public void onComplete() {
                    // Reached only when takeUntil stops the stream; disposal by finishCall skips
                    // it.
                    CallDisposableManager.getInstance().disposeCall("Poll" + callId);
                }
            });
        }
    }

    public boolean getCallConnected() {
        return callConnected.get();
    }

    public boolean getCallFailed() {
        return callFailed.get();
    }

    /**
     * Ends the current call by cancelling every tracked request, sending one drop with the end
     * time and outcome, then resetting state. Outcomes are: connected gives oprType "2" and state
     * "1"; failed gives "1" and "5"; anything else gives "1" and "2". Without a current call id
     * nothing runs, so a repeated finishCall (the SDK's call end after a hang-up) leaves the drop
     * in flight.
     */
    public void finishCall() {
        if (currentRequest != null && !TextUtils.isEmpty(currentRequest.getCallId())) {
            // Cancels the poll and any tracked queue query or earlier drop before the new drop
            // registers itself.
            CallDisposableManager.getInstance().disposeAll();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            currentRequest.setEndTime(sdf.format(new Date()));
            if (getCallConnected()) {
                currentRequest.setOprType("2");
                currentRequest.setState("1");
            } else {
                if (!getCallFailed()) {//用户取消 /其余情况
                    currentRequest.setState("2");
                } else {//呼叫失败
                    currentRequest.setState("5");
                }
                currentRequest.setOprType("1");
            }
            CallDropManager.getInstance().sendDrop(currentRequest);
            // The drop's Observable was already created from the API obtained before this reset.
            RetrofitClient.getInstance().reset();
            currentRequest = null;
            // Asks any poll stream still running to stop on its next result, and returns the other
            // two flags to their starting values.
            stopRequested.set(true);
            callConnected.set(false);
            callFailed.set(false);
        }
    }

}
