/*
 * Collects login settings through setters after the empty constructor, then goes to TsdkLogin.
 * Unset ints stay 0 and unset strings stay null.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Login parameters.
 */
public class TsdkLoginParam {
    private int userId;
    private int authType;
    private String userName;
    private String password;
    private int serverType;
    private String userTicket;

    public TsdkLoginParam() {
    }

    /**
     * The setters store values as given, with no checks, and can be called in any order.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setUserTicket(String userTicket) {
        this.userTicket = userTicket;
    }

    /**
     * Leaves out password and userTicket, so printing this object never shows those credentials.
     */
    @Override
    public String toString() {
        return "TsdkLoginParam{userId=" + userId
                + ", authType=" + authType
                + ", userName=" + userName
                + ", serverType=" + serverType
                + "}";
    }
}
