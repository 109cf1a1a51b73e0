/*
 * Holds media security settings in two int fields, filled by setters and printed by toString;
 * there are no getters.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Media security settings.
 */
public class TsdkServiceSecurityParam {
    private int mediaSrtpMode;
    private int bfcpTransportMode;

    public TsdkServiceSecurityParam() {
    }

    /**
     * Stores the enum's getIndex() integer, so a null mode throws NullPointerException, while
     * bfcpTransportMode is taken as a raw int.
     */
    public void setMediaSrtpMode(TsdkMediaSrtpMode mediaSrtpMode) {
        this.mediaSrtpMode = mediaSrtpMode.getIndex();
    }

    public void setBfcpTransportMode(int bfcpTransportMode) {
        this.bfcpTransportMode = bfcpTransportMode;
    }

    @Override
    public String toString() {
        return "TsdkServiceSecurityParam{mediaSrtpMode=" + mediaSrtpMode
                + ", bfcpTransportMode=" + bfcpTransportMode
                + "}";
    }
}
