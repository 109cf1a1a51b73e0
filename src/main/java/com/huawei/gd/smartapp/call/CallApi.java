package com.huawei.gd.smartapp.call;

import com.huawei.gd.smartapp.model.BaseResponse;
import com.huawei.gd.smartapp.model.PollRespBean;
import com.huawei.gd.smartapp.model.QueueUpRespBean;

import okhttp3.RequestBody;

import retrofit2.b.k;
import retrofit2.b.o;

/**
 * Gateway call endpoints. Each one posts a JSON body that the caller builds. The response header's
 * retCode "0" means success to the callers.
 */
public interface CallApi {

    @k(a = "Content-Type: application/json;charset=UTF-8")
    @o(a = "app/aicc/gateway/v1/call/poll")
    io.reactivex.h<BaseResponse<PollRespBean>> pollCall(@retrofit2.b.a_2 RequestBody body);

    @k(a = "Content-Type: application/json;charset=UTF-8")
    @o(a = "app/aicc/gateway/v1/call/queryCallQueueInfo")
    io.reactivex.h<BaseResponse<QueueUpRespBean>> queryQueueInfo(@retrofit2.b.a_2 RequestBody body);

    @k(a = "Content-Type: application/json;charset=UTF-8")
    @o(a = "app/aicc/gateway/v1/call/drop")
    io.reactivex.h<BaseResponse> dropCall(@retrofit2.b.a_2 RequestBody body);

}
