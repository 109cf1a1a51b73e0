/*
 * Holds the IP address string given to the constructor. There is no setter, so it stays fixed, and
 * no format check is made.
 */
package com.huawei.ecterminalsdk.base;

/**
 * The local IP address to bind.
 */
public class TsdkLocalAddress {
    private String ipAddress;

    public TsdkLocalAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    @Override
    public String toString() {
        return "TsdkLocalAddress{ipAddress=" + ipAddress
                + "}";
    }
}
