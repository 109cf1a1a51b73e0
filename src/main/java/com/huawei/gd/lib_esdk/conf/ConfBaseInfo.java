/*
 * Declares an empty class; ConfDetailInfo extends it and MeetingManager holds one.
 */
package com.huawei.gd.lib_esdk.conf;

public class ConfBaseInfo {
}
