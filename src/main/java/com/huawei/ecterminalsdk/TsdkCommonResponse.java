package com.huawei.ecterminalsdk;

import com.huawei.ecterminalsdk.base.TsdkCmdBase;

/**
 * The answer to a command that returns only a result code (0 on success).
 */
public class TsdkCommonResponse implements TsdkCmdBase {
    private String description;
    private int rsp;
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
