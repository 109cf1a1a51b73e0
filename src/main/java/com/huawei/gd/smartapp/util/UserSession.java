/*
 * In-memory singleton holding the logged-in user's UserInfo and one extra cached string; nothing
 * is persisted, so both are lost when the process ends. Until setUserInfo receives a non-null
 * value, the getters return null, except getPort, which returns "0".
 */
package com.huawei.gd.smartapp.util;

import com.huawei.gd.smartapp.model.UserInfo;

/**
 * 保存用户信息
 */

public class UserSession {
    private UserInfo userInfo;

    private String cachedValue;

    private UserSession() {
    }

    private static final class SingletonHolder {
        private static final UserSession INSTANCE = new UserSession();
    }

    public static UserSession getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getToken() {
        return userInfo != null ? userInfo.getToken() : null;
    }

    public String getSip() {
        return userInfo != null ? userInfo.getSip() : null;
    }

    public String getPort() {
        // With no user set this returns "0" rather than null, so Integer.parseInt on it yields 0.
        return userInfo != null ? userInfo.getPort() : "0";
    }

    public String getServerAddr() {
        return userInfo != null ? userInfo.getServerAddr() : null;
    }


    public String getCachedValue() {
        return cachedValue;
    }

    public void setCachedValue(String cachedValue) {
        this.cachedValue = cachedValue;
    }
}
