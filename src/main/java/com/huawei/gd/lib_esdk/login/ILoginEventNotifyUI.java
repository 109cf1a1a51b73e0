package com.huawei.gd.lib_esdk.login;

/**
 * 用于向UI层通知登录过程中的事件
 */
public interface ILoginEventNotifyUI {

    /**
     * 用于向UI层通知登录过程中的事件
     *
     * @param loginUIEvent 事件类型
     * @param failReason   原因码
     * @param errorDesc    错误描述
     */
    void onLoginEventNotify(LoginConstant.LoginUIEvent loginUIEvent, int failReason, String errorDesc);

}
