package com.huawei.ecterminalsdk.base;

/**
 * Marks a command or response object that is exchanged as JSON with the native side.
 */
public interface TsdkCmdBase {
}
