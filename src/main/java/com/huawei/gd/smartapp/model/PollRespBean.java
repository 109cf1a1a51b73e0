/*
 * Models a poll response as a list of events, each with a call identifier split into four string
 * parts and a content block of device, media, cause and quality-check fields. EventBean, CallId
 * and Content are static nested classes, so they can be built without a PollRespBean instance; the
 * outer class only owns the event list.
 */
package com.huawei.gd.smartapp.model;

import java.util.ArrayList;

public class PollRespBean {

    /**
     * Created eagerly, so getEvents never returns null on a fresh instance, even when no events
     * were set.
     */
    private ArrayList<EventBean> events = new ArrayList<>();

    /**
     * Appends instead of replacing: calling it twice with lists of 2 and 3 events leaves 5 in the
     * list. A null argument makes addAll throw NullPointerException.
     */
    public void setEvents(ArrayList<EventBean> events) {
        this.events.addAll(events);
    }

    /**
     * Returns the internal list itself, so changes the caller makes alter this bean's events.
     */
    public ArrayList<EventBean> getEvents() {
        return events;
    }

    /**
     * One polled event. vdnId, eventType and userName start as empty strings, while eventId,
     * callId and content start as null, so callers must check the latter before use.
     */
    public static class EventBean {
        private String eventId;
        private CallId callId;
        private String vdnId = "";
        private String eventType = "";
        private String userName = "";
        private Content content;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public CallId getCallId() {
            return callId;
        }

        public void setCallId(CallId callId) {
            this.callId = callId;
        }

        public String getVdnId() {
            return vdnId;
        }

        public void setVdnId(String vdnId) {
            this.vdnId = vdnId;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Content getContent() {
            return content;
        }

        public void setContent(Content content) {
            this.content = content;
        }
    }

    /**
     * Identifies a call by dsn, server, handle and time, all kept as strings and null until set.
     */
    public static class CallId {

        private String dsn;
        private String server;
        private String handle;
        private String time;

        public String getDsn() {
            return dsn;
        }

        public void setDsn(String dsn) {
            this.dsn = dsn;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getHandle() {
            return handle;
        }

        public void setHandle(String handle) {
            this.handle = handle;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Event payload; all eleven fields are strings, null until set, with no parsing or validation
     * here.
     */
    public static class Content {

        private String deviceType;
        private String deviceNo;
        private String accessCode;
        private String mediaType;
        /**
         * causeId and causeDesc are stored independently; nothing here keeps them consistent.
         */
        private String causeId;
        private String causeDesc;
        private String origedDeviceType;
        private String origedDeviceNo;
        private String uvid;
        private String qcAgentId;
        private String qcType;

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getUvid() {
            return uvid;
        }

        public void setUvid(String uvid) {
            this.uvid = uvid;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public String getAccessCode() {
            return accessCode;
        }

        public void setAccessCode(String accessCode) {
            this.accessCode = accessCode;
        }

        public String getCauseId() {
            return causeId;
        }

        public void setCauseId(String causeId) {
            this.causeId = causeId;
        }

        public String getCauseDesc() {
            return causeDesc;
        }

        public void setCauseDesc(String causeDesc) {
            this.causeDesc = causeDesc;
        }

        public String getOrigedDeviceType() {
            return origedDeviceType;
        }

        public void setOrigedDeviceType(String origedDeviceType) {
            this.origedDeviceType = origedDeviceType;
        }

        public String getOrigedDeviceNo() {
            return origedDeviceNo;
        }

        public void setOrigedDeviceNo(String origedDeviceNo) {
            this.origedDeviceNo = origedDeviceNo;
        }

        public String getQcAgentId() {
            return qcAgentId;
        }

        public void setQcAgentId(String qcAgentId) {
            this.qcAgentId = qcAgentId;
        }

        public String getQcType() {
            return qcType;
        }

        public void setQcType(String qcType) {
            this.qcType = qcType;
        }
    }
}
