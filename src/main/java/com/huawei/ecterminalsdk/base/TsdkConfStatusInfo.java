/*
 * Carries a conference status report: state, lock and recording flags, attendee count and list,
 * remaining time, subject, scheduling user details and conference ID. Each value sits in a private
 * field behind a setter and a getter. The setters taking TsdkConfState, TsdkConfMediaType or
 * TsdkConfAttendeeUpdateType store only getIndex() of the argument, so the matching getters return
 * an int index rather than the enum. No setter checks ranges or consistency between fields.
 * toString builds a log line in which the string fields and the attendee list pass through
 * TsdkLogHelper, while numbers are printed as they are.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

/**
 * 会议信息状态上报。
 */
public class TsdkConfStatusInfo {
    /**
     * Leaves every field at its Java default: the ints and remainTime are 0, and the strings and
     * attendeeList are null.
     */
    public TsdkConfStatusInfo() {

    }

    /**
     * Set only through setSize. Nothing in this class ties it to attendeeNum or to the length of
     * attendeeList.
     */
    private int size;

    /**
     * Holds a TsdkConfState index. The default 0 equals the index of TSDK_E_CONF_STATE_SCHEDULE,
     * so an object whose state was never set reads as scheduled.
     */
    private int confState;

    /**
     * Stored exactly as given. Like the other "is" fields, its range is never checked.
     */
    private int isLock;

    private String scheduserAccount;

    private int isHdConf;

    private int isRecord;

    private int isSupportRecordBroadcast;

    private int attendeeNum;

    private int isAllMute;

    private int isLiveBroadcast;

    private String groupUri;

    /**
     * Kept by reference: setAttendeeList stores the caller's list and getAttendeeList hands back
     * that same list. A change made through either side is therefore visible in this object.
     */
    private List<TsdkAttendee> attendeeList;

    /**
     * The only long field. No unit conversion happens in its setter or getter.
     */
    private long remainTime;

    /**
     * Holds a TsdkConfAttendeeUpdateType index. It stays 0 until setUpdateType receives a non-null
     * argument.
     */
    private int updateType;

    /**
     * Holds a TsdkConfMediaType index and stays 0 until setConfMediaType is called.
     */
    private int confMediaType;

    private int isSupportLiveBroadcast;

    private String subject;

    private String scheduserName;

    private String confId;

    private int isChecked;

    /**
     * 将类型为int的值赋给成员变量size。
     *
     * @param size int类型
     */
    public void setSize(int size) {
        // Accepts any int, including a negative value or one that differs from the size of
        // attendeeList.
        this.size = size;
    }

    /**
     * 将类型为TsdkConfState的值赋给成员变量confState。
     *
     * @param confState TsdkConfState类型
     */
    public void setConfState(TsdkConfState confState) {
        // confState must not be null, because getIndex() is called on it directly. A null argument
        // throws NullPointerException and leaves the field unchanged.
        this.confState = confState.getIndex();
    }

    /**
     * 将类型为int的值赋给成员变量isLock。
     *
     * @param isLock int类型
     */
    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    /**
     * 将类型为String的值赋给成员变量scheduserAccount。
     *
     * @param scheduserAccount String类型
     */
    public void setScheduserAccount(String scheduserAccount) {
        this.scheduserAccount = scheduserAccount;
    }

    /**
     * 将类型为int的值赋给成员变量isHdConf。
     *
     * @param isHdConf int类型
     */
    public void setIsHdConf(int isHdConf) {
        this.isHdConf = isHdConf;
    }

    /**
     * 将类型为int的值赋给成员变量isRecord。
     *
     * @param isRecord int类型
     */
    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    /**
     * 将类型为int的值赋给成员变量isSupportRecordBroadcast。
     *
     * @param isSupportRecordBroadcast int类型
     */
    public void setIsSupportRecordBroadcast(int isSupportRecordBroadcast) {
        this.isSupportRecordBroadcast = isSupportRecordBroadcast;
    }

    /**
     * 将类型为int的值赋给成员变量attendeeNum。
     *
     * @param attendeeNum int类型
     */
    public void setAttendeeNum(int attendeeNum) {
        this.attendeeNum = attendeeNum;
    }

