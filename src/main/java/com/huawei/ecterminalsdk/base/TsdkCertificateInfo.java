/*
 * Describes a certificate to check. It is made with the no-argument constructor and filled field
 * by field through setters, then handed to TsdkCheckCertificateVerify.
 */
package com.huawei.ecterminalsdk.base;

/**
 * A certificate to check.
 */
public class TsdkCertificateInfo {
    private int certType;
    private String acName;
    private String certFilePath;
    private String certKeyFilePath;
    /**
     * toString leaves this field out, so logging this object never prints the private key
     * password.
     */
    private String certPrivkeyPwd;

    /**
     * certType stays 0 and every string stays null until the setters run.
     */
    public TsdkCertificateInfo() {
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public void setCertFilePath(String certFilePath) {
        this.certFilePath = certFilePath;
    }

    public void setCertKeyFilePath(String certKeyFilePath) {
        this.certKeyFilePath = certKeyFilePath;
    }

    public void setCertPrivkeyPwd(String certPrivkeyPwd) {
        this.certPrivkeyPwd = certPrivkeyPwd;
    }

    @Override
    public String toString() {
        return "TsdkCertificateInfo{certType=" + certType
                + ", acName=" + acName
                + ", certFilePath=" + certFilePath
                + ", certKeyFilePath=" + certKeyFilePath
                + "}";
    }
}
