/*
 * Builds two static lookup tables when the class is first initialized. One maps each
 * TsdkConfParticipantStatus constant to a case number from 1 to 9, and the other maps each
 * TsdkConfState constant to 1 to 4. Each table is an int array indexed by the constant's
 * ordinal(), so a lookup is a single array read, and a constant with no entry reads as 0.
 */
package com.huawei.gd.lib_esdk.conf;

import com.huawei.ecterminalsdk.base.TsdkConfParticipantStatus;
import com.huawei.ecterminalsdk.base.TsdkConfState;

public class ConfConvertUtil {
    /**
     * Its length equals the number of participant-status constants, so any constant's ordinal is
     * in range; Java zero-fills the array before the entries below are set.
     */
    static final int[] PARTICIPANT_STATUS_SWITCH_MAP = new int[TsdkConfParticipantStatus.values().length];
    /**
     * Final without an initializer, so the static block must assign it exactly once, which it does
     * after the participant map is filled.
     */
    static final int[] CONF_STATE_SWITCH_MAP;

    static {
        // Catching NoSuchFieldError per entry keeps class initialization going if the enum loaded
        // at run time lacks one constant: that slot stays 0 and the later entries are still set.
        // Example: if TSDK_E_CONF_PARTICIPANT_STATUS_IN_CONF had ordinal 2, index 2 would hold 1.
        try {
            PARTICIPANT_STATUS_SWITCH_MAP[TsdkConfParticipantStatus.TSDK_E_CONF_PARTICIPANT_STATUS_IN_CONF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PARTICIPANT_STATUS_SWITCH_MAP[TsdkConfParticipantStatus.TSDK_E_CONF_PARTICIPANT_STATUS_CALLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PARTICIPANT_STATUS_SWITCH_MAP[TsdkConfParticipantStatus.TSDK_E_CONF_PARTICIPANT_STATUS_JOINING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PARTICIPANT_STATUS_SWITCH_MAP[TsdkConfParticipantStatus.TSDK_E_CONF_PARTICIPANT_STATUS_LEAVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PARTICIPANT_STATUS_SWITCH_MAP[TsdkConfParticipantStatus.TSDK_E_CONF_PARTICIPANT_STATUS_NO_EXIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            PARTICIPANT_STATUS_SWITCH_MAP[TsdkConfParticipantStatus.TSDK_E_CONF_PARTICIPANT_STATUS_BUSY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            PARTICIPANT_STATUS_SWITCH_MAP[TsdkConfParticipantStatus.TSDK_E_CONF_PARTICIPANT_STATUS_NO_ANSWER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            PARTICIPANT_STATUS_SWITCH_MAP[TsdkConfParticipantStatus.TSDK_E_CONF_PARTICIPANT_STATUS_REJECT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            PARTICIPANT_STATUS_SWITCH_MAP[TsdkConfParticipantStatus.TSDK_E_CONF_PARTICIPANT_STATUS_CALL_FAILED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Created only here, just before its four entries are written. The numbers 1 to 4 follow
        // the order of these assignments, not the ordinals, so they stay the same even if the
        // enum's constants are reordered.
        CONF_STATE_SWITCH_MAP = new int[TsdkConfState.values().length];
        try {
            CONF_STATE_SWITCH_MAP[TsdkConfState.TSDK_E_CONF_STATE_SCHEDULE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CONF_STATE_SWITCH_MAP[TsdkConfState.TSDK_E_CONF_STATE_CREATING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CONF_STATE_SWITCH_MAP[TsdkConfState.TSDK_E_CONF_STATE_GOING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CONF_STATE_SWITCH_MAP[TsdkConfState.TSDK_E_CONF_STATE_DESTROYED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
