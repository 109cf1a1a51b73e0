/*
 * Placeholder with no fields whose toString returns fixed text.
 */
package com.huawei.ecterminalsdk.base;

/**
 * A booked conference participant.
 */
public class TsdkBookConfParticipantInfo {
    @Override
    public String toString() {
        return "TsdkBookConfParticipantInfo{}";
    }
}
