/*
 * Groups the TLS settings: the openSmVerfity int flag plus the ordinary and SM certificate
 * parameter objects, both stored by reference.
 */
package com.huawei.ecterminalsdk.base;

/**
 * TLS settings.
 */
public class TsdkTlsParam {
    private int openSmVerfity;
    private TsdkTlsInParam inTlsParam;
    private TsdkTlsSmParam smTlsParam;

    public TsdkTlsParam() {
    }

    public void setOpenSmVerfity(int openSmVerfity) {
        this.openSmVerfity = openSmVerfity;
    }

    public void setInTlsParam(TsdkTlsInParam inTlsParam) {
        this.inTlsParam = inTlsParam;
    }

    public void setSmTlsParam(TsdkTlsSmParam smTlsParam) {
        this.smTlsParam = smTlsParam;
    }

    /**
     * Embeds both nested objects through their own toString, which omits their passwords, or the
     * text null for any not set.
     */
    @Override
    public String toString() {
        return "TsdkTlsParam{openSmVerfity=" + openSmVerfity
                + ", inTlsParam=" + inTlsParam
                + ", smTlsParam=" + smTlsParam
                + "}";
    }
}
