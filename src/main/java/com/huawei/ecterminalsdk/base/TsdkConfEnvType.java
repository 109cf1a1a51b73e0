/*
 * Int-coded conference deployment environments, hosted or on-premises variants coded 0 to 4 plus a
 * closing constant at 5, converted with enumOf and getIndex.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkConfEnvType {
    TSDK_E_CONF_ENV_HOSTED_CONVERGENT_CONFERENCE(0),
    TSDK_E_CONF_ENV_ON_PREMISES_CONVERGENT_CONFERENCE(1),
    TSDK_E_CONF_ENV_HOSTED_CONFERENCING_ONLY(2),
    TSDK_E_CONF_ENV_ON_PREMISES_CONFERENCING_ONLY(3),
    TSDK_E_CONF_ENV_ON_PREMISES_IPT(4),
    TSDK_E_CONF_ENV_BUTT(5);

    private int index;

    private TsdkConfEnvType(int idx) {
        this.index = idx;
    }

    /**
     * Returns the first constant whose stored index matches; enumOf(4) gives
     * TSDK_E_CONF_ENV_ON_PREMISES_IPT, and enumOf(-1) gives null.
     */
    public static TsdkConfEnvType enumOf(int i) {
        TsdkConfEnvType[] all = values();
        int length = all.length;

        for(int pos = 0; pos < length; ++pos) {
            TsdkConfEnvType c = all[pos];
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
