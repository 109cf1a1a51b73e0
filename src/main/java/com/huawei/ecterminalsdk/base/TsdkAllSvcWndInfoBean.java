package com.huawei.ecterminalsdk.base;

/**
 * One SVC window of a full window set.
 */
public class TsdkAllSvcWndInfoBean {
    @Override
    public String toString() {
        return "TsdkAllSvcWndInfoBean{}";
    }
}
