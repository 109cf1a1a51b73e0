package com.huawei.gd.lib_esdk.call;

/**
 * 用于向UI层通知呼叫过程中的事件
 */
public interface ICallEventNotifyUI {

    /**
     * 用于向UI层通知呼叫过程中的事件
     *
     * @param callEvent 事件类型
     * @param obj       事件数据
     */
    void onCallEventNotify(CallConstant.CallEvent callEvent, Object obj);

}
