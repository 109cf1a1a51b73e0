/*
 * Mutable store of SIP signalling settings. It covers ports and timeouts, the session timer,
 * transport and TLS, DSCP, environment values, servright flags with their texts, registrar and
 * proxy addresses with backups, and firewall, re-INVITE, REFER and video-reject modes. It also
 * holds many generic toggles and values. It does no work of its own: callers fill and read the
 * public fields, and toString renders a fixed leading subset. TupBool and other object-typed
 * fields start null and int fields start at 0 until assigned.
 */
package app.jalrovan;

import common.FireWallMode;
import common.ReInviteNoSdpReplyMode;
import common.ReferMode;
import common.RejectVideoType;
import common.TupBool;

public final class CallCfgSIP {
    /**
     * Private and not assigned in this class, so toString always prints NOT_SET=0.
     */
    private int notSet;
    public int sipPort;
    public int sipRegistTimeout;
    public int sipSubscribeTimeout;
    public int sipReregisterTimeout;
    public int sipSwitchCallTimeout;
    public TupBool sipSessionTimerEnable;
    public int sipSessionTime;
    public int sipRejectType;
    public int sipTransMode;
    public String sipTlsRootcertpath;
    public TupBool sipSupport100rel;
    public TupBool dscpEnable;
    public int dscpSip;
    /**
     * envSolution, envDisasterRecoveryMode and envProductType are plain ints with no range check
     * here; any value, negatives included, is stored as given.
     */
    public int envSolution;
    public int envDisasterRecoveryMode;
    public int envProductType;
    public String envUseagent;
    /**
     * Each servright service has a text form here and a TupBool field of the same base name
     * further down. The two are separate fields, and this class derives neither from the other.
     */
    public String servrightDndText;
    public String servrightCfuText;
    public String servrightCfbText;
    public String servrightCfnrText;
    public String servrightCfnaText;
    public String servrightCallwaitText;
    /**
     * Registrar addresses come as primary, backup and local strings, with serverRegBackup2 and
     * serverRegBackup3 further down; the proxy addresses follow the same pattern with
     * serverProxyBackup2 and serverProxyBackup3.
     */
    public String serverRegPrimary;
    public String serverRegBackup;
    public String serverRegLocal;
    public String serverProxyPrimary;
    public String serverProxyBackup;
    public String serverProxyLocal;
    public String netAddress;
    public String outGoingCode;
    public TupBool mobileVvmRight;
    public String anonymousNum;
    public TupBool enableCallWait;
    public String servrightGroupPickup;
    public String servrightDesignatedPickup;
    /**
     * firewallMode, reInviteNoSdpReplyMode, referMode and rejectVideoType are types from the
     * common package. As references they start null, and toString prints none of them.
     */
    public FireWallMode firewallMode;
    public String sipSecondPath;
    public ReInviteNoSdpReplyMode reInviteNoSdpReplyMode;
    public TupBool sipFlagFirst;
    public String serverRegBackup2;
    public String serverRegBackup3;
    public String serverProxyBackup2;
    public String serverProxyBackup3;
    public String sipTextFirst;
    public String sipTextSecond;
    public ReferMode referMode;
    public TupBool allowMessage;
    /**
     * These TupBool flags share base names with the servright Text strings above, but toString
     * prints only the strings.
     */
    public TupBool servrightDnd;
    public TupBool servrightCfu;
    public TupBool servrightCfb;
    public TupBool servrightCfnr;
    public TupBool servrightCfna;
    public TupBool servrightCallwait;
    public TupBool sipToggleFirst;
    public TupBool sipToggleSecond;
    public int sipNumberFirst;
    public int sipNumberSecond;
    public int sipNumberThird;
    public TupBool sipToggleThird;
    public String sipTextThird;
    public int sipValueFirst;
    public TupBool sipOptionFirst;
    public RejectVideoType rejectVideoType;
    public TupBool sipOptionSecond;
    public TupBool sipOptionThird;
    public TupBool sipOptionFourth;
    public int sipValueSecond;
    public TupBool sipOptionFifth;
    public TupBool sipOptionSixth;
    public int sipValueThird;
    public TupBool sipOptionSeventh;
    public TupBool sipOptionEighth;
    public TupBool sipOptionNinth;
    public TupBool sipOptionTenth;
    public int sipValueFourth;
    public int sipValueFifth;
    public TupBool sipSwitchFirst;
    public TupBool sipSwitchSecond;
    public TupBool sipSwitchThird;
    public TupBool sipSwitchFourth;
    public int sipValueSixth;
    public TupBool sipSwitchFifth;
    public int envExtraValue;
    public String envExtraText;
    public TupBool disableAutoDereg;
    public TupBool disasterRecovery;
    public TupBool mobileVvmRightFlag;
    public TupBool sessionTimerLenient;
    public TupBool subAuthType;
    public TupBool checkCSeq;
    public TupBool tlsNoStandard;
    public TupBool useMaa;
    public TupBool ntfRemoteCtrl;
    public TupBool ntf180Instead;
    public TupBool regSub;
    public TupBool tlsNoStandardFlag;
    public TupBool firewallEnable;
    public TupBool tlsAnonymousEnable;
    public TupBool dataConfAuxSwitch;
    public TupBool preventAttackEnable;
    public TupBool resumeWithRecvonlyIfBeHeld;
    public TupBool designatedPickupInfo;
    public TupBool sipRegHwEcCap;
    public int sipKeepAliveTime;
    public int bfcpKeepAliveTime;
    public int forceDeregDisconnectTls;
    public int mobileVvmRightType;
    public int tlsVersion;
    public int referAutoBye;
    public int paiPriority;
    public int sipUserType;
    public int contactWithWelinkSymbol;
    public int sipVcomTickTime;
    public String envUseagentText;
    public String unDialogInfoNumber;
    public String contentType;
    public String whiteListInfo;
    
    
    @Override
    public String toString() {
      // The servrightDnd, servrightCfu and other servright labels in the output carry the
      // servright Text strings, not the TupBool flags of the same name. Output stops after
      // servrightDesignatedPickup, so firewallMode and every field declared after it are missing,
      // and a new field appears only if it is added here by hand. Null references print as null.
      return "JalroVanCfgSIP [NOT_SET=" + notSet + ", sipPort=" + sipPort + ", sipRegistTimeout=" + sipRegistTimeout 
          + ", sipSubscribeTimeout=" + sipSubscribeTimeout + 
          ", sipReregisterTimeout=" + sipReregisterTimeout + ", sipSwitchCallTimeout=" + sipSwitchCallTimeout + 
          ", sipSessionTimerEnable=" + sipSessionTimerEnable + ", sipSessionTime=" + sipSessionTime + 
          ", sipRejectType=" + sipRejectType + ", sipTransMode=" + sipTransMode + 
          ", sipTlsRootcertpath=" + sipTlsRootcertpath + ", sipSupport100rel=" + sipSupport100rel + 
          ", dscpEnable=" + dscpEnable + ", dscpSip=" + dscpSip + 
          ", envSolution=" + envSolution + ", envDisasterRecoveryMode=" + envDisasterRecoveryMode + 
          ", envProductType=" + envProductType + ", envUseagent=" + envUseagent + 
          ", servrightDnd=" + servrightDndText + ", servrightCfu=" + servrightCfuText + 
          ", servrightCfb=" + servrightCfbText + ", servrightCfnr=" + servrightCfnrText + 
          ", servrightCfna=" + servrightCfnaText + ", servrightCallwait=" + servrightCallwaitText + 
          ", serverRegPrimary=" + serverRegPrimary + ", serverRegBackup=" + serverRegBackup + 
          ", serverRegLocal=" + serverRegLocal + ", serverProxyPrimary=" + serverProxyPrimary + 
          ", serverProxyBackup=" + serverProxyBackup + ", serverProxyLocal=" + serverProxyLocal + 
          ", netAddress=" + netAddress + ", outGoingCode=" + outGoingCode + 
          ", mobileVvmRight=" + mobileVvmRight + ", anonymousNum=" + anonymousNum + 
          ", enableCallWait=" + enableCallWait + ", servrightGroupPickup=" + servrightGroupPickup + 
          ", servrightDesignatedPickup=" + servrightDesignatedPickup + "]";
    }
}
