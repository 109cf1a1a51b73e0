package com.huawei.gd.lib_esdk.model;

/**
 * esdk网络质量相关数据
 */
public class EsdkMediaQosInfo {
}
