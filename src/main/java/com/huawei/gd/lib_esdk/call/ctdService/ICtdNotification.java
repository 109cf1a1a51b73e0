/*
 * Declares an interface with no members; CtdManager holds a field of this type.
 */
package com.huawei.gd.lib_esdk.call.ctdService;

public interface ICtdNotification {
}
