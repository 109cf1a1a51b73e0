/*
 * Holds instance state and two static lookup tables that turn conference operation types and media
 * types into small case numbers. The instance state is four boolean flags, a list of attendee ids
 * and a ConfBaseInfo. The tables are filled once, when the class is initialized, by writing into
 * an int array at each enum constant's ordinal, and any constant without an entry reads as 0. A
 * nested comparator orders speakers by descending speaking volume. Because the constructor is
 * private, instances can be created only from inside this class.
 */
package com.huawei.gd.lib_esdk.conf;

import com.huawei.ecterminalsdk.base.TsdkConfMediaType;
import com.huawei.ecterminalsdk.base.TsdkConfOperationType;
import com.huawei.ecterminalsdk.base.TsdkConfSpeaker;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MeetingManager implements IMeetingMgr {
    private final static String TAG = MeetingManager.class.getSimpleName();

    /**
     * flag1 through flag4 all start false on each new instance.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;
    private boolean flag4 = false;
    /**
     * Holds boxed Integer ids, so removing an id must pass an Integer object; remove(int) would
     * remove by position instead.
     */
    private List<Integer> attendeeIds = new ArrayList<>();
    /**
     * Each instance gets its own ConfBaseInfo at construction, so the field starts non-null.
     */
    private ConfBaseInfo confBaseInfo = new ConfBaseInfo();

    /**
     * Private, so no code outside this class can call new MeetingManager().
     */
    private MeetingManager() {
    }


    /**
     * Sized to the number of TsdkConfOperationType constants, so every ordinal is a valid index.
     * Slots never assigned below stay 0, which marks a constant that has no case number.
     */
    static final int[] OPERATION_TYPE_SWITCH_MAP = new int[TsdkConfOperationType.values().length];
    /**
     * Declared final without an initializer, so Java requires the static block to assign it
     * exactly once; that happens only after the operation map is filled.
     */
    static final int[] MEDIA_TYPE_SWITCH_MAP;

    static {
        // Each entry sits in its own try, so if the enum loaded at run time lacks a constant, only
        // that entry's NoSuchFieldError is swallowed and the remaining entries are still filled.
        // Example: if TSDK_E_CONF_UPGRADE_CONF has ordinal 0, index 0 becomes 1.
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_UPGRADE_CONF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_MUTE_CONF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_UNMUTE_CONF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_LOCK_CONF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_UNLOCK_CONF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_ADD_ATTENDEE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_REMOVE_ATTENDEE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_MUTE_ATTENDEE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_UNMUTE_ATTENDEE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_SET_HANDUP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_CANCLE_HANDUP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_SET_VIDEO_MODE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_WATCH_ATTENDEE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_BROADCAST_ATTENDEE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_CANCEL_BROADCAST_ATTENDEE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_REQUEST_CHAIRMAN.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_RELEASE_CHAIRMAN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_START_RECORD_BROADCAST.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_STOP_RECORD_BROADCAST.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_POSTPONE_CONF.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        // Case numbers run 1 to 21 in the order listed here, whatever the constants' ordinals are,
        // so reordering the enum changes which slot holds a number but not the number itself.
        try {
            OPERATION_TYPE_SWITCH_MAP[TsdkConfOperationType.TSDK_E_CONF_REQUEST_PRESENTER.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        // Built the same way as the operation map: one zero-filled slot per TsdkConfMediaType
        // constant, with the four listed constants numbered 1 to 4.
        MEDIA_TYPE_SWITCH_MAP = new int[TsdkConfMediaType.values().length];
        try {
            MEDIA_TYPE_SWITCH_MAP[TsdkConfMediaType.TSDK_E_CONF_MEDIA_VOICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MEDIA_TYPE_SWITCH_MAP[TsdkConfMediaType.TSDK_E_CONF_MEDIA_VOICE_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MEDIA_TYPE_SWITCH_MAP[TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MEDIA_TYPE_SWITCH_MAP[TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO_DATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

    /**
     * Orders speakers loudest first: o2 minus o1 gives descending volume, so volumes 30 and 10 compare
     * as 10 minus 30, which is negative.
     */
    private static class SpeakerVolumeComparator implements Comparator<TsdkConfSpeaker> {
        @Override
        public int compare(TsdkConfSpeaker o1, TsdkConfSpeaker o2) {
            // Equal volumes return 0, so a stable sort such as List.sort keeps speakers of equal
            // volume in their prior relative order.
            return o2.getSpeakingVolume() - o1.getSpeakingVolume();
        }
    }
}
