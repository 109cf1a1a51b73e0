/*
 * Declares the LoginUIEvent values that a login notification carries; a receiver switches on them
 * to decide whether to forward, only log, or ignore the event.
 */
package com.huawei.gd.lib_esdk.login;

public class LoginConstant {
    public enum LoginUIEvent {
        /**
         * VoIP登录成功
         */
        VOIP_LOGIN_SUCCESS,

        /**
         * IM登录成功
         */
        IM_LOGIN_SUCCESS,

        /**
         * 登录失败
         */
        LOGIN_FAILED,

        /**
         * 防火墙检测失败
         */
        FIREWALL_DETECT_FAILED,

        /**
         * 创建stg通道失败
         */
        BUILD_STG_FAILED,

        /**
         * 用户注销
         */
        LOGOUT,

        /**
         * 登录状态发生变化
         */
        LOGIN_STATUS_CHANGED
    }
}
