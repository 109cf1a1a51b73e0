package com.huawei.gd.lib_esdk.listener;

/**
 * Receives login results from LoginDispatcher. Each int is the event's reason code, passed through
 * unchanged.
 */
public interface EsdkLoginStateChangeListener {
    /**
     * VoIP登录失败回调
     *
     * @param type 失败原因
     */
    void onLoginFailed(int type);

    /**
     * VoIP登录成功回调
     *
     * @param type 登录类型
     */
    void onLoginSuccess(int type);

    /**
     * 登出回调
     *
     * @param type 注销原因
     */
    void onLogout(int type);

    /**
     * 登录状态变化
     *
     * @param type 登录状态
     */
    void onLoginStatusChanged(int type);

}
