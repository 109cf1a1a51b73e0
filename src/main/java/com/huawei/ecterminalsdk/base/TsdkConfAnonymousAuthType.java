/*
 * Int-coded choice of anonymous conference authentication, conference info (0) or random (1);
 * enumOf maps a code to its constant and getIndex maps it back.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkConfAnonymousAuthType {
    TSDK_E_CONF_ANONYMOUS_AUTH_CONF_INFO(0),
    TSDK_E_CONF_ANONYMOUS_AUTH_RANDOM(1),
    TSDK_E_CONF_ANONYMOUS_AUTH_TYPE_BUTT(2);

    private int index;

    private TsdkConfAnonymousAuthType(int idx) {
        this.index = idx;
    }

    public static TsdkConfAnonymousAuthType enumOf(int i) {
        TsdkConfAnonymousAuthType[] all = values();
        int length = all.length;

        for(int pos = 0; pos < length; ++pos) {
            TsdkConfAnonymousAuthType c = all[pos];
            if (c.index == i) {
                return c;
            }
        }

        return null;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Prints the numeric code, not the constant name, so TSDK_E_CONF_ANONYMOUS_AUTH_RANDOM logs as
     * "1"; name() gives the label.
     */
    public final String toString() {
        return String.valueOf(this.index);
    }
}
