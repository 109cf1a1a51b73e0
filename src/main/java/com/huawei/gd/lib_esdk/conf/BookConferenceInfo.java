/*
 * Serializable holder for the settings of a conference booking: duration, start time, subject,
 * size, members, record mode and media type. Each field is reached through plain getters and
 * setters that do no validation, so values are stored exactly as given.
 */
package com.huawei.gd.lib_esdk.conf;

import com.huawei.ecterminalsdk.base.TsdkConfMediaType;
import com.huawei.ecterminalsdk.base.TsdkConfRecordMode;

import java.io.Serializable;
import java.util.List;

public class BookConferenceInfo implements Serializable {
    private int duration;
    /**
     * A Boolean wrapper, so it is null until setIs_auto is called; unboxing getIs_auto() into a
     * boolean before then throws NullPointerException.
     */
    private Boolean is_auto;
    private List<Member> memberList;
    private int size;
    private String startTime;
    private String subject;
    /**
     * Defaults to true, so a new instance counts as an instant conference unless
     * setInstantConference(false) is called.
     */
    private boolean isInstantConference = true;
    /**
     * Package-private, like mediaType below, so other classes in this package can read or assign
     * it directly without going through the setter.
     */
    TsdkConfRecordMode recordType;
    TsdkConfMediaType mediaType;

    public int getDuration() {
        return duration;
    }

    public Boolean getIs_auto() {
        return is_auto;
    }

    public TsdkConfMediaType getMediaType() {
        return this.mediaType;
    }

    public List<Member> getMemberList() {
        return memberList;
    }

    public TsdkConfRecordMode getRecordType() {
        return recordType;
    }

    public int getSize() {
        return size;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isInstantConference() {
        return isInstantConference;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInstantConference(boolean instantConference) {
        isInstantConference = instantConference;
    }

    public void setIs_auto(Boolean is_auto) {
        this.is_auto = is_auto;
    }

    public void setMediaType(TsdkConfMediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getMemberList().
     */
    public void setMemberList(List<Member> memberList) {
        this.memberList = memberList;
    }

    public void setRecordType(TsdkConfRecordMode recordType) {
        this.recordType = recordType;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
