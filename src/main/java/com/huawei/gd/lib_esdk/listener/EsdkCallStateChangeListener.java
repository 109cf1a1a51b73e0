package com.huawei.gd.lib_esdk.listener;

import com.huawei.gd.lib_esdk.call.CallInfo;
import com.huawei.gd.lib_esdk.model.EsdkAudioNetQuality;
import com.huawei.gd.lib_esdk.model.EsdkDecodeInfo;
import com.huawei.gd.lib_esdk.model.EsdkVideoNetQuality;

/**
 * 主要通知 SDK 的通话呼叫相关的通知
 */
public interface EsdkCallStateChangeListener {

    /**
     * 有呼叫到来事件通知
     *
     * @param callInfo 呼叫信息
     */
    void onCallComing(CallInfo callInfo);

    /**
     * 呼叫处于响铃状态通知
     *
     * @param callInfo 呼叫信息
     */
    void onCallGoing(CallInfo callInfo);

    /**
     * 呼叫已连接
     *
     * @param callInfo 呼叫信息
     */
    void onCallConnected(CallInfo callInfo);

    /**
     * 呼叫已结束
     *
     * @param callInfo 呼叫信息
     */
    void onCallEnded(CallInfo callInfo);

    /**
     * 呼叫结束失败的通知
     */
    void onCallEndedFailed();

    /**
     * 呼叫媒体已连接
     */
    void onCallMediaConnected();

    /**
     * 主动分享状态通知
     *
     * @param result 成功0，其它失败
     */
    void onAuxSending(int result);

    /**
     * 被动分享状态通知
     *
     * @param result 成功0，其它失败
     */
    void onAuxRecving(int result);

    /**
     * 主动分享停止
     *
     * @param reason 停止原因
     */
    void onAuxStopped(int reason);

    /**
     * 打开视频的通知
     *
     * @param info 呼叫信息
     */
    void onOpenVideo(CallInfo info);

    /**
     * 关闭视频的通知
     *
     * @param info 呼叫信息
     */
    void onCloseVideo(CallInfo info);

    /**
     * 收到远端请求增加视频的回调
     */
    void onReceivedRemoteAddVideoRequest();

    /**
     * 远端拒绝本地增加视频请求的回调
     */
    void onRemoteRefuseAddVideoRequest();

    /**
     * 辅流解码成功回调
     *
     * @param info 解码信息
     */
    void onAuxDecodeSuccess(EsdkDecodeInfo info);

    /**
     * 呼叫保持成功
     *
     * @param info 呼叫信息
     */
    void onHoldSuccess(CallInfo info);

    /**
     * 取消呼叫保持成功
     *
     * @param info 呼叫信息
     */
    void onUnHoldSuccess(CallInfo info);

    /**
     * 呼叫保持失败的回调
     *
     * @param info 呼叫信息
     */
    void onHoldFailed(CallInfo info);

    /**
     * 取消呼叫保持失败
     *
     * @param info 呼叫信息
     */
    void onUnHoldFailed(CallInfo info);

    /**
     * 辅流分享失败
     *
     * @param callId 呼叫ID
     */
    void onAuxShareFailed(int callId);

    /**
     * 回铃通知
     *
     * @param callInfo 呼叫信息
     */
    void onRingingBack(CallInfo callInfo);

    /**
     * 静音状态变化通知
     *
     * @param isMute true 为静音，false 为非静音
     */
    void onMuteMicStateChanged(boolean isMute);

    /**
     * 扬声器状态变化通知
     *
     * @param isHandOff 扬声器状态
     */
    void onHandFreeStateChanged(boolean isHandOff);

    /**
     * 视频网络质量回调
     *
     * @param videoQuality 视频网络质量
     */
    void onVideoNetQualityResult(EsdkVideoNetQuality videoQuality);

    /**
     * 音频网络质量回调
     *
     * @param audioQuality 音频网络质量
     */
    void onAudioNetQualityResult(EsdkAudioNetQuality audioQuality);
}
