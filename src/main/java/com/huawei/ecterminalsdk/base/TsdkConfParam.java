/*
 * Holds a conference's media type, access code, access URLs and password as four independent
 * String fields. Each field is read and written through its own getter and setter with no checks,
 * so any of them may be null until set.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 会议参数。
 */
public class TsdkConfParam {
    private String mediaType;


    private String accessURLS;


    private String confPwd;

    /**
     * 获取类型为String的成员变量accessCode的值。
     *
     * @return String String
     */
    public String getAccessCode() {
        return accessCode;
    }

    /**
     * 获取类型为String的成员变量accessURLS的值。
     *
     * @return String String
     */
    public String getAccessURLS() {
        return accessURLS;
    }

    /**
     * 获取类型为String的成员变量confPwd的值。
     *
     * @return String String
     */
    public String getConfPwd() {
        return confPwd;
    }

    /**
     * 获取类型为String的成员变量mediaType的值。
     *
     * @return String String
     */
    public String getMediaType() {
        return mediaType;
    }

    /**
     * This is an ordinary field like the three above, even though it is declared after the
     * getters, and it also starts as null.
     */
    private String accessCode;

    /**
     * 将类型为String的值赋给成员变量accessCode。
     *
     * @param accessCode String类型
     */
    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    /**
     * 将类型为String的值赋给成员变量accessURLS。
     *
     * @param accessURLS String类型
     */
    public void setAccessURLS(String accessURLS) {
        this.accessURLS = accessURLS;
    }

    /**
     * 将类型为String的值赋给成员变量confPwd。
     *
     * @param confPwd String类型
     */
    public void setConfPwd(String confPwd) {
        this.confPwd = confPwd;
    }

    /**
     * 将类型为String的值赋给成员变量mediaType。
     *
     * @param mediaType String类型
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        // Prints mediaType as stored and accessURLS only after it passes through
        // TsdkLogHelper.sensitiveInfoFilter and its get(). accessCode and confPwd are left out of
        // the string entirely.
        return "TsdkConfParam{"
                + "mediaType=" + '\'' + this.mediaType + '\''
                + ", accessURLS=" + '\'' + ((String) TsdkLogHelper.sensitiveInfoFilter(this.accessURLS).get()) + '\''
                + '}';
    }
}
