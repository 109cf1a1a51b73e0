package com.huawei.gd.smartapp.model;

/**
 * 基本的应答头实体
 */

public class BaseResponseHeader {
    /**
     * 结果编码
     */
    private String retCode = "";

    /**
     * 错误码
     */
    private String errorNo = "";

    /**
     * 错误描述
     */
    private String errorMsg = "";

    /**
     * 基本的应答头构造函数
     *
     * @param retCode 结果编码
     * @param errorNo 错误码
     * @param errorMsg 错误描述
     */
    public BaseResponseHeader(String retCode, String errorNo, String errorMsg) {
        // The constructor overwrites the empty-string defaults. Passing null leaves that field
        // null, and its getter then returns null rather than "".
        this.retCode = retCode;
        this.errorNo = errorNo;
        this.errorMsg = errorMsg;
    }

    /**
     * 设置结果编码
     *
     * @param retCode 结果编码
     */
    public void setRetCode(String retCode) {
        // Setters store the value unchecked and can also replace a field with null.
        this.retCode = retCode;
    }

    /**
     * 设置错误码
     *
     * @param errorNo 错误码
     */
    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    /**
     * 设置错误描述
     *
     * @param errorMsg 错误描述
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }


    /**
     * 获得结果编码
     *
     * @return 结果编码
     */
    public String getRetCode() {
        return retCode;
    }

    /**
     * 获得错误码
     *
     * @return 错误码
     */
    public String getErrorNo() {
        return errorNo;
    }

    /**
     * 获得错误描述
     *
     * @return 错误描述
     */
    public String getErrorMsg() {
        return errorMsg;
    }
}
