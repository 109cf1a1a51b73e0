/*
 * Conference media types, voice and video and their _DATA variants, coded 0 to 3 with 4 as the
 * closing constant; TsdkConfIncomingInfo stores these codes as plain ints.
 */
package com.huawei.ecterminalsdk.base;

public enum TsdkConfMediaType {
    TSDK_E_CONF_MEDIA_VOICE(0),
    TSDK_E_CONF_MEDIA_VIDEO(1),
    TSDK_E_CONF_MEDIA_VOICE_DATA(2),
    TSDK_E_CONF_MEDIA_VIDEO_DATA(3),
    TSDK_E_CONF_MEDIA_BUTT(4);

    private int index;

    private TsdkConfMediaType(int idx) {
        this.index = idx;
    }

    public static TsdkConfMediaType enumOf(int i) {
        TsdkConfMediaType[] all = values();
        int length = all.length;

        for(int pos = 0; pos < length; ++pos) {
            TsdkConfMediaType c = all[pos];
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
     * Returns the code as text, so TSDK_E_CONF_MEDIA_VIDEO prints as "1" rather than its name.
     */
    public final String toString() {
        return String.valueOf(this.index);
    }
}
