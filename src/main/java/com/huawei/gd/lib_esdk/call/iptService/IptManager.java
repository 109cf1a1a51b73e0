/*
 * Holds six IptRegisterInfo objects, each a separate instance created when an IptManager is
 * constructed; all are private and no method exposes them.
 */
package com.huawei.gd.lib_esdk.call.iptService;

public class IptManager {
    private IptRegisterInfo registerInfo1 = new IptRegisterInfo();
    private IptRegisterInfo registerInfo2 = new IptRegisterInfo();
    private IptRegisterInfo registerInfo3 = new IptRegisterInfo();
    private IptRegisterInfo registerInfo4 = new IptRegisterInfo();
    private IptRegisterInfo registerInfo5 = new IptRegisterInfo();
    private IptRegisterInfo registerInfo6 = new IptRegisterInfo();
}
