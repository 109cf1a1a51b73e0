/*
 * Holds the descriptive record of one conference: subject, access number, schedule times,
 * scheduler identity, numeric option flags, links, passwords, and attendee and participant lists.
 * Every field is set and read through a matching plain accessor with no validation, conversion or
 * copying, so the object holds exactly what the caller put in. toString assembles a single log
 * line, sending the identifying text fields through TsdkLogHelper.sensitiveInfoFilter and the
 * lists through TsdkLogHelper.listMakeUp, while times and numeric fields are printed as they are.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

public class TsdkConfBaseInfo {
    private String accessNumber;
    /**
     * Like the other int option fields below, stored as a bare int with no range check, so any
     * value the caller sets is kept and printed.
     */
    private int active;
    private int amcRecord;
    /**
     * Independent of attendees and of attendeeNumber; nothing in this class keeps attendeeNumber
     * equal to attendeeList.size(), so a list of 3 entries can sit beside a count of 0.
     */
    private List<TsdkBookAttendeeBaseInfo> attendeeList;
    private int attendeeNumber;
    /**
     * A second attendee list with a different element type, paired with attendeesNum, again with
     * no link between the count and the list size.
     */
    private List<TsdkConfGeneralInfo> attendees;
    private int attendeesNum;
    private int audioRecord;
    private int autoEnd;
    private int autoExtend;
    private int autoMute;
    /**
     * autoRecord, audioRecord and amcRecord are three distinct int fields; toString prints them in
     * that order after enableLiveBroadcast.
     */
    private int autoRecord;
    private String chairmanLink;
    /**
     * chairmanPwd and guestPwd are stored here but left out of toString, so they do not appear in
     * the line it builds.
     */
    private String chairmanPwd;
    /**
     * confId and confIdV3 are separate strings with no link between them, and toString prints
     * neither.
     */
    private String confId;
    private String confIdV3;
    private int conferenceTimeType;
    private int conferenceType;
    private int duration;
    private int enableLiveBroadcast;
    private int enableRecord;
    /**
     * startTime and endTime are plain strings whose format this class does not check; toString
     * writes them without the filter, and duration is not derived from them.
     */
    private String endTime;
    private String guestLink;
    private String guestPwd;
    /**
     * Paired with participantsNumber the same way attendeeList is paired with attendeeNumber: the
     * list and the count are set separately.
     */
    private List<TsdkBookParticipantBaseInfo> participantList;
    private int participantsNumber;
    /**
     * scheduleUserAccount/scheduleUserName and scheduserAccount/scheduserName are two separate
     * pairs; setting one pair leaves the other unchanged, and toString prints all four through the
     * filter.
     */
    private String scheduleUserAccount;
    private String scheduleUserName;
    private String scheduserAccount;
    private String scheduserName;
    /**
     * An int with no unit stated or checked here; stored and printed unchanged.
     */
    private int signInAheadTime;
    private int signedConf;
    private String startTime;
    private String subject;
    private int voiceActive;

    public String getAccessNumber() {
        return this.accessNumber;
    }

    public int getActive() {
        return this.active;
    }

    public int getAmcRecord() {
        return this.amcRecord;
    }

    /**
     * Returns the stored reference, not a copy, so edits made through the returned list change
     * this object's list.
     */
    public List<TsdkBookAttendeeBaseInfo> getAttendeeList() {
        return this.attendeeList;
    }

    public int getAttendeeNumber() {
        return this.attendeeNumber;
    }

    public List<TsdkConfGeneralInfo> getAttendees() {
        return this.attendees;
    }

    public int getAttendeesNum() {
        return this.attendeesNum;
    }

    public int getAudioRecord() {
        return this.audioRecord;
    }

    public int getAutoEnd() {
        return this.autoEnd;
    }

    public int getAutoExtend() {
        return this.autoExtend;
    }

    public int getAutoMute() {
        return this.autoMute;
    }

    public int getAutoRecord() {
        return this.autoRecord;
    }

    public String getChairmanLink() {
        return this.chairmanLink;
    }

    public String getChairmanPwd() {
        return this.chairmanPwd;
    }

    public String getConfId() {
        return this.confId;
    }

    public String getConfIdV3() {
        return this.confIdV3;
    }

    public int getConferenceTimeType() {
        return this.conferenceTimeType;
    }

    public int getConferenceType() {
        return this.conferenceType;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getEnableLiveBroadcast() {
        return this.enableLiveBroadcast;
    }

    public int getEnableRecord() {
        return this.enableRecord;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getGuestLink() {
        return this.guestLink;
    }

    public String getGuestPwd() {
        return this.guestPwd;
    }

    public List<TsdkBookParticipantBaseInfo> getParticipantList() {
        return this.participantList;
    }

    /**
     * Returns only what setParticipantsNumber stored; it is not computed from participantList.
     */
    public int getParticipantsNumber() {
        return this.participantsNumber;
    }

    public String getScheduleUserAccount() {
        return this.scheduleUserAccount;
    }

    public String getScheduleUserName() {
        return this.scheduleUserName;
    }

    public String getScheduserAccount() {
        return this.scheduserAccount;
    }

    public String getScheduserName() {
        return this.scheduserName;
    }

    public int getSignInAheadTime() {
        return this.signInAheadTime;
    }

    public int getSignedConf() {
        return this.signedConf;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getSubject() {
        return this.subject;
    }

    public int getVoiceActive() {
        return this.voiceActive;
    }

    public void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setAmcRecord(int amcRecord) {
        this.amcRecord = amcRecord;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * getAttendeeList; null is stored as is.
     */
    public void setAttendeeList(List<TsdkBookAttendeeBaseInfo> attendeeList) {
        this.attendeeList = attendeeList;
    }

    /**
     * Sets only the count; the list set by setAttendeeList is left untouched.
     */
    public void setAttendeeNumber(int attendeeNumber) {
        this.attendeeNumber = attendeeNumber;
    }

    public void setAttendees(List<TsdkConfGeneralInfo> attendees) {
        this.attendees = attendees;
    }

    public void setAttendeesNum(int attendeesNum) {
        this.attendeesNum = attendeesNum;
    }

    public void setAudioRecord(int audioRecord) {
        this.audioRecord = audioRecord;
    }

    public void setAutoEnd(int autoEnd) {
        this.autoEnd = autoEnd;
    }

    public void setAutoExtend(int autoExtend) {
        this.autoExtend = autoExtend;
    }

    public void setAutoMute(int autoMute) {
        this.autoMute = autoMute;
    }

    public void setAutoRecord(int autoRecord) {
        this.autoRecord = autoRecord;
    }

    public void setChairmanLink(String chairmanLink) {
        this.chairmanLink = chairmanLink;
    }

    public void setChairmanPwd(String chairmanPwd) {
        this.chairmanPwd = chairmanPwd;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setConfIdV3(String confIdV3) {
        this.confIdV3 = confIdV3;
    }

    public void setConferenceTimeType(int conferenceTimeType) {
        this.conferenceTimeType = conferenceTimeType;
    }

    public void setConferenceType(int conferenceType) {
        this.conferenceType = conferenceType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnableLiveBroadcast(int enableLiveBroadcast) {
        this.enableLiveBroadcast = enableLiveBroadcast;
    }

    public void setEnableRecord(int enableRecord) {
        this.enableRecord = enableRecord;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGuestLink(String guestLink) {
        this.guestLink = guestLink;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public void setParticipantList(List<TsdkBookParticipantBaseInfo> participantList) {
        this.participantList = participantList;
    }

    public void setParticipantsNumber(int participantsNumber) {
        this.participantsNumber = participantsNumber;
    }

    public void setScheduleUserAccount(String scheduleUserAccount) {
        this.scheduleUserAccount = scheduleUserAccount;
    }

    public void setScheduleUserName(String scheduleUserName) {
        this.scheduleUserName = scheduleUserName;
    }

    public void setScheduserAccount(String scheduserAccount) {
        this.scheduserAccount = scheduserAccount;
    }

    public void setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
    }

    public void setSignInAheadTime(int signInAheadTime) {
        this.signInAheadTime = signInAheadTime;
    }

    public void setSignedConf(int signedConf) {
        this.signedConf = signedConf;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * subject is the first field toString writes, and it is always routed through the filter.
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setVoiceActive(int voiceActive) {
        this.voiceActive = voiceActive;
    }

    /**
     * Builds the line in field order: subject, access number, times, scheduler fields, flags,
     * links, then the lists with their counts. Text fields go through sensitiveInfoFilter, with
     * its get() result cast to String, and lists go through listMakeUp.
     */
    public String toString() {
        // Ints are concatenated directly, so with every int left at its default 0 the flags
        // section reads ", active=0, conferenceType=0" and so on.
        return "TsdkConfBaseInfo{subject='" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.subject).get() +
                '\'' +
                ", accessNumber='" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.accessNumber).get() +
                '\'' +
                ", duration=" + this.duration +
                ", startTime='" + this.startTime + '\'' +
                ", endTime='" + this.endTime + '\'' +
                ", scheduleUserAccount='" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.scheduleUserAccount).get() +
                '\'' +
                ", scheduserAccount='" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.scheduserAccount).get() +
                '\'' +
                ", scheduleUserName='" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.scheduleUserName).get() +
                '\'' +
                ", scheduserName='" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.scheduserName).get() +
                '\'' +
                ", active=" + this.active +
                ", conferenceType=" + this.conferenceType +
                ", signedConf=" + this.signedConf +
                ", signInAheadTime=" + this.signInAheadTime +
                ", conferenceTimeType=" + this.conferenceTimeType +
                ", autoExtend=" + this.autoExtend +
                ", autoEnd=" + this.autoEnd +
                ", autoMute=" + this.autoMute +
                ", voiceActive=" + this.voiceActive +
                ", enableRecord=" + this.enableRecord +
                ", enableLiveBroadcast=" + this.enableLiveBroadcast +
                ", autoRecord=" + this.autoRecord +
                ", audioRecord=" + this.audioRecord +
                ", amcRecord=" + this.amcRecord +
                ", chairmanLink='" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.chairmanLink).get() +
                '\'' +
                ", guestLink='" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.guestLink).get() +
                '\'' +
                ", attendeesNum=" + this.attendeesNum +
                ", attendees=" + TsdkLogHelper.listMakeUp(this.attendees) +
                ", attendeeList=" + TsdkLogHelper.listMakeUp(this.attendeeList) +
                ", attendeeNumber=" + this.attendeeNumber +
                ", participantList=" + TsdkLogHelper.listMakeUp(this.participantList) +
                ", participantsNumber=" + this.participantsNumber +
                '}';
    }
}
