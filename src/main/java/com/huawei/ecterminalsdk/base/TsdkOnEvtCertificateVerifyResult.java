package com.huawei.ecterminalsdk.base;

/**
 * The answer to TsdkCheckCertificateVerify: a result code and, on 0, the certificate's dates.
 */
public class TsdkOnEvtCertificateVerifyResult {
    private int result;
    public TsdkCertDateResult certDate;

    public int getResult() {
        return result;
    }
}
