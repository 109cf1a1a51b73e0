/*
 * Models the reply to a softphone request as a header, holding a result code and error details,
 * and a body, holding a list of softphone numbers. The constructor creates both parts. setBodyData
 * adds numbers while skipping duplicates, isOK reads the header, and isSoftPhoneValid reports
 * whether the body list is still empty.
 */
package com.huawei.gd.lib_esdk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * esdk软电话请求返回值
 */
public class EsdkSoftphoneResp {
    private Body body;
    private Header header;

    class Header {
        String resultCode;
        private String errorNo;
        private String errorMsg;

        Header(String resultCode, String errorNo, String errorMsg) {
            this.resultCode = resultCode;
            this.errorNo = errorNo;
            this.errorMsg = errorMsg;
        }

        public String getErrorMsg() {
            return this.errorMsg;
        }

        public String getErrorNo() {
            return this.errorNo;
        }
    }

    class Body {
        List<String> softPhones;

        Body() {
        }
    }

    public EsdkSoftphoneResp(String resultCode, String errorNo, String errorMsg) {
        this.header = new Header(resultCode, errorNo, errorMsg);
        this.body = new Body();
    }

    public boolean isOK() {
        if (this.header == null) {
            return false;
        }
        // Success means the code is exactly the string 0; a null resultCode makes equals throw
        // NullPointerException.
        return this.header.resultCode.equals("0");
    }

    /**
     * Creates an empty list if none exists, then returns true only while no softphone has been
     * added; after setBodyData("123") it returns false.
     */
    public boolean isSoftPhoneValid() {
        if (this.body == null) {
            return false;
        }
        if (this.body.softPhones == null) {
            this.body.softPhones = new ArrayList(0);
        }
        if (this.body.softPhones.size() == 0) {
            return true;
        }
        return false;
    }

    public void setBodyData(String softphone) {
        if (this.body != null) {
            if (this.body.softPhones == null) {
                this.body.softPhones = new ArrayList();
            }
            // contains relies on String.equals, so adding "123" twice leaves one entry.
            if (!this.body.softPhones.contains(softphone)) {
                this.body.softPhones.add(softphone);
            }
        }
    }
}