    /**
     * 将类型为int的值赋给成员变量isAllMute。
     *
     * @param isAllMute int类型
     */
    public void setIsAllMute(int isAllMute) {
        this.isAllMute = isAllMute;
    }

    /**
     * 将类型为int的值赋给成员变量isLiveBroadcast。
     *
     * @param isLiveBroadcast int类型
     */
    public void setIsLiveBroadcast(int isLiveBroadcast) {
        this.isLiveBroadcast = isLiveBroadcast;
    }

    /**
     * 将类型为String的值赋给成员变量groupUri。
     *
     * @param groupUri String类型
     */
    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    /**
     * 将类型为List[TsdkAttendee]的值赋给成员变量attendeeList。
     *
     * @param attendeeList List 参会者列表
     */
    public void setAttendeeList(List<TsdkAttendee> attendeeList) {
        this.attendeeList = attendeeList;
    }

    /**
     * 将类型为long的值赋给成员变量remainTime。
     *
     * @param remainTime long类型
     */
    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * 将类型为TsdkConfAttendeeUpdateType的值赋给成员变量updateType。
     *
     * @param updateType TsdkConfAttendeeUpdateType类型
     */
    public void setUpdateType(TsdkConfAttendeeUpdateType updateType) {
        // Unlike setConfState and setConfMediaType, this setter ignores a null argument and keeps
        // the previous index, which is 0 if it was never set.
        if (null != updateType) {
            this.updateType = updateType.getIndex();
        }
    }

    /**
     * 设置类型为TsdkConfMediaType的成员变量confMediaType的值。
     *
     * @param confMediaType confMediaType TsdkConfMediaType类型
     */
    public void setConfMediaType(TsdkConfMediaType confMediaType) {
        // Throws NullPointerException on a null argument, just as setConfState does.
        this.confMediaType = confMediaType.getIndex();
    }

    /**
     * 将类型为int的值赋给成员变量isSupportLiveBroadcast。
     *
     * @param isSupportLiveBroadcast int类型
     */
    public void setIsSupportLiveBroadcast(int isSupportLiveBroadcast) {
        this.isSupportLiveBroadcast = isSupportLiveBroadcast;
    }

