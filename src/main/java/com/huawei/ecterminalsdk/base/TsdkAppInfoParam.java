/*
 * Collects the init parameters through setters. The client type enum is turned into its int index
 * on entry, and the four support flags are plain ints, 1 for on. Only three of the flags have
 * getters; client type, product name, device serial and the data conference flag can only be set.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Init parameters: client type, product, device and the services to enable (1 on).
 */
public class TsdkAppInfoParam {
    /**
     * Every field is 0 or null until its setter runs.
     */
    private int clientType;
    private String productName;
    private String deviceSn;
    private int supportAudioAndVideoCall;
    private int supportAudioAndVideoConf;
    private int supportDataConf;
    private int supportLdapFrontstage;

    public TsdkAppInfoParam() {
    }

    /**
     * Stores clientType.getIndex(), so a null argument throws NullPointerException, and the enum
     * itself is not kept.
     */
    public void setClientType(TsdkClientType clientType) {
        this.clientType = clientType.getIndex();
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getSupportAudioAndVideoCall() {
        return supportAudioAndVideoCall;
    }

    public void setSupportAudioAndVideoCall(int supportAudioAndVideoCall) {
        this.supportAudioAndVideoCall = supportAudioAndVideoCall;
    }

    public int getSupportAudioAndVideoConf() {
        return supportAudioAndVideoConf;
    }

    public void setSupportAudioAndVideoConf(int supportAudioAndVideoConf) {
        this.supportAudioAndVideoConf = supportAudioAndVideoConf;
    }

    public void setSupportDataConf(int supportDataConf) {
        this.supportDataConf = supportDataConf;
    }

    public int getSupportLdapFrontstage() {
        return supportLdapFrontstage;
    }

    public void setSupportLdapFrontstage(int supportLdapFrontstage) {
        this.supportLdapFrontstage = supportLdapFrontstage;
    }

    /**
     * Prints every field, including the device serial.
     */
    @Override
    public String toString() {
        return "TsdkAppInfoParam{clientType=" + clientType
                + ", productName=" + productName
                + ", deviceSn=" + deviceSn
                + ", supportAudioAndVideoCall=" + supportAudioAndVideoCall
                + ", supportAudioAndVideoConf=" + supportAudioAndVideoConf
                + ", supportDataConf=" + supportDataConf
                + ", supportLdapFrontstage=" + supportLdapFrontstage
                + "}";
    }
}
