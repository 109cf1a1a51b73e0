package com.huawei.gd.smartapp.model;

/**
 * 基本的请求应答实体
 */

public class BaseResponse<T> {
    /**
     * 响应头
     */
    private BaseResponseHeader header;

    /**
     * 响应体
     */
    private T body;

    /**
     * 基本的请求应答构造函数
     *
     * @param header 响应头
     * @param body   响应体
     */
    public BaseResponse(BaseResponseHeader header, T body) {
        // Both values are stored as given with no null check, so either getter can return null.
        this.header = header;
        this.body = body;
    }

    /**
     * 设置响应头
     *
     * @param header 响应头
     */
    public void setHeader(BaseResponseHeader header) {
        this.header = header;
    }

    /**
     * 设置响应体
     *
     * @param body 响应体
     */
    public void setBody(T body) {
        this.body = body;
    }

    /**
     * 获取响应头
     *
     * @return 响应头
     */
    public BaseResponseHeader getHeader() {
        return header;
    }

    /**
     * 获取响应体
     *
     * @return 响应体
     */
    public T getBody() {
        return body;
    }
}
