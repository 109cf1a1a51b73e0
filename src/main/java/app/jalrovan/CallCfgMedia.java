/*
 * Mutable set of media options: SRTP, RTP priority, MOS reporting, record paths, ports, MTU and
 * negotiation toggles. TupBool options start null and int options start at 0. mediaRtpConfig and
 * mediaRtcpConfig hold the field-less TupBaseObject subtypes CallCfgNetExtra and CallCfgSipExtra.
 * Nothing in the class validates or links the values.
 */
package app.jalrovan;

import common.TupBool;

public final class CallCfgMedia {
    /**
     * Private and not assigned in this class, so toString shows NOT_SET=0.
     */
    private int notSet;
    public TupBool mediaSrtpmki;
    public int mediaSrtpMode;
    public TupBool mediaMergeSrtpRtp;
    public int mediaRtpPriority;
    public String mediaCryptosuite;
    public String mediaSdpOlineInfo;
    public int mediaMosTime;
    public int mediaMosThreshold;
    public TupBool mediaMosSendInfoSwitch;
    public TupBool mediaSendonlyfree;
    public TupBool mediaUsepackmode;
    public String mediaRecordfileInfo;
    public CallCfgNetExtra mediaRtpConfig;
    public CallCfgSipExtra mediaRtcpConfig;
    public TupBool mediaSrtpFlagFirst;
    public int mediaPortFirst;
    public int mediaMosThresholdAlt;
    public String mediaRecordPath;
    public TupBool mediaSrtpFlagFourth;
    public TupBool mediaFlagFirst;
    public TupBool mediaFlagSecond;
    public TupBool mediaFlagThird;
    public int mediaPortSecond;
    public TupBool mediaSrtpFlagSecond;
    public TupBool mediaFlagFourth;
    public TupBool mediaFlagFifth;
    public TupBool mediaFlagSixth;
    public TupBool mediaFlagSeventh;
    public int mediaPortThird;
    public int videoMTU;
    public TupBool mediaSrtpFlagThird;
    public int mediaPortFourth;
    public String mediaExtra;
    public TupBool iframeMethod;
    public TupBool delPort0Line;
    public TupBool fluidControl;
    public TupBool enableBfcp;
    public TupBool loosePortNego;
    public TupBool looseIpNego;
    public TupBool looseIpNegoEx;
    public TupBool rtpHdrExt;
    public TupBool sendEcPktInRtp;
    public TupBool sdpRtcpVsrEnable;
    public TupBool supportEcDirection;
    public int ctMode;
    public int mosNotifyType;
    /**
     * videoMtuEx is a separate int from videoMTU, and only videoMTU reaches toString.
     */
    public int videoMtuEx;
    public int linkType;
    
    @Override
    public String toString() {
      // Prints the fields from mediaSrtpmki through mediaRecordfileInfo, plus videoMTU, under the
      // label JalroVanCfgMedia. mediaRtpConfig, mediaRtcpConfig, the ports, the flags, videoMtuEx
      // and every other field after mediaRecordfileInfo stay out, so a new field shows only if it
      // is added here by hand.
      return "JalroVanCfgMedia [NOT_SET=" + notSet + ", mediaSrtpmki=" + mediaSrtpmki + 
          ", mediaSrtpMode=" + mediaSrtpMode + ", mediaMergeSrtpRtp=" + mediaMergeSrtpRtp + 
          ", mediaRtpPriority=" + mediaRtpPriority + ", mediaCryptosuite=" + mediaCryptosuite + 
          ", mediaSdpOlineInfo=" + mediaSdpOlineInfo + ", mediaMosTime=" + mediaMosTime + 
          ", mediaMosThreshold=" + mediaMosThreshold + ", mediaMosSendInfoSwitch=" + mediaMosSendInfoSwitch + 
          ", mediaSendonlyfree=" + mediaSendonlyfree + ", mediaUsepackmode=" + mediaUsepackmode + 
          ", mediaRecordfileInfo=" + mediaRecordfileInfo + ", videoMTU=" + videoMTU + "]";
    }
}
