/*
 * Collects the settings for booking a conference: passwords, subject, timing, prompts, recording
 * and encryption options, and attendee and participant lists. Enum-backed options are stored as
 * int indexes, because their setters take the enum and keep getIndex() while the getters return
 * the raw int. On/off options such as isRecord are plain ints with no range check. The counts
 * attendeeNum and participantNum are stored separately from the lists they describe.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

/**
 * 预约会议信息
 */
public class TsdkBookConfInfo {

    /**
     * 会议密码
     */
    private String confPassword;
    /**
     * 会议主持人密码
     */
    private String chairmanPwd;
    /**
     * 会议主题
     */
    private String subject;
    /**
     * 会议类型
     *
     * @see TsdkConfType
     */
    private int confType;
    /**
     * 会议的媒体类型
     *
     * @see TsdkConfMediaType
     */
    private int confMediaType;
    /**
     * 会议的媒体类型(V3)
     */
    private int confMediaTypeV3;
    /**
     * 会议的开始时间
     */
    private String startTime;
    /**
     * 会议的时区ID
     */
    private int timeZoneId;
    /**
     * 会议的时差
     */
    private int timeOffset;
    /**
     * 会议的时长
     */
    private int duration;
    /**
     * 语言
     *
     * @see TsdkConfLanguage
     */
    private int language = TsdkConfLanguage.TSDK_E_CONF_LANGUAGE_DEFAULT.getIndex();
    /**
     * 激励声控
     */
    private int voiceActive;
    /**
     * 是否录制
     */
    private int isRecord;
    /**
     * 是否直播
     */
    private int isLiveBroadcast;
    /**
     * 是否高清会议
     */
    private int isHdConf;
    /**
     * 是否自动录制
     */
    private int isAutoRecord;
    /**
     * 是否自动延长
     */
    private int isAutoProlong;
    /**
     * 是否自动结束
     */
    private int isAutoEnd;
    /**
     * 是否自动静音
     */
    private int isAutoMute;
    /**
     * 欢迎提示音
     *
     * @see TsdkConfWarningTone
     */
    private int welcomePrompt;
    /**
     * 进入提示音
     *
     * @see TsdkConfWarningTone
     */
    private int enterPrompt;
    /**
     * 离开提示音
     *
     * @see TsdkConfWarningTone
     */
    private int leavePrompt;
    /**
     * 提醒类型
     *
     * @see TsdkConfReminderType
     */
    private int reminder;
    /**
     * 会议媒体的加密方式
     *
     * @see TsdkConfMediaEncryptMode
     */
    private int confEncryptMode;
    /**
     * 会议的录制模式
     *
     * @see TsdkConfRecordMode
     */
    private int recordMode;
    /**
     * VMR会议的号码
     */
    private String vmrNumber;
    /**
     * 与会者人数
     */
    private int attendeeNum;
    /**
     * 与会者列表信息
     */
    private List<TsdkBookConfAttendeeInfo> attendeeList;
    /**
     * 参会方人数
     */
    private int participantNum;
    /**
     * 参会方列表信息
     */
    private List<TsdkBookConfParticipantInfo> participantList;
    /**
     * 是否使用多流会议
     */
    private int isMultiStreamConf;

    /**
     * Returns the stored list object itself, so changes made through it also change this booking.
     */
    public List<TsdkBookConfAttendeeInfo> getAttendeeList() {
        return attendeeList;
    }

    /**
     * Not derived from attendeeList. It keeps whatever setAttendeeNum last set, 0 by default, even
     * if the list holds three entries.
     */
    public int getAttendeeNum() {
        return attendeeNum;
    }

    public String getChairmanPwd() {
        return chairmanPwd;
    }

    /**
     * Returns the raw TsdkConfMediaEncryptMode index, so compare it with getIndex() of an enum
     * constant rather than with the constant itself.
     */
    public int getConfEncryptMode() {
        return confEncryptMode;
    }

    /**
     * Returns the TsdkConfMediaType index stored by setConfMediaType, or 0 if that setter was
     * never called.
     */
    public int getConfMediaType() {
        return confMediaType;
    }

