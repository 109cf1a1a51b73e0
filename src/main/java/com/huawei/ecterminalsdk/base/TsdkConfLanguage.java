/*
 * Conference language codes, default (0), EN_US (1) and ZH_CN (2), mapped between constants and
 * ints by enumOf and getIndex.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkConfLanguage {
    TSDK_E_CONF_LANGUAGE_DEFAULT(0),
    TSDK_E_CONF_LANGUAGE_EN_US(1),
    TSDK_E_CONF_LANGUAGE_ZH_CN(2);

    private int index;

    private TsdkConfLanguage(int idx) {
        this.index = idx;
    }

    /**
     * This enum has no closing constant, so any code above 2 falls through to null.
     */
    public static TsdkConfLanguage enumOf(int i) {
        TsdkConfLanguage[] all = values();
        int length = all.length;

        for(int pos = 0; pos < length; ++pos) {
            TsdkConfLanguage c = all[pos];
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
