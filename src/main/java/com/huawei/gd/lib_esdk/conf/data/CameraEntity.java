package com.huawei.gd.lib_esdk.conf.data;

/**
 * A camera of a conference member. Member only keeps a list of them.
 */
public class CameraEntity {
}