    /**
     * 将类型为String的值赋给成员变量subject。
     *
     * @param subject String类型
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * 将类型为String的值赋给成员变量scheduserName。
     *
     * @param scheduserName String类型
     */
    public void setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
    }

    /**
     * 获取类型为int的成员变量size的值。
     *
     * @return int int
     */
    public int getSize() {
        return this.size;
    }

    /**
     * 获取类型为int的成员变量confState的值。
     *
     * @return int int
     */
    public int getConfState() {
        // Returns the int index, not the enum. For example, after
        // setConfState(TSDK_E_CONF_STATE_GOING) this returns 2.
        return this.confState;
    }

    /**
     * 获取类型为int的成员变量isLock的值。
     *
     * @return int int
     */
    public int getIsLock() {
        return this.isLock;
    }

    /**
     * 获取类型为String的成员变量scheduserAccount的值。
     *
     * @return String String
     */
    public String getScheduserAccount() {
        return this.scheduserAccount;
    }

    /**
     * 获取类型为int的成员变量isHdConf的值。
     *
     * @return int int
     */
    public int getIsHdConf() {
        return this.isHdConf;
    }

    /**
     * 获取类型为int的成员变量isRecord的值。
     *
     * @return int int
     */
    public int getIsRecord() {
        return this.isRecord;
    }

    /**
     * 获取类型为int的成员变量isSupportRecordBroadcast的值。
     *
     * @return int int
     */
    public int getIsSupportRecordBroadcast() {
        return this.isSupportRecordBroadcast;
    }

    /**
     * 获取类型为int的成员变量attendeeNum的值。
     *
     * @return int int
     */
    public int getAttendeeNum() {
        // Reads only the stored count, which is not computed from attendeeList.
        return this.attendeeNum;
    }

    /**
     * 获取类型为int的成员变量isAllMute的值。
     *
     * @return int int
     */
    public int getIsAllMute() {
        return this.isAllMute;
    }

    /**
     * 获取类型为int的成员变量isLiveBroadcast的值。
     *
     * @return int int
     */
    public int getIsLiveBroadcast() {
        return this.isLiveBroadcast;
    }

    /**
     * 获取类型为String的成员变量groupUri的值。
     *
     * @return String String
     */
    public String getGroupUri() {
        return this.groupUri;
    }

    /**
     * 获取类型为List[TsdkAttendee]的成员变量attendeeList的值。
     *
     * @return List List
     */
    public List<TsdkAttendee> getAttendeeList() {
        // May return null if setAttendeeList was never called or was passed null.
        return this.attendeeList;
    }

    /**
     * 获取类型为long的成员变量remainTime的值。
     *
     * @return long long
     */
    public long getRemainTime() {
        return this.remainTime;
    }

    /**
     * 获取类型为int的成员变量updateType的值。
     *
     * @return int int
     */
    public int getUpdateType() {
        // Returns the stored index, which keeps its last value when setUpdateType(null) is called.
        return this.updateType;
    }

    /**
     * 获取类型为int的成员变量confMediaType的值。
     *
     * @return int int
     */
    public int getConfMediaType() {
        // Returns a TsdkConfMediaType index, or 0 when setConfMediaType was never called.
        return this.confMediaType;
    }

    /**
     * 获取类型为int的成员变量isSupportLiveBroadcast的值。
     *
     * @return int int
     */
    public int getIsSupportLiveBroadcast() {
        return this.isSupportLiveBroadcast;
    }

    /**
     * 获取类型为String的成员变量subject的值。
     *
     * @return String String
     */
    public String getSubject() {
        return this.subject;
    }

    /**
     * 获取类型为String的成员变量scheduserName的值。
     *
     * @return String String
     */
    public String getScheduserName() {
        return this.scheduserName;
    }

    /**
     * 将类型为String的值赋给成员变量confId。
     *
     * @param confId String类型
     */
    public void setConfId(String confId) {
        this.confId = confId;
    }

    /**
     * 获取类型为String的成员变量confId的值。
     *
     * @return String confId
     */
    public String getConfId() {
        return this.confId;
    }

    /**
     * 将类型为int的值赋给成员变量isChecked。
     *
     * @param isChecked int类型
     */
    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * 获取类型为int的成员变量isChecked的值。
     *
     * @return int int
     */
    public int getIsChecked() {
        return this.isChecked;
    }

    @Override
    public String toString() {
        // Prints the numeric fields raw, including confState, updateType and confMediaType as
        // indexes. scheduserAccount, groupUri, subject, scheduserName and confId each go through
        // TsdkLogHelper.sensitiveInfoFilter and its get(), and attendeeList goes through
        // TsdkLogHelper.listMakeUp.
        return "TsdkConfStatusInfo{"
                + "size=" + this.size
                + ", confState=" + this.confState
                + ", isLock=" + this.isLock
                + ", scheduserAccount='" + ((String) TsdkLogHelper.sensitiveInfoFilter(this.scheduserAccount).get()) + '\''
                + ", isHdConf=" + this.isHdConf
                + ", isRecord=" + this.isRecord
                + ", isSupportRecordBroadcast=" + this.isSupportRecordBroadcast
                + ", attendeeNum=" + this.attendeeNum
                + ", isAllMute=" + this.isAllMute
                + ", isLiveBroadcast=" + this.isLiveBroadcast
                + ", groupUri='" + ((String) TsdkLogHelper.sensitiveInfoFilter(this.groupUri).get()) + '\''
                + ", attendeeList=" + TsdkLogHelper.listMakeUp(attendeeList)
                + ", remainTime=" + this.remainTime
                + ", updateType=" + this.updateType
                + ", confMediaType=" + this.confMediaType
                + ", isSupportLiveBroadcast=" + this.isSupportLiveBroadcast
                + ", subject='" + ((String) TsdkLogHelper.sensitiveInfoFilter(this.subject).get()) + '\''
                + ", scheduserName='" + ((String) TsdkLogHelper.sensitiveInfoFilter(this.scheduserName).get()) + '\''
                + ", confId='" + ((String) TsdkLogHelper.sensitiveInfoFilter(this.confId).get()) + '\''
                + ", isChecked=" + this.isChecked
                + '}';
    }

}
