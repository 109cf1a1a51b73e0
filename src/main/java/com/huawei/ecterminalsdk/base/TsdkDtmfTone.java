package com.huawei.ecterminalsdk.base;

/**
 * DTMF音调信息。
 */
public enum TsdkDtmfTone {
    /**
     * DTMF TONE 0
     */
    TSDK_E_DTMF_0(0),
    /**
     * DTMF TONE 1
     */
    TSDK_E_DTMF_1(1),
    /**
     * DTMF TONE 2
     */
    TSDK_E_DTMF_2(2),
    /**
     * DTMF TONE 3
     */
    TSDK_E_DTMF_3(3),
    /**
     * DTMF TONE 4
     */
    TSDK_E_DTMF_4(4),
    /**
     * DTMF TONE 5
     */
    TSDK_E_DTMF_5(5),
    /**
     * DTMF TONE 6
     */
    TSDK_E_DTMF_6(6),
    /**
     * DTMF TONE 7
     */
    TSDK_E_DTMF_7(7),
    /**
     * DTMF TONE 8
     */
    TSDK_E_DTMF_8(8),
    /**
     * DTMF TONE 9
     */
    TSDK_E_DTMF_9(9),
    /**
     * DTMF TONE ：*
     */
    TSDK_E_DTMF_STAR(10),
    /**
     * DTMF TONE ： #
     */
    TSDK_E_DTMF_POUND(11),
    /**
     * DTMF TONE ： A
     */
    TSDK_E_DTMF_A(12),
    /**
     * DTMF TONE ： B
     */
    TSDK_E_DTMF_B(13),
    /**
     * DTMF TONE ： C
     */
    TSDK_E_DTMF_C(14),
    /**
     * DTMF TONE ： D
     */
    TSDK_E_DTMF_D(15),
    /**
     * DTMF 平台信号音FLASH
     */
    TSDK_E_DTMF_FLASH(16),

    /**
     * 终值
     */
    TSDK_E_BUTT(17);

    /**
     * Digits 0-9 map to indexes 0-9, then * is 10, # is 11, A-D are 12-15 and FLASH is 16. Indexes
     * are not character codes: '*' is 10, not 42.
     */
    private int index;

    TsdkDtmfTone(int index) {
        this.index = index;
    }

    /**
     * Compares through getIndex. Returns null for numbers outside 0..17, and 17 yields BUTT rather
     * than a tone.
     */
    public static TsdkDtmfTone enumOf(int index) {
        for (TsdkDtmfTone dtmfTone : values()) {
            if (dtmfTone.getIndex() == index) {
                return dtmfTone;
            }
        }
        return null;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * 将枚举类TsdkDtmfTone对象内的index值转化成对应的String类型。
     *
     * @return string
     */
    @Override
    public final String toString() {
        return String.valueOf(this.index);
    }
}
