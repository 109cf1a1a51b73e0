package com.huawei.gd.lib_esdk.login;

import com.huawei.ecterminalsdk.base.TsdkLoginFailedInfo;
import com.huawei.ecterminalsdk.models.TsdkCommonResult;
import com.huawei.gd.lib_esdk.util.LogUtil;

/**
 * Login state of the VoIP account: the server it logs in to and what the SDK reported about it.
 * Login events reach the UI through loginListener (LoginDispatcher, set by EsdkManager's init).
 */
public class LoginManager {
    public static final String TAG = LoginManager.class.getSimpleName();

    public ILoginEventNotifyUI loginListener;

    public String serverAddress;

    public int serverPort;

    public String userName;

    public String localIpAddress;

    public String number;

    public String terminal;

    public boolean forceLogout;

    private LoginManager() {
    }

    /**
     * The holder class creates the instance on the first getInstance call; class initialisation
     * makes that happen exactly once.
     */
    private static final class LoginManagerHolder {
        private static final LoginManager INSTANCE = new LoginManager();
    }

    public static LoginManager getInstance() {
        return LoginManagerHolder.INSTANCE;
    }

    public void setServerAddress(String serverAddress, int serverPort) {
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
    }

    /**
     * Reports LOGIN_FAILED with the failure's code and text.
     */
    public void handleLoginFailed(TsdkLoginFailedInfo failedInfo) {
        LogUtil.e(TAG, "login failed: " + failedInfo.getReasonCode() + " " + failedInfo.getReasonDescription());
        clearLoginState();
        if (loginListener != null) {
            loginListener.onLoginEventNotify(LoginConstant.LoginUIEvent.LOGIN_FAILED,
                    failedInfo.getReasonCode(), failedInfo.getReasonDescription());
        }
    }

    /**
     * The account stays logged in, so this is only logged.
     */
    public static void handleLogoutFailed(TsdkCommonResult result) {
        LogUtil.e(TAG, "logout failed: " + result.getReasonDescription());
    }

    /**
     * Forgets the account's number and terminal. forceLogout is left as it is, so that a listener
     * told of LOGOUT can still tell a forced logout.
     */
    public static void clearLoginState() {
        LoginManager loginManager = getInstance();
        loginManager.number = null;
        loginManager.terminal = null;
    }
}
