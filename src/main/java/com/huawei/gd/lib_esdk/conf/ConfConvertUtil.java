package com.huawei.gd.lib_esdk.conf;

/**
 * Declares no members; its lookup tables live in ConfConvertUtil$1.
 */
public class ConfConvertUtil {
}
