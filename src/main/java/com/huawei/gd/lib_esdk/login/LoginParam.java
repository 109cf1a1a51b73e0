package com.huawei.gd.lib_esdk.login;

import com.huawei.ecterminalsdk.base.TsdkAuthType;
import com.huawei.ecterminalsdk.base.TsdkServerType;

/**
 * What EsdkManager gathers for one login before it builds the SDK's TsdkLoginParam.
 */
public class LoginParam {
    public String serverAddress;

    public int serverPort;

    public String userName;

    public String password;

    public int userId;

    public String userTicket;

    public TsdkAuthType authType;

    public TsdkServerType serverType;

    public boolean isVpn;

    public LoginParam(String serverAddress, int serverPort, String userName, String password) {
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
        this.userName = userName;
        this.password = password;
    }
}
