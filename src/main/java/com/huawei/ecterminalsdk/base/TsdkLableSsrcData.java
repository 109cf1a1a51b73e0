/*
 * Holds one lableSsrcData int, exposed read-only through its getter and shown by toString.
 */
package com.huawei.ecterminalsdk.base;

/**
 * An SVC label SSRC.
 */
public class TsdkLableSsrcData {
    private int lableSsrcData;

    public int getLableSsrcData() {
        return lableSsrcData;
    }

    @Override
    public String toString() {
        return "TsdkLableSsrcData{lableSsrcData=" + lableSsrcData
                + "}";
    }
}
