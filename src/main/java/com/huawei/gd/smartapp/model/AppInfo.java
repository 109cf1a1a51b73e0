package com.huawei.gd.smartapp.model;

/**
 * App id and device id handed to the page by getAppInfo, serialised with Gson.
 */
public class AppInfo {
    private String appId;
    private String deviceId;

    public AppInfo(String appId, String deviceId) {
        this.appId = appId;
        this.deviceId = deviceId;
    }
}
