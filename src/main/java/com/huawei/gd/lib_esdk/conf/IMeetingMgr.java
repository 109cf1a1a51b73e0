/*
 * Declares an interface with no members, which MeetingManager implements.
 */
package com.huawei.gd.lib_esdk.conf;

public interface IMeetingMgr {
}
