package com.huawei.gd.lib_esdk.conf;

import com.huawei.ecterminalsdk.base.TsdkConfMediaType;
import com.huawei.ecterminalsdk.base.TsdkConfOperationType;

/**
 * Lookup tables that turn SDK enum ordinals into fixed case numbers, so switches over operation
 * type and media type do not depend on the SDK's constant order. Any constant that is not listed
 * keeps 0 and falls through to the default branch.
 */
class MeetingManager$2{
    /**
     * Sized from values() at class load, so the array always spans every ordinal the loaded SDK
     * defines, including constants added later.
     */
    static final int[] $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType = new int[TsdkConfOperationType.values().length];
    /**
     * Assigned only inside the static block, after the operation-type table is filled. As a static
     * final field it is written exactly once.
     */
    static final int[] $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfMediaType;

    static {
        // Each assignment has its own try because a constant missing from the SDK at run time
        // raises NoSuchFieldError. Catching it skips only that entry and lets the rest of the
        // table load.
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_UPGRADE_CONF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_MUTE_CONF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_UNMUTE_CONF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_LOCK_CONF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_UNLOCK_CONF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_ADD_ATTENDEE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_REMOVE_ATTENDEE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_MUTE_ATTENDEE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_UNMUTE_ATTENDEE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_SET_HANDUP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_CANCLE_HANDUP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_SET_VIDEO_MODE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_WATCH_ATTENDEE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_BROADCAST_ATTENDEE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_CANCEL_BROADCAST_ATTENDEE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_REQUEST_CHAIRMAN.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_RELEASE_CHAIRMAN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_START_RECORD_BROADCAST.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_STOP_RECORD_BROADCAST.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_POSTPONE_CONF.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfOperationType[TsdkConfOperationType.TSDK_E_CONF_REQUEST_PRESENTER.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        // Case numbers restart at 1 here because this table is separate from the operation-type
        // table.
        $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfMediaType = new int[TsdkConfMediaType.values().length];
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfMediaType[TsdkConfMediaType.TSDK_E_CONF_MEDIA_VOICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfMediaType[TsdkConfMediaType.TSDK_E_CONF_MEDIA_VOICE_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfMediaType[TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$ecterminalsdk$base$TsdkConfMediaType[TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO_DATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
