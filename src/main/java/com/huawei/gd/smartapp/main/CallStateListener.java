/*
 * Defines the callbacks for following one call through its states, from start and stop of tracking
 * through connection, failure, hold, transfer, release and queueing. Only onCallConnected carries
 * data, the polled session content.
 */
package com.huawei.gd.smartapp.main;

import com.huawei.gd.smartapp.model.PollRespBean;

public interface CallStateListener {

    /**
     * 开始呼叫流程跟踪
     */
    void startChecking();

    /**
     * 呼叫已连接
     *
     * @param callInfo 会话信息
     */
    void onCallConnected(PollRespBean.Content callInfo);

    /**
     * 呼叫失败回调
     */
    void onCallFailed();

    /**
     * 呼叫释放，呼叫结束回调
     */
    void onCallRelease();

    /**
     * 呼叫保持
     */
    void onHoldCall();

    /**
     * 呼叫转移事件
     */
    void onCallTransfer();

    /**
     * 停止呼叫流程跟踪
     */
    void stopChecking();

    /**
     * 呼叫排队
     */
    void onQueueUp();

    /**
     * 呼叫排队超时
     */
    void onQueueUpOvertime();

    /**
     * 取消排队
     */
    void onCancelQueue();
}
