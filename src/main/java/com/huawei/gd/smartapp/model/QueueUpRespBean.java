/*
 * Holds a queue-up result: position, online agent count and several wait times, all as strings,
 * plus a flag for playing a video without waiting. It implements Serializable so it can be passed
 * as serialized data; three getters substitute defaults when their field is null.
 */
package com.huawei.gd.smartapp.model;

import java.io.Serializable;

public class QueueUpRespBean implements Serializable {
    private String result; //排队结果
    private String skillId; //技能Id
    private String onlineAgentNum; //在线坐席数
    private String position; //当前位置
    private String totalWaitTime; //整体等待时间
    private String currentDeviceWaitTime;//当前等待时间
    private String configMaxWaitTime; //配置最大等待时间
    private String longestWaitTime; //全局影响内最长等待时间
    private String skillGroupLongestWaitTime; //业务影响内最长等待时间
    private String estimateWaitTime; //预估等待时间
    private String skillGroupMaxEstimateWaitTime; //业务影响内最大预计等待时间
    /**
     * Primitive boolean, so it is false until setVideoCall(true) is called.
     */
    private boolean videoCall; //是否播放无等待视频

    public void setVideoCall(boolean videoCall) {
        this.videoCall = videoCall;
    }

    public boolean isVideoCall() {
        return videoCall;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getOnlineAgentNum() {
        return onlineAgentNum;
    }

    public void setOnlineAgentNum(String onlineAgentNum) {
        this.onlineAgentNum = onlineAgentNum;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTotalWaitTime() {
        return totalWaitTime;
    }

    public void setTotalWaitTime(String totalWaitTime) {
        this.totalWaitTime = totalWaitTime;
    }

    public String getCurrentDeviceWaitTime() {
        return currentDeviceWaitTime;
    }

    public void setCurrentDeviceWaitTime(String currentDeviceWaitTime) {
        this.currentDeviceWaitTime = currentDeviceWaitTime;
    }

    /**
     * Returns "60" only when the field is null; an empty string passes through unchanged, so a
     * response that omits the value yields "60" while one that sends "" yields "". The field
     * itself is never changed.
     */
    public String getConfigMaxWaitTime() {
        return configMaxWaitTime == null ? "60" : configMaxWaitTime;
    }

    public void setConfigMaxWaitTime(String configMaxWaitTime) {
        this.configMaxWaitTime = configMaxWaitTime;
    }

    /**
     * Falls back to "0" on null, like getEstimateWaitTime; the sibling
     * getSkillGroupLongestWaitTime has no default and can return null.
     */
    public String getLongestWaitTime() {
        return longestWaitTime == null ? "0" : longestWaitTime;
    }

    public void setLongestWaitTime(String longestWaitTime) {
        this.longestWaitTime = longestWaitTime;
    }

    public String getSkillGroupLongestWaitTime() {
        return skillGroupLongestWaitTime;
    }

    public void setSkillGroupLongestWaitTime(String skillGroupLongestWaitTime) {
        this.skillGroupLongestWaitTime = skillGroupLongestWaitTime;
    }

    /**
     * Defaults to "0" when null. Callers that parse it as a number still need to handle an empty
     * or non-numeric string.
     */
    public String getEstimateWaitTime() {
        return estimateWaitTime == null ? "0" : estimateWaitTime;
    }

    public void setEstimateWaitTime(String estimateWaitTime) {
        this.estimateWaitTime = estimateWaitTime;
    }

    public String getSkillGroupMaxEstimateWaitTime() {
        return skillGroupMaxEstimateWaitTime;
    }

    public void setSkillGroupMaxEstimateWaitTime(String skillGroupMaxEstimateWaitTime) {
        this.skillGroupMaxEstimateWaitTime = skillGroupMaxEstimateWaitTime;
    }
}
