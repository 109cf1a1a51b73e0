/*
 * Turns login events into calls on one registered EsdkLoginStateChangeListener. A lazily created
 * singleton receives each LoginUIEvent through onLoginEventNotify, logs it, and forwards VoIP
 * success, failure, logout and status changes with the int code passed unchanged. Registering a
 * listener replaces any earlier one. setReceiver is separate and only hands broadcast keys to the
 * shared LocalBroadcastManager.
 */
package com.huawei.gd.lib_esdk.login;

import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastReceiver;
import com.huawei.gd.lib_esdk.listener.EsdkLoginStateChangeListener;
import com.huawei.gd.lib_esdk.util.LogUtil;

public class LoginDispatcher implements ILoginEventNotifyUI {
    private static final String TAG = LoginDispatcher.class.getSimpleName();

    /**
     * Single slot: add overwrites it, remove clears it, and each forward checks it for null, so
     * with no listener events are only logged.
     */
    private EsdkLoginStateChangeListener listener;

    /**
     * The holder class is loaded on the first getInstance call, and class initialization
     * guarantees the instance is built once.
     */
    private static final class LoginDispatcherHolder {
        private static final LoginDispatcher INSTANCE = new LoginDispatcher();
    }

    private LoginDispatcher() {
    }

    public static LoginDispatcher getInstance() {
        return LoginDispatcherHolder.INSTANCE;
    }


    public void addEsdkLoginStateChangeListener(EsdkLoginStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoginEventNotify(LoginConstant.LoginUIEvent loginUIEvent, int failReason, String errDesc) {
        switch (loginUIEvent) {
            case VOIP_LOGIN_SUCCESS:
                LogUtil.d(TAG, "VoIP登录成功");
                if (listener != null) {
                    // On success the same int slot carries the login type rather than a failure
                    // code.
                    listener.onLoginSuccess(failReason);
                }

                break;
            case LOGIN_FAILED:
                LogUtil.d(TAG, "VoIP登录失败 reason: " + failReason);
                if (listener != null) {
                    listener.onLoginFailed(failReason);
                }
                break;
            // FIREWALL_DETECT_FAILED and BUILD_STG_FAILED reach no listener, and IM_LOGIN_SUCCESS
            // falls to default and is dropped.
            case FIREWALL_DETECT_FAILED:
                LogUtil.d(TAG, "防火墙检测失败 reason: " + failReason);
                break;
            case BUILD_STG_FAILED:
                LogUtil.d(TAG, "创建stg通道失败 reason: " + failReason);
                break;
            case LOGOUT:
                LogUtil.d(TAG, "登出");
                if (listener != null) {
                    listener.onLogout(failReason);
                }
                break;
            case LOGIN_STATUS_CHANGED:
                LogUtil.d(TAG, "登录状态有变化");
                if (listener != null) {
                    listener.onLoginStatusChanged(failReason);
                }
                break;
            default:
                break;
        }
    }

    public void removeEsdkLoginStateChangeListener() {
        listener = null;
    }


    /**
     * 注册相应的广播接收器
     *
     * @param receiver LocalBroadcastReceiver
     * @param keys     String[]
     */
    public void setReceiver(LocalBroadcastReceiver receiver, String[] keys) {
        LocalBroadcastManager.getInstance().registerBroadcast(receiver, keys);
    }

}
