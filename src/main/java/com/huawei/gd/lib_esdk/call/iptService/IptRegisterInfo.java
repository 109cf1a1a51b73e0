/*
 * Declares a class with no fields or methods; IptManager creates six instances of it.
 */
package com.huawei.gd.lib_esdk.call.iptService;

public class IptRegisterInfo {
}
