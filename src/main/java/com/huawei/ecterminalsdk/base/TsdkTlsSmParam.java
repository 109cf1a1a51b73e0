/*
 * Holds the SM TLS material: a CA directory, sign and encryption certificate and key paths, and
 * the password for each key file, set through separate setters with no getters.
 */
package com.huawei.ecterminalsdk.base;

/**
 * SM TLS certificate paths.
 */
public class TsdkTlsSmParam {
    private String smGmcaDirPath;
    private String smSignCertPath;
    private String smSignKeyCertPath;
    /**
     * The password for the sign key file; toString leaves it out.
     */
    private String smSignKeyFilePsw;
    private String smEncCertPath;
    private String smEncKeyCertPath;
    /**
     * The password for the encryption key file; toString leaves it out.
     */
    private String smEncKeyFilePsw;

    public TsdkTlsSmParam() {
    }

    public void setSmGmcaDirPath(String smGmcaDirPath) {
        this.smGmcaDirPath = smGmcaDirPath;
    }

    public void setSmSignCertPath(String smSignCertPath) {
        this.smSignCertPath = smSignCertPath;
    }

    public void setSmSignKeyCertPath(String smSignKeyCertPath) {
        this.smSignKeyCertPath = smSignKeyCertPath;
    }

    public void setSmSignKeyFilePsw(String smSignKeyFilePsw) {
        this.smSignKeyFilePsw = smSignKeyFilePsw;
    }

    public void setSmEncCertPath(String smEncCertPath) {
        this.smEncCertPath = smEncCertPath;
    }

    public void setSmEncKeyCertPath(String smEncKeyCertPath) {
        this.smEncKeyCertPath = smEncKeyCertPath;
    }

    public void setSmEncKeyFilePsw(String smEncKeyFilePsw) {
        this.smEncKeyFilePsw = smEncKeyFilePsw;
    }

    /**
     * Prints the directory and the four certificate and key paths but neither password field.
     */
    @Override
    public String toString() {
        return "TsdkTlsSmParam{smGmcaDirPath=" + smGmcaDirPath
                + ", smSignCertPath=" + smSignCertPath
                + ", smSignKeyCertPath=" + smSignKeyCertPath
                + ", smEncCertPath=" + smEncCertPath
                + ", smEncKeyCertPath=" + smEncKeyCertPath
                + "}";
    }
}
