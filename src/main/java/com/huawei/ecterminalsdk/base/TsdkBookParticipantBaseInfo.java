/*
 * Placeholder with no fields whose toString returns fixed text.
 */
package com.huawei.ecterminalsdk.base;

/**
 * A booked participant.
 */
public class TsdkBookParticipantBaseInfo {
    @Override
    public String toString() {
        return "TsdkBookParticipantBaseInfo{}";
    }
}
