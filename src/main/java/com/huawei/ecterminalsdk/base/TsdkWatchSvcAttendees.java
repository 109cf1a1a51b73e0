package com.huawei.ecterminalsdk.base;

public class TsdkWatchSvcAttendees {

    /**
     * Indicates the phone number, username, or login account of the watched participant.
     * Optional at the input parameter.
     */
    private String number;

    /**
     * Indicates the lable ID of the watched participant.
     */
    private int lableId;

    /**
     * Indicates the video resolution width.
     * The minimum permitted value for this attribute is 0.
     * Mandatory
     */
    private int width;

    /**
     * Indicates the video resolution height.
     * The minimum permitted value for this attribute is 0.
     * Mandatory
     */
    private int height;

    public int getHeight() {
        return height;
    }

    public int getLableId() {
        return lableId;
    }

    public String getNumber() {
        return number;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLableId(int lableId) {
        this.lableId = lableId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * The minimum of 0 noted for width is not enforced here, so a negative value is stored
     * unchanged. The same holds for setHeight.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // A null number prints as null without reaching sensitiveInfoFilter. Any other number is
        // printed in its filtered form.
        return "TsdkWatchSvcAttendees{" +
                "number='" + (number == null ? "null" : TsdkLogHelper.sensitiveInfoFilter(number).get()) + '\'' +
                ", lableId=" + lableId +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
