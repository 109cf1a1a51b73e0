/*
 * Exposes a notify code and a description through getters only; the class declares no setters.
 */
package com.huawei.ecterminalsdk.base;

/**
 * TsdkNotifyBase 基本回调信息
 *
 */
class TsdkNotifyBase {
    private int notify;
    private String description;

    public String getDescription() {
        return description;
    }

    public int getNotify() {
        return notify;
    }
}
