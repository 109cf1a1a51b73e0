/*
 * Converts a call's stream statistics from the terminal SDK's TsdkCallAudioStreamInfo and
 * TsdkCallVideoStreamInfo objects into this library's own model types. Each setter takes an SDK
 * object and builds a new model object, reading the SDK getters and passing their values by
 * position. The getter order in each setter must therefore match the target constructor's
 * parameter order. Each field stays null until its setter has run, and the getters return the
 * stored objects themselves.
 */
package com.huawei.gd.lib_esdk.model;

import com.huawei.ecterminalsdk.base.TsdkCallAudioStreamInfo;
import com.huawei.ecterminalsdk.base.TsdkCallVideoStreamInfo;

import java.util.ArrayList;

public class EsdkCallStreamInfo {

    /**
     * 音频码流的统计信息
     */
    private EsdkCallAudioStreamInfo audioStreamInfo;

    /**
     * 视频码流的统计信息
     */
    private EsdkCallVideoStreamInfo videoStreamInfo;

    /**
     * 共享码流的统计信息
     */
    private EsdkCallVideoStreamInfo dataStreamInfo;

    /**
     * SVC视频码流的统计信息
     */
    private ArrayList<EsdkCallVideoStreamInfo> svcVideoStreamInfo;

    /**
     * Getter method
     *
     * @return the audioStreamInfo
     */
    public EsdkCallAudioStreamInfo getAudioStreamInfo() {
        // Callers receive the stored instance, so setter calls on it change what later readers of
        // this object see.
        return audioStreamInfo;
    }

    /**
     * Getter method
     *
     * @return the dataStreamInfo
     */
    public EsdkCallVideoStreamInfo getDataStreamInfo() {
        return dataStreamInfo;
    }

    /**
     * Getter method
     *
     * @return the svcVideoStreamInfo
     */
    public ArrayList<EsdkCallVideoStreamInfo> getSvcVideoStreamInfo() {
        // Null until setSvcVideoStreamInfo runs; afterwards it is the list that setter created.
        return svcVideoStreamInfo;
    }

    /**
     * Getter method
     *
     * @return the videoStreamInfo
     */
    public EsdkCallVideoStreamInfo getVideoStreamInfo() {
        return videoStreamInfo;
    }

    /**
     * Setter method
     *
     * @see #audioStreamInfo
     */
    public void setAudioStreamInfo(TsdkCallAudioStreamInfo audioStreamInfo) {
        // The argument must be non-null because its getters are called directly. Each call
        // replaces the previous snapshot with a fresh object instead of updating it in place. The
        // 25 values follow the EsdkCallAudioStreamInfo constructor's order, not that class's field
        // order.
        this.audioStreamInfo = new EsdkCallAudioStreamInfo(
                audioStreamInfo.getRecvLossFraction(),
                audioStreamInfo.getRecvJitter(),
                audioStreamInfo.getRecvMinMos(),
                audioStreamInfo.getSendJitter(),
                audioStreamInfo.getSendNetLossFraction(),
                audioStreamInfo.getSendTotalLostPacket(),
                audioStreamInfo.getSendDelay(),
                audioStreamInfo.getSendMaxMos(),
                audioStreamInfo.getRecvTotalLostPacket(),
                audioStreamInfo.getSendCurMos(),
                audioStreamInfo.getSendAverageMos(),
                audioStreamInfo.getRecvAverageMos(),
                audioStreamInfo.getRecvCurMos(),
                audioStreamInfo.getRecvNetLossFraction(),
                audioStreamInfo.getRecvMaxMos(),
                audioStreamInfo.getRecvBytes(),
                audioStreamInfo.getIsSrtp(),
                audioStreamInfo.getEncodeProtocol(),
                audioStreamInfo.getSendBitRate(),
                audioStreamInfo.getSendLossFraction(),
                audioStreamInfo.getSendMinMos(),
                audioStreamInfo.getDecodeProtocol(),
                audioStreamInfo.getSendBytes(),
                audioStreamInfo.getRecvDelay(),
                audioStreamInfo.getRecvBitRate()
        );
    }

    /**
     * Setter method
     *
     * @see #dataStreamInfo
     */
    public void setDataStreamInfo(TsdkCallVideoStreamInfo dataStreamInfo) {
        // Shared-content statistics reuse the video model type. The 21 SDK values are passed by
        // position, so their sequence must stay aligned with the EsdkCallVideoStreamInfo
        // constructor's parameters.
        this.dataStreamInfo = new EsdkCallVideoStreamInfo(
                dataStreamInfo.getDecoderSize(),
                dataStreamInfo.getEncodeName(),
                dataStreamInfo.getSendDelay(),
                dataStreamInfo.getRecvBytes(),
                dataStreamInfo.getSendLossFraction(),
                dataStreamInfo.getRecvJitter(),
                dataStreamInfo.getEncoderProfile(),
                dataStreamInfo.getEncoderSize(),
                dataStreamInfo.getDecodeName(),
                dataStreamInfo.getSendFrameRate(),
                dataStreamInfo.getRecvLossFraction(),
                dataStreamInfo.getSendBitRate(),
                dataStreamInfo.getSendBytes(),
                dataStreamInfo.getHeight(),
                dataStreamInfo.getRecvFrameRate(),
                dataStreamInfo.getIsSrtp(),
                dataStreamInfo.getRecvDelay(),
                dataStreamInfo.getSendJitter(),
                dataStreamInfo.getRecvBitRate(),
                dataStreamInfo.getDecoderProfile(),
                dataStreamInfo.getWidth()
        );
    }

    /**
     * Setter method
     *
     * @see #svcVideoStreamInfo
     */
    public void setSvcVideoStreamInfo(ArrayList<TsdkCallVideoStreamInfo> svcVideoStreamInfo) {
        // 仅按传入数量预分配空列表，不转换其中元素
        this.svcVideoStreamInfo = new ArrayList<EsdkCallVideoStreamInfo>(svcVideoStreamInfo.size());
    }

    /**
     * Setter method
     *
     * @see #videoStreamInfo
     */
    public void setVideoStreamInfo(TsdkCallVideoStreamInfo videoStreamInfo) {
        // Uses the same argument sequence as setDataStreamInfo, so any change to the video model's
        // constructor must be made in both setters.
        this.videoStreamInfo = new EsdkCallVideoStreamInfo(
                videoStreamInfo.getDecoderSize(),
                videoStreamInfo.getEncodeName(),
                videoStreamInfo.getSendDelay(),
                videoStreamInfo.getRecvBytes(),
                videoStreamInfo.getSendLossFraction(),
                videoStreamInfo.getRecvJitter(),
                videoStreamInfo.getEncoderProfile(),
                videoStreamInfo.getEncoderSize(),
                videoStreamInfo.getDecodeName(),
                videoStreamInfo.getSendFrameRate(),
                videoStreamInfo.getRecvLossFraction(),
                videoStreamInfo.getSendBitRate(),
                videoStreamInfo.getSendBytes(),
                videoStreamInfo.getHeight(),
                videoStreamInfo.getRecvFrameRate(),
                videoStreamInfo.getIsSrtp(),
                videoStreamInfo.getRecvDelay(),
                videoStreamInfo.getSendJitter(),
                videoStreamInfo.getRecvBitRate(),
                videoStreamInfo.getDecoderProfile(),
                videoStreamInfo.getWidth()
        );
    }

}
