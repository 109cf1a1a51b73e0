/*
 * Holds the four string settings needed to start TLS: a CA certificate file, a client certificate
 * file, a client private key file and that key's password. The constructor sets them and plain
 * getters and setters read or replace them. No value is checked, so null or empty strings are
 * stored as given and reach whatever reads them.
 */
package com.huawei.gd.lib_esdk.security;

/**
 * ESDK安全TLS启动参数
 */
public class EsdkTlsParam {
    /**
     * 根证书文件名
     */
    private String caCertPath;
    /**
     * 客户端证书文件名
     */
    private String clientCertPath;
    /**
     * 客户端私钥文件名
     */
    private String clientKeyPath;
    /**
     * 客户端私钥密码
     */
    private String clientPrivateKeyPassword;

    /**
     * ESDK TLS 启动参数
     *
     * @param caCertPath               根证书文件名
     * @param clientCertPath           客户端证书文件名
     * @param clientKeyPath            客户端私钥文件名
     * @param clientPrivateKeyPassword 客户端私钥密码
     */
    public EsdkTlsParam(String caCertPath, String clientCertPath, String clientKeyPath, String clientPrivateKeyPassword) {
        // All four parameters are Strings, so swapping two arguments at a call site still compiles
        // and silently puts a path or the password into the wrong field.
        this.caCertPath = caCertPath;
        this.clientCertPath = clientCertPath;
        this.clientKeyPath = clientKeyPath;
        this.clientPrivateKeyPassword = clientPrivateKeyPassword;
    }

    /**
     * 获取根证书文件名
     */
    public String getCaCertPath() {
        return caCertPath;
    }

    /**
     * 获取客户端证书文件名
     */
    public String getClientCertPath() {
        return clientCertPath;
    }

    /**
     * 获取客户端私钥文件名
     */
    public String getClientKeyPath() {
        return clientKeyPath;
    }

    /**
     * 获取客户端私钥密码
     */
    public String getClientPrivateKeyPassword() {
        return clientPrivateKeyPassword;
    }

    /**
     * 设置根证书文件名
     */
    public void setCaCertPath(String caCertPath) {
        this.caCertPath = caCertPath;
    }

    /**
     * 设置客户端证书文件名
     */
    public void setClientCertPath(String clientCertPath) {
        this.clientCertPath = clientCertPath;
    }

    /**
     * 设置客户端私钥文件名
     */
    public void setClientKeyPath(String clientKeyPath) {
        this.clientKeyPath = clientKeyPath;
    }

    /**
     * 设置客户端私钥密码
     */
    public void setClientPrivateKeyPassword(String clientPrivateKeyPassword) {
        this.clientPrivateKeyPassword = clientPrivateKeyPassword;
    }
}
