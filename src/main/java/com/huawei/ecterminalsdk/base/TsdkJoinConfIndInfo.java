/*
 * Reports the result of joining a conference as four ints: environment type, call ID, the isHdConf
 * flag and media type. The four-argument constructor and the enum-taking setters store getIndex()
 * of TsdkConfEnvType and TsdkConfMediaType, so the getters return indexes rather than enums. The
 * no-argument constructor leaves every field at 0.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 入会结果。
 */
public class TsdkJoinConfIndInfo {
    public TsdkJoinConfIndInfo() {

    }

    /**
     * Both enum arguments must be non-null. If either is null, NullPointerException is thrown and
     * no object is returned.
     */
    public TsdkJoinConfIndInfo(TsdkConfEnvType confenvtype, int callid, int ishdconf, TsdkConfMediaType tsdkconfmediatype) {
        this.confEnvType = confenvtype.getIndex();
        this.callId = callid;
        this.isHdConf = ishdconf;
        this.confMediaType = tsdkconfmediatype.getIndex();
    }

    private int confEnvType;

    private int callId;

    private int isHdConf;

    private int confMediaType;

    /**
     * 将类型为TsdkConfEnvType的值赋给成员变量confEnvType。
     *
     * @param confEnvType TsdkConfEnvType类型
     */
    public void setConfEnvType(TsdkConfEnvType confEnvType) {
        // confEnvType must be non-null. Only its index is kept, so getConfEnvType returns an int.
        this.confEnvType = confEnvType.getIndex();
    }

    /**
     * 将类型为int的值赋给成员变量callId。
     *
     * @param callId int类型
     */

    public void setCallId(int callId) {
        this.callId = callId;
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
     * 获取类型为int的成员变量confEnvType的值。
     *
     * @return int int
     */
    public int getConfEnvType() {
        return this.confEnvType;
    }

    /**
     * 获取类型为int的成员变量callId的值。
     *
     */
    public int getCallId() {
        return this.callId;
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
     * 设置类型为TsdkConfMediaType的成员变量confMediaType的值。
     *
     * @param confMediaType confMediaType TsdkConfMediaType类型
     */
    public void setConfMediaType(TsdkConfMediaType confMediaType) {
        // confMediaType must be non-null. Its index replaces any value the constructor stored.
        this.confMediaType = confMediaType.getIndex();
    }

    /**
     * 获取类型为int的成员变量confMediaType的值。
     *
     * @return int int
     */
    public int getConfMediaType() {
        return this.confMediaType;
    }

    @Override
    public String toString() {
        // callId goes through TsdkLogHelper.sensitiveInfoFilter and its get(). The other three
        // ints are printed as stored.
        return "TsdkJoinConfIndInfo{"
                + "confEnvType=" + this.confEnvType
                + ", callId=" + TsdkLogHelper.sensitiveInfoFilter(this.callId).get()
                + ", isHdConf=" + this.isHdConf
                + ", confMediaType=" + this.confMediaType
                + '}';
    }
}
