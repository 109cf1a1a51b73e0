/*
 * Holds the certificate file paths and private-key password for ordinary TLS, set one by one
 * through setters; there are no getters.
 */
package com.huawei.ecterminalsdk.base;

/**
 * International TLS certificate paths.
 */
public class TsdkTlsInParam {
    private String caCertPath;
    private String clientCertPath;
    private String clientKeyPath;
    private String clientPrivkeyPwd;

    public TsdkTlsInParam() {
    }

    public void setCaCertPath(String caCertPath) {
        this.caCertPath = caCertPath;
    }

    public void setClientCertPath(String clientCertPath) {
        this.clientCertPath = clientCertPath;
    }

    public void setClientKeyPath(String clientKeyPath) {
        this.clientKeyPath = clientKeyPath;
    }

    public void setClientPrivkeyPwd(String clientPrivkeyPwd) {
        this.clientPrivkeyPwd = clientPrivkeyPwd;
    }

    /**
     * Prints the three paths but leaves out clientPrivkeyPwd, so the password does not appear in
     * this string.
     */
    @Override
    public String toString() {
        return "TsdkTlsInParam{caCertPath=" + caCertPath
                + ", clientCertPath=" + clientCertPath
                + ", clientKeyPath=" + clientKeyPath
                + "}";
    }
}
