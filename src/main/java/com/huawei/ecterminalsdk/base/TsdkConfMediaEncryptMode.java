/*
 * Int-coded media encryption policy for a conference: auto (0), must (1) or none (2), with 3 as
 * the closing constant.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkConfMediaEncryptMode {
    TSDK_E_CONF_MEDIA_ENCRYPT_AUTO(0),
    TSDK_E_CONF_MEDIA_ENCRYPT_MUST(1),
    TSDK_E_CONF_MEDIA_ENCRYPT_NONE(2),
    TSDK_E_CONF_MEDIA_ENCRYPT_BUTT(3);

    private int index;

    private TsdkConfMediaEncryptMode(int idx) {
        this.index = idx;
    }

    /**
     * Scans values() in declaration order; enumOf(1) returns TSDK_E_CONF_MEDIA_ENCRYPT_MUST, and a
     * code with no constant returns null.
     */
    public static TsdkConfMediaEncryptMode enumOf(int i) {
        TsdkConfMediaEncryptMode[] all = values();
        int length = all.length;

        for(int pos = 0; pos < length; ++pos) {
            TsdkConfMediaEncryptMode c = all[pos];
            if (c.index == i) {
                return c;
            }
        }

        return null;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String toString() {
        return String.valueOf(this.index);
    }
}
