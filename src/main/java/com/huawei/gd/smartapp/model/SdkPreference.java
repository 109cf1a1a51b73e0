/*
 * Stores SDK connection settings: user id, called party, domain, password, soft phone, server and
 * proxy address and port, auth type, user ticket and server type and version, all as strings. Only
 * userId and serverPort start with a value; every other field is null until its setter runs, and
 * getServerPort is the one getter that normalises its field.
 */
package com.huawei.gd.smartapp.model;

public class SdkPreference {
    /**
     * Starts as "0", so getUserId returns "0" rather than null before setUserId; setUserId(null)
     * still stores null.
     */
    private String userId = "0";
    private String calledName;
    private String queryContactURL;
    private String called;
    private String domain;
    private String password;
    private String softPhone;
    /**
     * A string, not a boolean, so callers compare its text.
     */
    private String isAutoAnswer;
    private String serverAddr;
    private String serverPort = "0";
    private String authType;
    private String userTicket;
    private String proxyAddr;
    /**
     * proxyPort has no default or normalisation, unlike serverPort, so getProxyPort can return
     * null or an empty string.
     */
    private String proxyPort;
    private String serverType;
    private String serverVersion;

    public void setCalledName(String calledName) {
        this.calledName = calledName;
    }

    public String getCalledName() {
        return calledName;
    }

    public void setQueryContactURL(String url) { this.queryContactURL = url; }

    public String getQueryContactURL() { return queryContactURL; }

    public void setCalled(String called) {
        this.called = called;
    }

    public String getCalled() {
        return called;
    }

    public String getSoftPhone() {
        return softPhone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getIsAutoAnswer() {
        return isAutoAnswer;
    }

    public String getDomain() {
        return domain;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSoftPhone(String softPhone) {
        this.softPhone = softPhone;
    }

    public void setIsAutoAnswer(String isAutoAnswer) {
        this.isAutoAnswer = isAutoAnswer;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * Replaces a null or empty port with "0" and writes it back to the field, so after
     * setServerPort("") the first call returns "0" and later calls see "0" too. A getter call
     * therefore changes state.
     */
    public String getServerPort() {
        if((serverPort == null) || (serverPort.length() == 0)) {
            serverPort = "0";
        }
        return serverPort;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthType() {
        return authType;
    }

    public void setUserTicket(String userTicket) {
        this.userTicket = userTicket;
    }

    public String getUserTicket() {
        return userTicket;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setProxyAddr(String proxyAddr) {
        this.proxyAddr = proxyAddr;
    }

    public String getProxyAddr() {
        return proxyAddr;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getProxyPort() {
        return proxyPort;
    }
}
