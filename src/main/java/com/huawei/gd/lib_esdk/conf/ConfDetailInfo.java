/*
 * Declares a subclass of ConfBaseInfo that adds no fields or methods.
 */
package com.huawei.gd.lib_esdk.conf;

public class ConfDetailInfo extends ConfBaseInfo{
}
