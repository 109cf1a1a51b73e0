/*
 * Holds the number that anonymous calls present, set only through the constructor; toString shows
 * it and prints null when none was given.
 */
package com.huawei.ecterminalsdk.base;

/**
 * The number that anonymous calls present.
 */
public class TsdkAnonymousCallParam {
    private String anonymousNumber;

    public TsdkAnonymousCallParam(String anonymousNumber) {
        this.anonymousNumber = anonymousNumber;
    }

    @Override
    public String toString() {
        return "TsdkAnonymousCallParam{anonymousNumber=" + anonymousNumber
                + "}";
    }
}
