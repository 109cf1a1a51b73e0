/*
 * Plain public holder for one call's audio statistics, nested in CallInfo as audioStreamInfo:
 * codec names per direction, int bit rates, float loss, jitter and delay figures, and a TupBool
 * call flag.
 */
package app.jalrovan;

import common.TransportType;
import common.TupBool;

/**
 * Audio stream statistics of a call.
 */
public final class AudioStreamInfo {
    public TupBool isCalling;
    public String encodeProtocol;
    public String decodeProtocol;
    public int channelId;
    public int sendBitRate;
    public int recvBitRate;
    public float sendLossFraction;
    public float sendNetLossFraction;
    public float sendJitter;
    public float sendDelay;
    public int recvTotalLostPacket;
    public float recvLossFraction;
    public float recvNetLossFraction;
    public float recvJitter;
    public float recvDelay;
    public TransportType transportType;
}
