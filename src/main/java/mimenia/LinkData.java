/*
 * Bundles a media link's two endpoints, each as address type, address, port and protocol, with the
 * result of sending on it. Each of the nine fields has one setter that stores its value unchanged,
 * and the class declares no getters.
 */
package mimenia;

/**
 * Media link of a call (msgType 264): local and remote address, port and protocol, and the result
 * of sending on it.
 */
public class LinkData {
    /**
     * Until its setter runs, each int field here holds 0 and each address holds null.
     */
    private int sendLinkResult;
    private int localAddressType;
    private String localAddress;
    private int localPort;
    private int localProtocal;
    private int remoteAddressType;
    private String remoteAddress;
    private int remotePort;
    private int remoteProtocal;

    public void setSendLinkResult(int sendLinkResult) {
        this.sendLinkResult = sendLinkResult;
    }

    public void setLocalAddressType(int localAddressType) {
        this.localAddressType = localAddressType;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public void setLocalProtocal(int localProtocal) {
        this.localProtocal = localProtocal;
    }

    public void setRemoteAddressType(int remoteAddressType) {
        this.remoteAddressType = remoteAddressType;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public void setRemoteProtocal(int remoteProtocal) {
        this.remoteProtocal = remoteProtocal;
    }
}
