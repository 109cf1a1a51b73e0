/*
 * Sends a call's drop request and only logs what comes back. The bean is serialized with Gson and
 * posted through the shared call API on an IO thread; the subscription is tracked under the call
 * id while the request runs and released by that id on completion.
 */
package com.huawei.gd.smartapp.call;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.gd.smartapp.model.BaseResponse;
import com.huawei.gd.smartapp.model.DropReqBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CallDropManager {

    private com.google.gson.Gson gson = new com.google.gson.Gson();

    private CallDropManager() {

    }

    public static CallDropManager getInstance() {
        return CallDropManagerHolder.instance;
    }

    private static final class CallDropManagerHolder {
        private static final CallDropManager instance = new CallDropManager();
    }

    public void sendDrop(DropReqBean dropBean) {
        String json = gson.toJson(dropBean);
        if (!TextUtils.isEmpty(json)) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // No observeOn follows, so the callbacks below run on the IO thread rather than the
            // main thread.
            RetrofitClient.getInstance()
                    .getCallApi()
                    .dropCall(body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new io.reactivex.Observer<BaseResponse>() {

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            // The key is the bare call id; if an entry with that id is already
                            // tracked, addDisposable keeps it and this subscription goes
                            // untracked.
                            CallDisposableManager.getInstance().addDisposable(dropBean.getCallId(), disposable);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            handleResponse(baseResponse);
                        }

                        public void handleResponse(BaseResponse baseResponse) {
                            Log.d("Drop", baseResponse.getBody().toString());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // String.valueOf keeps a null message from reaching Log.e as null.
                            Log.e("Drop", String.valueOf(e.getMessage()), e);
                        }

                        @Override
                        public void onComplete() {
                            // Runs after the single response has been handled, releasing the
                            // tracked entry for this call id.
                            CallDisposableManager.getInstance().disposeCall(dropBean.getCallId());
                        }
                    });

        }
    }
}
