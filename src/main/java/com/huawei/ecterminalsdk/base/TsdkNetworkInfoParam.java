/*
 * Mutable holder for the server address, SIP transport mode, SIP server port and HTTP port, filled
 * through setters after the implicit no-argument constructor.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 网络相关信息
 *
 */
public class TsdkNetworkInfoParam {


    /**
     * 服务器地址。<br/>
     * 支持域名和IP地址。
     */
    private String serverAddr;

    /**
     * SIP传输协议。
     */
    private int sipTransportMode;

    /**
     * SIP服务器端口。
     */
    private int sipServerPort;

    /**
     * http端口。
     */
    private int httpPort;

    public int getHttpPort() {
        return httpPort;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    public int getSipServerPort() {
        return sipServerPort;
    }

    public int getSipTransportMode() {
        return sipTransportMode;
    }

    public void setHttpPort(int httpPort) {
        this.httpPort = httpPort;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public void setSipServerPort(int sipServerPort) {
        this.sipServerPort = sipServerPort;
    }

    public void setSipTransportMode(int sipTransportMode) {
        this.sipTransportMode = sipTransportMode;
    }

    public String toString() {
        // The address and both ports pass through TsdkLogHelper.sensitiveInfoFilter, so only their
        // length and end characters show: port 5060 prints as 4_5***0, and a null address as null.
        // The transport mode is printed unchanged.
        return "TsdkNetworkInfoParam{" +
            "serverAddr='" + TsdkLogHelper.sensitiveInfoFilter(serverAddr).get() + '\'' +
            ", sipTransportMode=" + sipTransportMode +
            ", sipServerPort=" + TsdkLogHelper.sensitiveInfoFilter(sipServerPort).get() +
            ", httpPort=" + TsdkLogHelper.sensitiveInfoFilter(httpPort).get() +
            '}';
    }
}
