/*
 * Mutable bag of audio, video, DSCP and media settings, set directly through public fields. Nested
 * blocks use HdacceleSettings and several field-less TupBaseObject subtypes, some reused under
 * second names such as audioRfc2198 and videoAdjTable. TupBool and other object fields start null
 * and ints start at 0 until assigned. Inside the class, only toString reads the fields.
 */
package app.jalrovan;

import common.TupBool;

public final class CallCfgAudioVideo {
    /**
     * Private and never assigned in this class, so toString always shows NOT_SET=0.
     */
    private int notSet;
    public String audioCodec;
    public int audioAnr;
    public int audioAec;
    public int audioAgc;
    public int audioDtmfMode;
    public int audioDtmfPt;
    public int audioIlbcmode;
    public int audioPackettime;
    public int audioNetatelevel;
    public TupBool audioVadflag;
    public int audioClockrate;
    public int audioChannels;
    public int audioBits;
    public int audioCloseWait;
    /**
     * audioPortRange and videoPortRange are free strings; no format or order check happens here.
     */
    public String audioPortRange;
    public String videoLevel;
    public String videoDefaultImage;
    public TupBool videoArq;
    public TupBool videoForceSingleH264Pt;
    public int videoTactic;
    public int videoResolutionAdjNum;
    public String videoCodec;
    public TupBool videoErrorcorrecting;
    public String videoFramesize;
    public String videoDatarate;
    /**
     * Starts null. A new HdacceleSettings sets both of its modes to HdacceleType.BUT, and toString
     * prints it through the TupParser.parseToString it inherits from TupBaseObject.
     */
    public HdacceleSettings videoHdaccelerate;
    public String videoFramerate;
    public int videoCoderQuality;
    public int videoKeyframeinterval;
    public String videoArs;
    public int videoCaptureRotation;
    public String videoCaptureText;
    public String videoPortRange;
    public int dscpAudio;
    public int dscpVideo;
    public TupBool videoFlag;
    public int videoOptionMode;
    public int videoOptionValue;
    /**
     * audioExtra and the later audioRfc2198 share the CallCfgAudioExtra type but are distinct
     * fields; setting one leaves the other null.
     */
    public CallCfgAudioExtra audioExtra;
    public TupBool videoSwitchFirst;
    public TupBool videoSwitchSecond;
    public TupBool videoSwitchThird;
    public TupBool videoSwitchFourth;
    public CallCfgCodecExtra codecExtra;
    public CallCfgVideoExtra videoExtra;
    public CallCfgExtra callExtra;
    public int videoResolutionExtra;
    public CallCfgEntry callEntry;
    public String audioExtraText;
    public String videoExtraText;
    public TupBool audioSwitch;
    public int iAudioOpenSLESMode;
    public TupBool mediaSwitchFirst;
    public TupBool mediaSwitchSecond;
    public String mediaTextFirst;
    public String mediaTextSecond;
    public int forceIdrInfo;
    public int videoNetLossRate;
    /**
     * videoResolutionAdjNum2 is a separate int; only videoResolutionAdjNum reaches toString.
     */
    public int videoResolutionAdjNum2;
    public CallCfgAudioExtra audioRfc2198;
    /**
     * qualityLevelTable, h264QualityLevelTable, videoAdjTable and videoPortConfig reuse the types
     * of codecExtra, callEntry, videoExtra and callExtra, and none of those types declares fields.
     */
    public CallCfgCodecExtra qualityLevelTable;
    public CallCfgEntry h264QualityLevelTable;
    public CallCfgVideoExtra videoAdjTable;
    public CallCfgExtra videoPortConfig;
    public TupBool mediaRetPtSwitch;
    public TupBool lowBandWidthAbility;
    public TupBool captureRotateMode;
    public TupBool videoClarityFluencyEnable;
    public TupBool videoBitrateLimited;
    public TupBool videoHarq;
    public TupBool dataHarq;
    /**
     * netAteParams, jitterBuf, audioPktNumInStg and tmmbrThreshold are held as raw strings and
     * parsed nowhere in this class.
     */
    public String netAteParams;
    public String jitterBuf;
    public String audioPktNumInStg;
    public String tmmbrThreshold;
    
    /**
     * Hand-written rather than TupParser-based. It prints only the fields listed here, in this
     * order. audioCloseWait, the video and media switches, the extra objects and the extra texts
     * are not included. A new field shows up only if it is added to this string by hand.
     */
    @Override
    public String toString() {
        // Built by string concatenation, so a null String or TupBool prints as the word null
        // instead of throwing. The output label is JalroVanCfgAudioVideo.
        return "JalroVanCfgAudioVideo [NOT_SET=" + notSet + ", audioCodec=" + audioCodec + ", audioAnr=" + audioAnr + ", audioAec=" + audioAec
                + ", audioAgc=" + audioAgc + ", audioDtmfMode=" + audioDtmfMode + ", audioDtmfPt=" + audioDtmfPt + ", audioIlbcmode="
                + audioIlbcmode + ", audioPackettime=" + audioPackettime + ", audioNetatelevel=" + audioNetatelevel
                + ", audioVadflag=" + audioVadflag + ", audioClockrate=" + audioClockrate + ", audioChannels=" + audioChannels + ", audioBits="
                + audioBits + ", audioPortRange=" + audioPortRange + ", videoLevel=" + videoLevel + ", videoDefaultImage=" + videoDefaultImage
                + ", videoArq=" + videoArq + ", videoTactic=" + videoTactic + ", videoCodec=" + videoCodec + ", videoErrorcorrecting="
                + videoErrorcorrecting + ", videoFramesize=" + videoFramesize + ", videoDatarate=" + videoDatarate
                + ", videoHdaccelerate=" + videoHdaccelerate + ", videoFramerate=" + videoFramerate + ", videoCoderQuality=" + videoCoderQuality
                + ", videoKeyframeinterval=" + videoKeyframeinterval + ", videoArs=" + videoArs + ", videoCaptureRotation=" + videoCaptureRotation
                + ", videoPortRange=" + videoPortRange + ", dscpAudio=" + dscpAudio + ", dscpVideo=" + dscpVideo + ", videoForceSingleH264Pt="
                + videoForceSingleH264Pt + ", videoResolutionAdjNum=" + videoResolutionAdjNum + ", iAudioOpenSLESMode=" + iAudioOpenSLESMode + "]";
    }
}
