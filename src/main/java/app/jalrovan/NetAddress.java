/*
 * Public settings for a network address book server; the password's length is held as a separate
 * int next to it.
 */
package app.jalrovan;

import common.EUAType;

/**
 * Network address book server (msgType 122).
 */
public final class NetAddress {
    public String address;
    public String userName;
    public String password;
    public int passwordLen;
    public String filePath;
    public String version;
    public String acDnValue;
    public EUAType eUAType;
}
