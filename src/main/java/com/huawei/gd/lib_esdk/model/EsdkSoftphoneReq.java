/*
 * Builds the JSON body of a softphone request from an app key, one softphone number and an
 * sdkMark, and serializes it with org.json when asked.
 */
package com.huawei.gd.lib_esdk.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * esdk软电话请求实体类
 */
public class EsdkSoftphoneReq {
    private String appKey;
    private List<String> softphones;
    private String sdkMark;

    /**
     * The appid argument is stored under sdkMark, and the list always starts with exactly one
     * entry.
     */
    public EsdkSoftphoneReq(String appKey, String softphone, String appid) {
        this.appKey = appKey;
        this.softphones = new ArrayList(1);
        this.softphones.add(softphone);
        this.sdkMark = appid;
    }

    /**
     * Produces, for example, {"appKey":"k","softphones":["s"],"sdkMark":"m"}, although JSONObject
     * does not guarantee key order. On JSONException it prints the stack trace and returns an
     * empty string instead of throwing.
     */
    public String getString() {
        JSONArray jArr;
        JSONObject jObj;
        String jString = "";
        try {
            jArr = new JSONArray(this.softphones);
            jObj = new JSONObject();
            jObj.put("appKey", this.appKey);
            jObj.put("softphones", jArr);
            jObj.put("sdkMark", this.sdkMark);
            return jObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return jString;
        }
    }
}
