/*
 * Immutable after construction: it carries a server address string and a port number, with no
 * setters and no range check on the port.
 */
package com.huawei.gd.lib_esdk.model;

/**
 * esdk服务器ip、端口
 */
public class EsdkServerPortParam {
    private String ip;
    private int port;

    public EsdkServerPortParam(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return this.ip;
    }

    public int getPort() {
        return this.port;
    }
}
