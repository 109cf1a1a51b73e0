/*
 * Holds an event's outcome: a result code and its reason text. The constructor sets both, and with
 * no setters they are only read back through the getters; toString prints the two together.
 */
package com.huawei.ecterminalsdk.models;

/**
 * A result code with its description, handed to TsdkNotify with an event.
 */
public class TsdkCommonResult {
    private int result;
    private String reasonDescription;

    public TsdkCommonResult(int result, String reasonDescription) {
        this.result = result;
        this.reasonDescription = reasonDescription;
    }

    public int getResult() {
        return result;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    @Override
    public String toString() {
        return "TsdkCommonResult{result=" + result + ", reasonDescription=" + reasonDescription + "}";
    }
}
