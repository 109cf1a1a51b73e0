/*
 * Holds a token, a sip value, a port and a server address for a user; all four are strings, null
 * until set, with no validation.
 */
package com.huawei.gd.smartapp.model;

public class UserInfo {
    private String token;
    private String sip;
    private String port;
    private String serverAddr;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setSip(String sip) {
        this.sip = sip;
    }

    public String getSip() {
        return sip;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPort() {
        return port;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public String getServerAddr() {
        return serverAddr;
    }
}
