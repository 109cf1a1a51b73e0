/*
 * Carries a callback result as a status string, an error message and a typed payload; the values
 * are fixed at construction, since there are no setters.
 */
package com.huawei.gd.smartapp.model;

public class CallBackResp<T> {
    private String status;
    private String errMsg;
    private T info;

    public CallBackResp(String status, String errMsg, T info) {
        this.status = status;
        this.errMsg = errMsg;
        this.info = info;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getStatus() {
        return status;
    }

    public T getInfo() {
        return info;
    }
}
