package com.huawei.ecterminalsdk;

/**
 * The head of every notification from the native side: its id and description.
 */
public class TsdkCommonNotify {
    private int notify;
    private String description;

    public int getNotify() {
        return notify;
    }
}
