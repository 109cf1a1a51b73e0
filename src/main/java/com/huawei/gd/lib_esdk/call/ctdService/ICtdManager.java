/*
 * Declares an interface with no members, which CtdManager implements.
 */
package com.huawei.gd.lib_esdk.call.ctdService;

public interface ICtdManager {
}
