/*
 * Public holder for one video or data stream's statistics, used twice in CallInfo. Sizes and
 * profiles are text, while width and height are also held as ints.
 */
package app.jalrovan;

import common.TransportType;

/**
 * Video or data stream statistics of a call.
 */
public final class StreamInfo {
    public String encodeProtocol;
    public String decodeProtocol;
    public String encodeSize;
    public String decodeSize;
    public int sendFrameRate;
    public int recvFrameRate;
    public int sendBitRate;
    public int recvBitRate;
    public String encoderProfile;
    public String decoderProfile;
    public float sendLossFraction;
    public float sendJitter;
    public float sendDelay;
    public float recvLossFraction;
    public float recvJitter;
    public float recvDelay;
    public int height;
    public int width;
    public TransportType transportType;
}
