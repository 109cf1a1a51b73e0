/*
 * Declares an interface with no methods or constants in this package.
 */
package com.huawei.gd.lib_esdk.call.iptService;

public interface IIptNotification {
}