    /**
     * Unlike confMediaType, this value has no enum setter and is returned exactly as it was
     * stored.
     */
    public int getConfMediaTypeV3() {
        return confMediaTypeV3;
    }

    public String getConfPassword() {
        return confPassword;
    }

    /**
     * Returns the raw TsdkConfType index, or 0 when setConfType was never called.
     */
    public int getConfType() {
        return confType;
    }

    public int getDuration() {
        return duration;
    }

    public int getEnterPrompt() {
        return enterPrompt;
    }

    public int getIsAutoEnd() {
        return isAutoEnd;
    }

    public int getIsAutoMute() {
        return isAutoMute;
    }

    public int getIsAutoProlong() {
        return isAutoProlong;
    }

    public int getIsAutoRecord() {
        return isAutoRecord;
    }

    public int getIsHdConf() {
        return isHdConf;
    }

    public int getIsLiveBroadcast() {
        return isLiveBroadcast;
    }

    public int getIsMultiStreamConf() {
        return isMultiStreamConf;
    }

    public int getIsRecord() {
        return isRecord;
    }

    /**
     * Until setLanguage runs, this returns the index of TSDK_E_CONF_LANGUAGE_DEFAULT, which is the
     * field's initial value.
     */
    public int getLanguage() {
        return language;
    }

    public int getLeavePrompt() {
        return leavePrompt;
    }

    /**
     * Returns the stored participant list itself, or null if setParticipantList was never called.
     */
    public List<TsdkBookConfParticipantInfo> getParticipantList() {
        return participantList;
    }

    public int getParticipantNum() {
        return participantNum;
    }

    /**
     * Returns the raw TsdkConfRecordMode index set by setRecordMode.
     */
    public int getRecordMode() {
        return recordMode;
    }

    /**
     * Returns the raw TsdkConfReminderType index set by setReminder.
     */
    public int getReminder() {
        return reminder;
    }

    /**
     * The start time is a free-form string, and nothing here checks its format.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public int getTimeZoneId() {
        return timeZoneId;
    }

    public String getVmrNumber() {
        return vmrNumber;
    }

    public int getVoiceActive() {
        return voiceActive;
    }

    public int getWelcomePrompt() {
        return welcomePrompt;
    }

    /**
     * Keeps the caller's list reference, so adding to that list later changes this booking, and
     * attendeeNum is not updated to match.
     */
    public void setAttendeeList(List<TsdkBookConfAttendeeInfo> attendeeList) {
        this.attendeeList = attendeeList;
    }

    public void setAttendeeNum(int attendeeNum) {
        this.attendeeNum = attendeeNum;
    }

    /**
     * Held as given. Unlike subject, toString never prints it.
     */
    public void setChairmanPwd(String chairmanPwd) {
        this.chairmanPwd = chairmanPwd;
    }

    /**
     * Stores confEncryptMode.getIndex(). Passing null throws NullPointerException and leaves the
     * field as it was.
     */
    public void setConfEncryptMode(TsdkConfMediaEncryptMode confEncryptMode) {
        this.confEncryptMode = confEncryptMode.getIndex();
    }

    public void setConfMediaType(TsdkConfMediaType confMediaType) {
        this.confMediaType = confMediaType.getIndex();
    }

    /**
     * Takes a raw int, so any value is accepted without an enum check.
     */
    public void setConfMediaTypeV3(int confMediaTypeV3) {
        this.confMediaTypeV3 = confMediaTypeV3;
    }

    public void setConfPassword(String confPassword) {
        this.confPassword = confPassword;
    }

