package com.huawei.gd.smartapp.http.bean;

/**
 * The reply handed back to the page: {"header":{"code","message"},"body":{...}}.
 */
public class WebResponseBean {
    private Header header = new Header();
    private Object body;

    public Header getHeader() {
        return header;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public static class Header {
        private int code;
        private String message;

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
