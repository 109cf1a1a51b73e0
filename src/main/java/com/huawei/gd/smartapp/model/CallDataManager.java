/*
 * Holds the user id, caller, caller name, called name, called number and serial number of a call
 * in one process-wide instance, so every user of getInstance reads and writes the same fields.
 * Values stay until overwritten, so data from an earlier call is still visible unless each field
 * is set again.
 */
package com.huawei.gd.smartapp.model;

/**
 * 一次呼叫过程中的数据管理类
 */

public class CallDataManager {
    private String userId = "";
    private String caller = "";
    private String callerName = "";
    private String serialNum = "";
    private String calledName = "";
    private String callNum = "";

    /**
     * Private, so the holder's instance is the only one that can exist.
     */
    private CallDataManager() {
    }

    public static CallDataManager getInstance() {
        return CallDataManagerHolder.SINGLETON;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public String getCallerName() {
        return callerName;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getCaller() {
        return caller;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getCalledName() {
        return calledName;
    }

    public void setCalledName(String calledName) {
        this.calledName = calledName;
    }

    /**
     * Reads the callNum field, which the CalledNum accessors expose under a different name.
     */
    public String getCalledNum() {
        return callNum;
    }

    public void setCalledNum(String callNum) {
        this.callNum = callNum;
    }
    /**
     * The holder class is initialised on the first getInstance call, and class initialisation runs
     * once, so SINGLETON is created lazily and only once.
     */
    private static final class CallDataManagerHolder {
        private static final CallDataManager SINGLETON = new CallDataManager();
    }
}
