/*
 * Describes an incoming conference invitation: number, group URI, subject, conference id, an HD
 * flag and the media type. The media type enters as a TsdkConfMediaType but is stored as its int
 * index, so getConfMediaType returns the raw code, not the constant. toString sends every text
 * field through TsdkLogHelper.sensitiveInfoFilter.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkConfIncomingInfo {
    /**
     * Holds TsdkConfMediaType.getIndex(); for example, TSDK_E_CONF_MEDIA_VIDEO_DATA is stored as
     * 3, and TsdkConfMediaType.enumOf(3) turns it back into the constant.
     */
    private int confMediaType;
    private String confId;
    private String groupUri;
    private int isHdConf;
    private String number;
    private String subject;

    /**
     * Leaves confMediaType and isHdConf at 0 and every string at null until setters run; a code of
     * 0 matches TSDK_E_CONF_MEDIA_VOICE.
     */
    public TsdkConfIncomingInfo() {
    }

    /**
     * confMediaType must be non-null, since getIndex() is called on it and a null argument throws
     * NullPointerException; the same holds for setConfMediaType.
     */
    public TsdkConfIncomingInfo(int isHdConf, String number, String groupUri, TsdkConfMediaType confMediaType, String subject, String confId) {
        this.isHdConf = isHdConf;
        this.number = number;
        this.groupUri = groupUri;
        this.confMediaType = confMediaType.getIndex();
        this.subject = subject;
        this.confId = confId;
    }

    public String getConfId() {
        return this.confId;
    }

    public int getConfMediaType() {
        return this.confMediaType;
    }

    public String getGroupUri() {
        return this.groupUri;
    }

    public int getIsHdConf() {
        return this.isHdConf;
    }

    public String getNumber() {
        return this.number;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setConfMediaType(TsdkConfMediaType confMediaType) {
        this.confMediaType = confMediaType.getIndex();
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public void setIsHdConf(int isHdConf) {
        this.isHdConf = isHdConf;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String toString() {
        return "TsdkConfIncomingInfo{isHdConf=" +
                this.isHdConf +
                ", number=\'" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.number).get() +
                '\'' +
                ", groupUri=\'" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.groupUri).get() +
                '\'' +
                ", confMediaType=" + this.confMediaType +
                ", subject=\'" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.subject).get() +
                '\'' +
                ", confId=\'" +
                (String) TsdkLogHelper.sensitiveInfoFilter(this.confId).get() +
                '\'' +
                '}';
    }
}
