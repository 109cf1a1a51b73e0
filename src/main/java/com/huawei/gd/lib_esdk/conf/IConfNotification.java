/*
 * Declares an interface with no members in the conference package.
 */
package com.huawei.gd.lib_esdk.conf;

public interface IConfNotification {
}
