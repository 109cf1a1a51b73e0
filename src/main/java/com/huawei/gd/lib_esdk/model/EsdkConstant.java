package com.huawei.gd.lib_esdk.model;

/**
 * esdk参数常量
 */
public class EsdkConstant {
}
