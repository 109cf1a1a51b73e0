/*
 * Builds the certificate check command by wrapping a filled-in TsdkCertificateInfo in a nested
 * Param. The constructor neither copies nor checks it, so a null is stored as is.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_check_certificate_verify" (cmd 65541). Answered as TsdkOnEvtCertificateVerifyResult.
 */
public class TsdkCheckCertificateVerify implements TsdkCmdBase
{
    private int cmd = 65541;
    private String description = "tsdk_check_certificate_verify";
    private Param param;

    static class Param
    {
        private TsdkCertificateInfo certificateInfo;
    }

    public TsdkCheckCertificateVerify(TsdkCertificateInfo certificateInfo)
    {
        param = new Param();
        param.certificateInfo = certificateInfo;
    }
}
