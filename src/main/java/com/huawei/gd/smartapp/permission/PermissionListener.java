package com.huawei.gd.smartapp.permission;

/**
 * 权限监听接口
 */
public interface PermissionListener {
    /**
     * permission granted.
     */
    void onPermissionGranted();

    /**
     * permission denied.
     */
    void onPermissionDenied();
}