    /**
     * Stores confType.getIndex(), and null throws NullPointerException.
     */
    public void setConfType(TsdkConfType confType) {
        this.confType = confType.getIndex();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The same TsdkConfWarningTone enum supplies enterPrompt here and welcomePrompt and
     * leavePrompt below, and each setter stores only the index.
     */
    public void setEnterPrompt(TsdkConfWarningTone tsdkConfWarningTone) {
        this.enterPrompt = tsdkConfWarningTone.getIndex();
    }

    public void setIsAutoEnd(int isAutoEnd) {
        this.isAutoEnd = isAutoEnd;
    }

    public void setIsAutoMute(int isAutoMute) {
        this.isAutoMute = isAutoMute;
    }

    public void setIsAutoProlong(int isAutoProlong) {
        this.isAutoProlong = isAutoProlong;
    }

    public void setIsAutoRecord(int isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
    }

    public void setIsHdConf(int isHdConf) {
        this.isHdConf = isHdConf;
    }

    public void setIsLiveBroadcast(int isLiveBroadcast) {
        this.isLiveBroadcast = isLiveBroadcast;
    }

    public void setIsMultiStreamConf(int isMultiStreamConf) {
        this.isMultiStreamConf = isMultiStreamConf;
    }

    /**
     * Any int is stored unchanged, with no range check.
     */
    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    /**
     * Replaces the default language index, and a null argument throws NullPointerException.
     */
    public void setLanguage(TsdkConfLanguage language) {
        this.language = language.getIndex();
    }

    public void setLeavePrompt(TsdkConfWarningTone tsdkConfWarningTone) {
        this.leavePrompt = tsdkConfWarningTone.getIndex();
    }

    /**
     * Stores the list reference without copying, and a null list is accepted.
     */
    public void setParticipantList(List<TsdkBookConfParticipantInfo> participantList) {
        this.participantList = participantList;
    }

    /**
     * Like attendeeNum, this count is kept by the caller; setParticipantList does not change it.
     */
    public void setParticipantNum(int participantNum) {
        this.participantNum = participantNum;
    }

    /**
     * Stores the index of the chosen TsdkConfRecordMode, and null throws.
     */
    public void setRecordMode(TsdkConfRecordMode recordMode) {
        this.recordMode = recordMode.getIndex();
    }

    public void setReminder(TsdkConfReminderType confReminderType) {
        this.reminder = confReminderType.getIndex();
    }

    /**
     * Stored as given, and toString prints it unfiltered.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setTimeZoneId(int timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    /**
     * Filtered in toString, like subject.
     */
    public void setVmrNumber(String vmrNumber) {
        this.vmrNumber = vmrNumber;
    }

    public void setVoiceActive(int voiceActive) {
        this.voiceActive = voiceActive;
    }

    public void setWelcomePrompt(TsdkConfWarningTone tsdkConfWarningTone) {
        this.welcomePrompt = tsdkConfWarningTone.getIndex();
    }

    /**
     * Subject and VMR number go through sensitiveInfoFilter and the two lists through
     * TsdkLogHelper.listMakeUp. confPassword and chairmanPwd are left out entirely, while
     * startTime and the int options print unchanged.
     */
    @Override
    public String toString() {
        return "TsdkBookConfInfo{" +
                "subject='" + TsdkLogHelper.sensitiveInfoFilter(subject).get() + '\'' +
                ", confType=" + confType +
                ", confMediaType=" + confMediaType +
                ", confMediaTypeV3=" + confMediaTypeV3 +
                ", startTime='" + startTime + '\'' +
                ", timeZoneId=" + timeZoneId +
                ", timeOffset=" + timeOffset +
                ", duration=" + duration +
                ", language=" + language +
                ", voiceActive=" + voiceActive +
                ", isRecord=" + isRecord +
                ", isLiveBroadcast=" + isLiveBroadcast +
                ", isHdConf=" + isHdConf +
                ", isAutoRecord=" + isAutoRecord +
                ", isAutoProlong=" + isAutoProlong +
                ", isAutoEnd=" + isAutoEnd +
                ", isAutoMute=" + isAutoMute +
                ", welcomePrompt=" + welcomePrompt +
                ", enterPrompt=" + enterPrompt +
                ", leavePrompt=" + leavePrompt +
                ", reminder=" + reminder +
                ", confEncryptMode=" + confEncryptMode +
                ", recordMode=" + recordMode +
                ", vmrNumber='" + TsdkLogHelper.sensitiveInfoFilter(vmrNumber).get() + '\'' +
                ", attendeeNum=" + attendeeNum +
                ", attendeeList=" + TsdkLogHelper.listMakeUp(attendeeList) +
                ", participantNum=" + participantNum +
                ", participantList=" + TsdkLogHelper.listMakeUp(participantList) +
                ", isMultiStreamConf=" + isMultiStreamConf +
                '}';
    }
}
