/*
 * Declares the Retrofit POST endpoints for polling a call's events, reading its queue info and
 * dropping it. Each takes a ready JSON body and returns a cold Observable that sends nothing until
 * subscribed.
 */
package com.huawei.gd.smartapp.call;

import com.huawei.gd.smartapp.model.BaseResponse;
import com.huawei.gd.smartapp.model.PollRespBean;
import com.huawei.gd.smartapp.model.QueueUpRespBean;

import okhttp3.RequestBody;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CallApi {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("app/aicc/gateway/v1/call/poll")
    Observable<BaseResponse<PollRespBean>> pollCall(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("app/aicc/gateway/v1/call/queryCallQueueInfo")
    Observable<BaseResponse<QueueUpRespBean>> queryQueueInfo(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("app/aicc/gateway/v1/call/drop")
    Observable<BaseResponse> dropCall(@Body RequestBody body);

}
