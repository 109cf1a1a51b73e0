/*
 * Wraps a single configuration setting as a command object with a fixed cmd number and
 * description. Each of the thirteen constructors creates a fresh Param and assigns exactly one of
 * its thirteen slots, leaving the rest null. One instance therefore carries one setting, and
 * applying several settings takes one instance per setting. No getters are exposed, so the shown
 * code only writes these fields.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSetConfigParam implements TsdkCmdBase
{
    /**
     * The command number and description are identical for every instance, whichever constructor
     * built it.
     */
    private int cmd = 65537;
    private String description = "tsdk_set_config_param";
    private Param param;

    /**
     * Its private fields are assigned directly by the outer class's constructors, which Java
     * allows for a nested class.
     */
    static class Param
    {
        private TsdkAnonymousCallParam anonymouscallnumber;
        private TsdkAppFilePathInfo filePathInfo;
        private TsdkAudioDeviceSwitchParam audioAdvanceParam;
        private TsdkCallSipSessionTimeParam sessionInfo;
        private TsdkIPCallSwitchParam ipCallSwitch;
        private TsdkLocalAddress localAddress;
        private TsdkLogParam logParam;
        private TsdkNetworkInfoParam networkInfo;
        private TsdkServerRegAddressParam serverregaddress;
        private TsdkServiceSecurityParam serviceSecurityParam;
        private TsdkSipParam sipport;
        private TsdkTerminalLocalName terminalLocalName;
        private TsdkTlsParam tlsParam;
    }

    /**
     * No argument is checked, so passing null here or to any other constructor leaves every slot
     * of param null.
     */
    public TsdkSetConfigParam(TsdkAnonymousCallParam anonymouscall)
    {
        param = new Param();
        this.param.anonymouscallnumber = anonymouscall;
    }

    public TsdkSetConfigParam(TsdkAppFilePathInfo filePathInfo)
    {
        param = new Param();
        this.param.filePathInfo = filePathInfo;

    }

    public TsdkSetConfigParam(TsdkAudioDeviceSwitchParam audioAdvanceParam)
    {
        param = new Param();
        this.param.audioAdvanceParam = audioAdvanceParam;
    }

    public TsdkSetConfigParam(TsdkCallSipSessionTimeParam sessionInfo)
    {
        param = new Param();
        this.param.sessionInfo = sessionInfo;
    }

    public TsdkSetConfigParam(TsdkIPCallSwitchParam ipCallSwitch)
    {
        param = new Param();
        this.param.ipCallSwitch = ipCallSwitch;
    }

    public TsdkSetConfigParam(TsdkLocalAddress localAddress)
    {
        param = new Param();
        this.param.localAddress = localAddress;
    }

    public TsdkSetConfigParam(TsdkLogParam logParam)
    {
        param = new Param();
        this.param.logParam = logParam;
    }


    public TsdkSetConfigParam(TsdkNetworkInfoParam networkInfo)
    {
        param = new Param();
        this.param.networkInfo = networkInfo;
    }


    /**
     * The slot names do not always match the argument names: this value lands in serverregaddress,
     * and TsdkSipParam lands in sipport.
     */
    public TsdkSetConfigParam(TsdkServerRegAddressParam serverRegAddressParam)
    {
        param = new Param();
        this.param.serverregaddress = serverRegAddressParam;
    }

    public TsdkSetConfigParam(TsdkServiceSecurityParam serviceSecurityParam)
    {
        param = new Param();
        this.param.serviceSecurityParam = serviceSecurityParam;
    }

    public TsdkSetConfigParam(TsdkSipParam sipPort)
    {
        param = new Param();
        this.param.sipport = sipPort;
    }

    public TsdkSetConfigParam(TsdkTerminalLocalName terminalLocalName)
    {
        param = new Param();
        this.param.terminalLocalName = terminalLocalName;
    }

    public TsdkSetConfigParam(TsdkTlsParam tlsParam)
    {
        param = new Param();
        this.param.tlsParam = tlsParam;
    }

}
