package com.huawei.ecterminalsdk.base;

/**
 * There is no explicit constructor, so number starts as null and lableId as 0 until the setters
 * are called.
 */
public class TsdkWatchList {
    /*
     * Indicates the phone number, username, or login account of the watched participant.
     */
    private String number;
    /*
     * Indicates the lable ID of the watched participant.
     */
    private int lableId;

    public int getLableId() {
        return lableId;
    }

    public String getNumber() {
        return number;
    }

    public void setLableId(int lableId) {
        this.lableId = lableId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // The number is filtered before printing; lableId is printed as is.
        return "TsdkWatchList{" +
                "number='" + TsdkLogHelper.sensitiveInfoFilter(number).get() + '\'' +
                ", lableId=" + lableId +
                '}';
    }
}
